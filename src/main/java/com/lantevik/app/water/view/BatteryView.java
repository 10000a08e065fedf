/*
 * Draws a battery outline: a rounded body, a smaller terminal on the right, and a filled strip
 * over the join between them. The constructors read the percent and the color from the BattaryView
 * attributes, and the setters store new values and ask for a redraw. The size comes only from
 * exact measure specs.
 */
package com.lantevik.app.water.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lantevik.app.water.R;

public class BatteryView extends View {

    private final Paint mPaint;
    private int batteryPercent;
    private float round;
    private int color;

    /**
     * Stored and used for a redraw, but onDraw does not read it.
     */
    private String currentBatteryIndex = "A";


    public void setCurrentBatteryIndex(String index){
        this.currentBatteryIndex = index;
        // postInvalidate lets callers on any thread ask for a redraw.
        postInvalidate();
    }

    /**
     * 设置当前电量
     * @param batteryPercent
     */
    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
        postInvalidate();
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BattaryView, 0, defStyleAttr);
        final int indexCount = typedArray.length();
        for (int i = 0; i <indexCount; i++) {
            int attr = typedArray.getIndex(i);
            // 属性下标：0 为当前电量，1 为颜色
            switch (attr){
                case 0:
                    batteryPercent = typedArray.getInteger(attr, 0);
                    break;
                case 1:
                    // With no value given, color keeps its default of 0; onDraw sets the paint
                    // color again before each shape anyway.
                    color = typedArray.getColor(attr,-1);
                    break;
            }
        }
        typedArray.recycle();


        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
    }


    public BatteryView(Context context) {
        this(context,null);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = 0;
        int measuredHeight = 0;
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        //宽度测量逻辑
        switch (widthModel){
            case MeasureSpec.EXACTLY:
                // Only EXACTLY yields a nonzero size, the size the parent gives. AT_MOST and
                // UNSPECIFIED leave 0, so width and height need fixed values in the layout.
                measuredWidth = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //高度测量逻辑
        switch (heightModel){
            case MeasureSpec.EXACTLY:

                measuredHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        setMeasuredDimension(measuredWidth,measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        round = 10f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        int height = this.getHeight();
        int width = this.getWidth();
        // Only the right edge of this rectangle is used, as the full width.
        RectF rectF= new RectF(0,0, width,0);
        // For example, a 140 by 40 view gives a terminal 10 wide and 20 tall, placed at x 130 to
        // 140 and y 10 to 30.
        int headHeight = height/2;//头部的小矩形高度
        int headWidth = width/14;//头部的小矩形宽度 按照比例算
        mPaint.setColor(Color.parseColor("#13738c"));
        // The body ends where the terminal starts, at width minus headWidth.
        canvas.drawRoundRect(0,0,rectF.right-headWidth,getHeight(),round,round,mPaint);
        // The terminal is centered vertically, with its top at half of what is left of the height.
        canvas.drawRoundRect(rectF.right-headWidth,(getHeight()-headHeight)/2,rectF.right,(getHeight()-headHeight)/2+headHeight,5,5,mPaint);


        mPaint.setColor(Color.parseColor("#eeeeee"));
        mPaint.setStyle(Paint.Style.FILL);
        // Fills from 2 px left of the terminal to 2 px inside its right edge, 1 px inside its top
        // and bottom, which covers the body's stroke at the join; in the 140 by 40 example that is
        // x 128 to 138 and y 11 to 29.
        canvas.drawRoundRect(rectF.right-headWidth-2,(getHeight()-headHeight)/2+1,rectF.right-2,(getHeight()-headHeight)/2+headHeight-1,0,0,mPaint);
    }
}
