/*
 * Draws a horizontal progress track with a filled bar, a round thumb at the current value, and the
 * value as text in a rounded pill below the thumb. The three-argument constructor reads the styled
 * attributes first and then builds the paints from those values, so the colours must be read
 * before the paints are created. onMeasure stores the width that onDraw uses for every horizontal
 * position, and sets the height to the circle diameter plus the text height. setProgress changes
 * the volatile value that onDraw reads and requests a redraw through postInvalidate, which can be
 * called off the UI thread.
 */
package com.lantevik.app.water.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lantevik.app.water.R;

public class HProgressBar extends View {
    private final String TAG = "HProgressBar";
    private Paint mOutLinePaint;
    private Paint mProgressPaint;
    private Paint mTextBgPain, mCirClePaint,mTextPain;

    /**
     * Full width from the last measure pass; it stays 0 until onMeasure runs.
     */
    private int mProgressWidth;


    private int mProgress_outline_color = 0xFFE9E9E9;//进度条边框
    private int mProgress_color = 0xFF54C6BC;//进度条颜色


    private int mProgress_circle_color = 0xFF54C6BC;//圆点颜色

    private int mProgress_text_color = 0xFFFFFFFF;
    private int mProgress_text_bg_color = 0x50FFFFFF;


    private float mProgress_circle_height = 20;//圆点直径

    private float mProgress_height = 7;//进度条高度
    private float mProgress_bar_height = 7;//可动的进度条高度
    /**
     * With the default of 0 the measured height is only the circle, so no row is reserved for the
     * value text.
     */
    private float mProgress_text_height = 0;

    private float mProgress_text_paddingH = 25;
    private float mProgress_text_paddingV = 0;

    private float mProgress_text_size = 32;

    private float mMaxProgress = 100;//最大进度
    /**
     * Written by setProgress and read by onDraw through getProgress, hence volatile.
     */
    private volatile float mProgress_progress_bar = 50;//当前进度

    public HProgressBar(Context context) {
        this(context, null);
        Log.d(TAG, "HProgressBar: 1");
    }

    public HProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Log.d(TAG, "HProgressBar: 2");
    }

    /**
     * The one- and two-argument constructors chain here with defStyleAttr 0.
     */
    public HProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d(TAG, "HProgressBar: 3");
        initDefStyleAttr(attrs);
        mOutLinePaint = new Paint();
        mProgressPaint = new Paint();
        mOutLinePaint.setColor(mProgress_outline_color);
        mOutLinePaint.setAntiAlias(true);
        mOutLinePaint.setStrokeWidth(2);
        mOutLinePaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(mProgress_color);
        mProgressPaint.setAntiAlias(true);
        mCirClePaint = new Paint();
        mCirClePaint.setColor(mProgress_circle_color);
        mCirClePaint.setAntiAlias(true);

        mTextBgPain = new Paint();
        mTextBgPain.setColor(mProgress_text_bg_color);
        mTextBgPain.setAntiAlias(true);

        mTextPain = new Paint();
        mTextPain.setColor(mProgress_text_color);
        mTextPain.setAntiAlias(true);
        mTextPain.setTextSize(mProgress_text_size);
        mTextPain.setTextAlign(Paint.Align.CENTER);
        mTextPain.setTextSize(mProgress_text_size);

    }

    public HProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Log.d(TAG, "HProgressBar: 4");

    }

    /**
     * Each read falls back to the field's current value, so the declared defaults apply to
     * attributes absent from the layout; recycle returns the TypedArray once all reads are done.
     */
    private void initDefStyleAttr(AttributeSet attrs) {
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.HProgress);
        mProgress_outline_color = t.getColor(6, mProgress_outline_color);
        mProgress_color = t.getColor(3, mProgress_color);
        mProgress_circle_color = t.getColor(1, mProgress_circle_color);
        mProgress_text_color = t.getColor(9, mProgress_text_color);
        mProgress_text_bg_color = t.getColor(8, mProgress_text_bg_color);

        // The int cast truncates dimensions to whole pixels, e.g. 7.6px becomes 7.
        mProgress_circle_height = (int) t.getDimension(2, mProgress_circle_height);
        mProgress_height = (int) t.getDimension(4, mProgress_height);

        mProgress_bar_height = (int) t.getDimension(0, mProgress_bar_height);
        mProgress_text_height = (int) t.getDimension(10, mProgress_text_height);

        mProgress_text_size = (int) t.getDimension(13, mProgress_text_size);
        mProgress_text_paddingH = (int) t.getDimension(11, mProgress_text_paddingH);
        mProgress_text_paddingV = (int) t.getDimension(12, mProgress_text_paddingV);
        mProgress_progress_bar = t.getInteger(7, (int) mProgress_progress_bar);

        mMaxProgress = t.getInteger(5, (int) mMaxProgress);
        t.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mProgressWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Takes the full offered width whatever the spec mode.
        setMeasuredDimension(mProgressWidth, (int) (mProgress_text_height + mProgress_circle_height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF mRectF;
        Rect mTextRect = new Rect();
        // The measured width of the value's digits sets the pill width.
        mTextPain.getTextBounds(String.valueOf(getProgress()), 0, String.valueOf(getProgress()).length(), mTextRect);
        int mTextWidth = mTextRect.width();
        // Centres the track in the circle's band, e.g. circle 20 and track 7 give a top of 6.5.
        float off_set = (mProgress_circle_height - mProgress_height) / 2;//进度条放置中间
        float bar_off_set = (mProgress_height - mProgress_bar_height)/2;
        // The thumb travels over the width minus the circle and bar sizes; with width 500, circle
        // 20, track and bar 7, max 100, it runs from x 13.5 at 0 to 486.5 at 100, and 50 gives
        // 250.
        float mCirClePointX = mProgress_circle_height / 2 + bar_off_set + mProgress_bar_height / 2 + (mProgressWidth - 2 * bar_off_set - mProgress_bar_height - mProgress_circle_height) * (getProgress()) / mMaxProgress;// 圆点x
        float mCirClePointY = mProgress_circle_height / 2;//圆点y
        float mTextStart = 0, mTextEnd;
        // The pill spans text width plus paddingH on each side; when centring it on the thumb
        // would cross 0 it is pinned to the left edge instead, e.g. thumb 13.5, text 18, padding
        // 25 gives 0 to 68.
        if ((mCirClePointX - mTextWidth / 2 - mProgress_text_paddingH) < 0) {//超出左边范围
            mTextStart = 0;
            mTextEnd = mTextStart + mTextWidth + mProgress_text_paddingH * 2;
        } else if ((mCirClePointX + mTextWidth / 2 + mProgress_text_paddingH) >= mProgressWidth) {//超出右边范围
            mTextEnd = mProgressWidth;
            mTextStart = mTextEnd - mProgress_text_paddingH * 2 - mTextWidth;
        } else {//正常情况，文本居中
            mTextStart = mCirClePointX - mTextWidth / 2 - mProgress_text_paddingH;
            mTextEnd = mCirClePointX + mTextWidth / 2 + mProgress_text_paddingH;
        }
        // The outline runs between the thumb's outermost centre positions.
        mRectF = new RectF(mProgress_circle_height / 2, off_set, mProgressWidth - mProgress_circle_height / 2, off_set + mProgress_height);
        // A corner radius of half the pill height gives fully round ends.
        canvas.drawRoundRect(new RectF(mTextStart, mProgress_circle_height, mTextEnd, mProgress_circle_height + mProgress_text_height), mProgress_text_height / 2, mProgress_text_height / 2, mTextBgPain);//文本背景
        Paint.FontMetrics f = mTextPain.getFontMetrics();
        // Adding (descent - ascent) / 2 - descent to the pill's middle centres the glyphs
        // vertically on the baseline.
        canvas.drawText(getProgress() + "", (mTextEnd + mTextStart) / 2, mProgress_circle_height + mProgress_text_height / 2 + (f.descent - f.ascent) / 2 - f.descent, mTextPain);//文本
        // Drawn before the fill and the thumb so those paint over it.
        canvas.drawRoundRect(mRectF, mProgress_height / 2, mProgress_height / 2, mOutLinePaint);
        // The fill's right end is the thumb centre plus half the bar height, e.g. 253.5 when the
        // thumb is at 250.
        mRectF = new RectF(mProgress_circle_height / 2 + bar_off_set, off_set + bar_off_set, bar_off_set + mProgress_bar_height + mProgress_circle_height / 2 + (mProgressWidth - 2 * bar_off_set - mProgress_bar_height - mProgress_circle_height) * (getProgress()) / mMaxProgress, off_set + mProgress_bar_height + bar_off_set);
        canvas.drawRoundRect(mRectF, mProgress_bar_height / 2, mProgress_bar_height / 2, mProgressPaint);
        canvas.drawCircle(mCirClePointX, mCirClePointY, mProgress_circle_height / 2, mCirClePaint);//圆点
    }


    /**
     * Truncates toward zero.
     */
    public int getProgress() {
        return (int) mProgress_progress_bar;
    }

    /**
     * Only the upper bound is checked: a value equal to the max is accepted, and negatives pass
     * through.
     */
    public void setProgress(int Progress) {
        if (Progress > mMaxProgress) {
            throw new RuntimeException("progress mast less than  mMaxProgress");
        }
        this.mProgress_progress_bar = Progress;
        postInvalidate();
    }

    /**
     * No redraw is requested and the current progress is not checked against the new max; a max of
     * 0 makes onDraw's float division give infinite or NaN positions.
     */
    public void setmMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
    }

    public float getMaxProgress() {
        return mMaxProgress;
    }
}
