// Stand-in for MPAndroidChart's LineChart (not served): a View that draws its LineData as plain lines, with axes, legend and a touch marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The chart always shows the whole data range: it neither zooms nor pans. Sizes given in the
 * components and data sets are in dp.
 */
public class LineChart extends View {

    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private Description mDescription = new Description();
    private LineData mData;
    private MarkerView mMarker;
    private boolean mTouchEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private Highlight mHighlight;
    private Entry mHighlightEntry;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    /** The data ranges of the last draw: x, then the left and the right axis. */
    private final float[] mXRange = new float[2];
    private final float[] mLeftRange = new float[2];
    private final float[] mRightRange = new float[2];
    private boolean mDrawn;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** null, or a disabled one, shows no caption. */
    public void setDescription(Description description) {
        // The caption is stored but never drawn in this stub, unlike the library, which draws an
        // enabled description's text at the chart's bottom right.
        mDescription = description;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    /** Drawn beside the point a touch picks. */
    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Touching picks the nearest point and shows it highlighted, with the marker. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Without zoom there is nothing to drag to. */
    public void setDragEnabled(boolean enabled) {
    }

    /** This chart does not zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The whole data range is always shown, so there is no zoom to undo. */
    public void fitScreen() {
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private List<ILineDataSet> dataSets() {
        return mData != null ? mData.getDataSets() : Collections.emptyList();
    }

    /** Fills range with the bounds of the entries on the given axis (all axes when null), or of the set bounds. */
    private void range(YAxis.AxisDependency dependency, boolean useX, YAxis axis, float[] range) {
        // The axis spans exactly the data bounds here, while the library's y axes by default add
        // ten percent of the range as space above and below.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets()) {
            if (dependency != null && set.getAxisDependency() != dependency) continue;
            for (Entry e : set.getEntries()) {
                float v = useX ? e.getX() : e.getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        if (axis != null && axis.getAxisMinimum() != null) min = axis.getAxisMinimum();
        if (axis != null && axis.getAxisMaximum() != null) max = axis.getAxisMaximum();
        if (max <= min) {
            float mid = (min + max) / 2;
            min = mid - 1;
            max = mid + 1;
        }
        range[0] = min;
        range[1] = max;
    }

    /** About five evenly spaced values over the range, never closer than the granularity. */
    private static List<Float> ticks(float[] range, float granularity) {
        // Ticks start at the range minimum and go up in four equal steps, so they can fall on
        // uneven values; the library rounds its interval to a tidy value and puts labels on
        // multiples of it.
        float step = (range[1] - range[0]) / 4;
        if (granularity > 0 && step < granularity) step = granularity;
        List<Float> values = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            float v = range[0] + i * step;
            if (v > range[1] + step / 1000) break;
            values.add(v);
        }
        return values;
    }

    private static String label(float value, float[] range) {
        double step = (range[1] - range[0]) / 4;
        int decimals = step >= 1 ? 0 : Math.min(6, (int) Math.ceil(-Math.log10(step)));
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    private float px(float x) {
        return mContent.left + (x - mXRange[0]) / (mXRange[1] - mXRange[0]) * mContent.width();
    }

    private float py(float y, float[] range) {
        return mContent.bottom - (y - range[0]) / (range[1] - range[0]) * mContent.height();
    }

    private float[] rangeOf(ILineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? mRightRange : mLeftRange;
    }

    private static boolean labelled(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private List<ILineDataSet> legendEntries() {
        List<ILineDataSet> entries = new ArrayList<>();
        if (!mLegend.isEnabled()) return entries;
        for (ILineDataSet set : dataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) entries.add(set);
        }
        return entries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub still draws axes over a 0 to 1 range, whereas the library draws
        // its no-data text instead of a chart.
        range(null, true, null, mXRange);
        range(YAxis.AxisDependency.LEFT, false, mAxisLeft, mLeftRange);
        range(YAxis.AxisDependency.RIGHT, false, mAxisRight, mRightRange);

        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float labelHeight = mPaint.getFontSpacing();
        mContent.set(getPaddingLeft() + dp(8), getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - dp(8), getHeight() - getPaddingBottom() - dp(8));
        List<ILineDataSet> legend = legendEntries();
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        float legendLine = mPaint.getFontSpacing();
        float legendHeight = legend.isEmpty() ? 0 : legendLine
                * (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL ? legend.size() : 1);
        float legendTop;
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            legendTop = mContent.top;
            mContent.top += legendHeight;
        } else {
            mContent.bottom -= legendHeight;
            legendTop = mContent.bottom;
        }
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        if (labelled(mAxisLeft)) mContent.left += widest(mLeftRange, mAxisLeft) + dp(4);
        mPaint.setTextSize(dp(mAxisRight.getTextSize()));
        if (labelled(mAxisRight)) mContent.right -= widest(mRightRange, mAxisRight) + dp(4);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xLabels && xBottom) mContent.bottom -= labelHeight;
        if (xLabels && !xBottom) mContent.top += labelHeight;
        if (mContent.width() <= 0 || mContent.height() <= 0) return;
        mDrawn = true;

        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawXAxis(canvas, xLabels, xBottom);
        drawYAxis(canvas, mAxisLeft, mLeftRange, true);
        drawYAxis(canvas, mAxisRight, mRightRange, false);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
        }

        int saved = canvas.save();
        canvas.clipRect(mContent.left - dp(4), mContent.top - dp(4), mContent.right + dp(4), mContent.bottom + dp(4));
        for (ILineDataSet set : dataSets()) {
            drawDataSet(canvas, set);
        }
        canvas.restoreToCount(saved);
        drawLegend(canvas, legend, legendTop, legendLine);
        drawHighlight(canvas);
    }

    private float widest(float[] range, YAxis axis) {
        float widest = 0;
        for (float v : ticks(range, axis.getGranularity())) {
            widest = Math.max(widest, mPaint.measureText(label(v, range)));
        }
        return widest;
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color, float widthDp) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(widthDp));
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }

    private void drawXAxis(Canvas canvas, boolean labels, boolean bottom) {
        if (!mXAxis.isEnabled()) return;
        List<Float> ticks = ticks(mXRange, mXAxis.getGranularity());
        float axisY = bottom ? mContent.bottom : mContent.top;
        for (float v : ticks) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                line(canvas, x, mContent.top, x, mContent.bottom, Color.LTGRAY, 0.5f);
            }
            if (labels) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextSize(dp(mXAxis.getTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                float y = bottom ? axisY + mPaint.getFontSpacing() - mPaint.descent() : axisY - mPaint.descent();
                canvas.drawText(label(v, mXRange), x, y, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            line(canvas, mContent.left, axisY, mContent.right, axisY, Color.DKGRAY, 1);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean left) {
        if (!axis.isEnabled()) return;
        float axisX = left ? mContent.left : mContent.right;
        for (float v : ticks(range, axis.getGranularity())) {
            float y = py(v, range);
            if (axis.isDrawGridLinesEnabled()) {
                line(canvas, mContent.left, y, mContent.right, y, Color.LTGRAY, 0.5f);
            }
            if (axis.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(axis.getTextColor());
                mPaint.setTextSize(dp(axis.getTextSize()));
                mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label(v, range), axisX + (left ? -dp(4) : dp(4)),
                        y + (mPaint.descent() - mPaint.ascent()) / 2 - mPaint.descent(), mPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && range[0] <= 0 && range[1] >= 0) {
            float y = py(0, range);
            line(canvas, mContent.left, y, mContent.right, y, Color.GRAY, 1);
        }
        if (axis.isDrawAxisLineEnabled()) {
            line(canvas, axisX, mContent.top, axisX, mContent.bottom, Color.DKGRAY, 1);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        float[] range = rangeOf(set);
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY(), range);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mPaint);
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY(), range);
            mPaint.setStyle(Paint.Style.FILL);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getColor());
                mPaint.setTextSize(dp(set.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label(e.getY(), range), x, y - dp(5), mPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas, List<ILineDataSet> entries, float top, float lineHeight) {
        if (entries.isEmpty()) return;
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        boolean form = mLegend.getForm() != Legend.LegendForm.NONE;
        float formSize = form ? mPaint.getTextSize() * 0.8f + dp(mLegend.getFormToTextSpace()) : 0;
        boolean horizontal = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        float total = 0;
        for (ILineDataSet set : entries) {
            float w = formSize + mPaint.measureText(set.getLabel()) + dp(10);
            total = horizontal ? total + w : Math.max(total, w);
        }
        float start = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? getWidth() - getPaddingRight() - dp(8) - total : getPaddingLeft() + dp(8);
        float x = start;
        float baseline = top + lineHeight - mPaint.descent();
        for (ILineDataSet set : entries) {
            mPaint.setStyle(Paint.Style.FILL);
            if (form) {
                float size = mPaint.getTextSize() * 0.8f;
                mPaint.setColor(set.getColor());
                // Every form but NONE is drawn as a square here, while the library also draws
                // circle and line forms.
                canvas.drawRect(x, baseline - size, x + size, baseline, mPaint);
            }
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x + formSize, baseline, mPaint);
            if (horizontal) {
                x += formSize + mPaint.measureText(set.getLabel()) + dp(10);
            } else {
                baseline += lineHeight;
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= dataSets().size()) return;
        ILineDataSet set = dataSets().get(mHighlight.getDataSetIndex());
        float x = px(mHighlight.getX());
        float y = py(mHighlight.getY(), rangeOf(set));
        line(canvas, x, mContent.top, x, mContent.bottom, set.getHighLightColor(), 1);
        line(canvas, mContent.left, y, mContent.right, y, set.getHighLightColor(), 1);
        if (mMarker != null) {
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    /** Picks the point nearest the touch, first by x, then by y. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mDrawn) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            return true;
        }
        float bestX = Float.MAX_VALUE;
        float bestY = Float.MAX_VALUE;
        List<ILineDataSet> sets = dataSets();
        for (int i = 0; i < sets.size(); i++) {
            float[] range = rangeOf(sets.get(i));
            for (Entry e : sets.get(i).getEntries()) {
                float dx = Math.abs(px(e.getX()) - event.getX());
                float dy = Math.abs(py(e.getY(), range) - event.getY());
                // A touch always picks a point, even the one already highlighted, whereas the
                // library clears the highlight when the same point is tapped again.
                if (dx < bestX || (dx == bestX && dy < bestY)) {
                    bestX = dx;
                    bestY = dy;
                    mHighlightEntry = e;
                    mHighlight = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        invalidate();
        return true;
    }
}
