/*
 * Draws a grid of fixed-size cells from an Options value: a header row of cells across the top
 * with numbered labels and a vertical border after each cell, then a column of cells down the left
 * side with a horizontal border under each. Nothing is drawn until setOptions supplies options,
 * and that call also builds the two paints that every draw step reads. onDraw saves and restores
 * the canvas around each step because the title steps move the origin with translate, so each step
 * starts from the view's top-left corner again.
 */
package com.lantevik.app.water.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lantevik.app.water.util.LogUtils;

public class MeasureTable extends View {

    /**
     * Null until setOptions runs; onDraw skips all drawing while it is null.
     */
    private Options options;
    private Orientation orientation = Orientation.HORIZONTAL;
    private Paint rectPaint;
    private Paint borderPaint;

    public Options getOptions() {
        return options;
    }

    /**
     * Colours and border size are copied into the paints here, so later changes to them on the
     * same Options object only take effect after calling this again; counts and sizes are read at
     * every draw. It calls invalidate, so call it on the UI thread.
     */
    public void setOptions(Options options) {
        this.options = options;
        rectPaint = new Paint();
        rectPaint.setColor(options.background);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setStrokeWidth(options.borderSize);
        borderPaint = new Paint();
        borderPaint.setColor(options.borderColor);
        borderPaint.setStrokeWidth(options.borderSize);
        invalidate();
    }

    public MeasureTable(Context context) {
        super(context);
        init();
    }

    public MeasureTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeasureTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MeasureTable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (options != null) {
            boolean reverseX = options.reverseX;
            canvas.save();
            drawRowTitle(canvas, reverseX);
            canvas.restore();
            canvas.save();
            drawColTitle(canvas, reverseX);
            canvas.restore();
            canvas.save();
            drawCellData(canvas, reverseX);
            canvas.restore();
        }
    }

    private void init() {


    }

    /**
     * Steps down the left column one cell height per row, drawing a border one cell wide under
     * each row.
     */
    private void drawColTitle(Canvas canvas, boolean reverseX) {
        float lenX = 0;
        float lenY = 0;
        // A border line one cell width long.
        float y = options.width;
        for (int i = 0; i < options.minRow; i++) {
            if (reverseX) {
                lenX = options.width;
                lenY = options.height;
            }
            // Row 0 is skipped because it is the top-left cell that drawRowTitle already filled;
            // with reverseX false the rectangle has zero size and nothing is filled.
            if (i > 0) canvas.drawRect(0, 0, lenX, lenY, rectPaint);
            canvas.translate(0, options.height);
            canvas.drawLine(0, 0, y, 0, borderPaint);
        }
    }

    /**
     * Steps right one cell width per column, filling each cell (when reverseX is set) and drawing
     * its right border after the translate.
     */
    private void drawRowTitle(Canvas canvas, boolean reverseX) {
        float lenX = 0;
        float lenY = 0;
        for (int i = 0; i < options.minCell; i++) {
            if (reverseX) {
                lenX = options.width;
                lenY = options.height;
            }
            // Drawn before the translate, so it fills the cell whose left edge is the current
            // origin.
            canvas.drawRect(0, 0, lenX, lenY, rectPaint);//填色
            if (i > 0) {
                Paint fontPaint = new Paint();
                fontPaint.setColor(Color.rgb(79, 129, 189));// 画笔颜色设置为蓝色,绘制模式处理
                fontPaint.setStyle(Paint.Style.STROKE);
                fontPaint.setTextSize(10);
                fontPaint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fontMetrics = fontPaint.getFontMetrics();
                float height = fontMetrics.bottom - fontMetrics.top;
                float rectHeight = options.height;
                float rectLeft = options.width * i;
                // Works out to rectLeft plus half a cell width, e.g. width 100 and i 2 give (200 +
                // 300) >> 1 = 250; subtracting rectLeft when drawing gives 50, the cell's centre
                // relative to the translated origin.
                int textX = (int) (rectLeft + (rectLeft + options.width)) >> 1;
                // The baseline sits halfway between the font height and the cell height, e.g. a
                // font height of 12 in a 100 cell gives 56.
                int textY = (int) (height + options.height) >> 1;
                LogUtils.d("drawRowTitle", String.format("text.x=%d,text.y=%d", textX, textY));
                // Labels each column after the first with options.step plus 10 per column, so
                // redraws show the same values.
                canvas.drawText((options.step + 10 * i) + "", textX - rectLeft, textY, fontPaint);
            }

            canvas.translate(options.width, 0);
            canvas.drawLine(0, 0, 0, options.height, borderPaint);
        }
    }

    private void drawCellData(Canvas canvas, boolean reverseX) {


    }

    enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Setters return this so calls can chain; reverseX is fixed at construction and, when false,
     * turns off the cell fills.
     */
    public static class Options {
        private int step = 1;
        private int minRow = 10;
        private int minCell = 10;
        private float width = 100;
        private float height = 100;
        private float borderSize = 3;
        private int borderColor = Color.BLACK;
        private int background = Color.LTGRAY;
        private final boolean reverseX;

        /**
         * Defaults to filled cells.
         */
        public Options() {
            this.reverseX = true;
        }

        public Options(boolean reverseX) {
            this.reverseX = reverseX;
        }

        public boolean isReverseX() {
            return reverseX;
        }

        public int getStep() {
            return step;
        }

        public Options setStep(int step) {
            this.step = step;
            return this;
        }

        public int getMinRow() {
            return minRow;
        }

        public Options setMinRow(int minRow) {
            this.minRow = minRow;
            return this;
        }

        public int getMinCell() {
            return minCell;
        }

        public Options setMinCell(int minCell) {
            this.minCell = minCell;
            return this;
        }

        public float getWidth() {
            return width;
        }

        public Options setWidth(float width) {
            this.width = width;
            return this;
        }

        public float getHeight() {
            return height;
        }

        public Options setHeight(float height) {
            this.height = height;
            return this;
        }

        public float getBorderSize() {
            return borderSize;
        }

        public Options setBorderSize(float borderSize) {
            this.borderSize = borderSize;
            return this;
        }

        public int getBorderColor() {
            return borderColor;
        }

        public Options setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public int getBackground() {
            return background;
        }

        public Options setBackground(int background) {
            this.background = background;
            return this;
        }
    }
}
