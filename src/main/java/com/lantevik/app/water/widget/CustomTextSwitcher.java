package com.lantevik.app.water.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A TextSwitcher that shows the strings bound to it one after another, moving on every interval
 * with the in and out animations set on it. Its text views take the android:textSize and
 * android:textColor given to the switcher in the layout.
 */
public class CustomTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private String[] data = new String[0];
    private int index;
    private long interval;
    private float textSize;
    private ColorStateList textColor;

    private final Runnable switchNext = new Runnable() {
        @Override
        public void run() {
            if (data.length == 0) {
                return;
            }
            index = (index + 1) % data.length;
            setText(data[index]);
            postDelayed(this, interval);
        }
    };

    public CustomTextSwitcher(Context context) {
        this(context, null);
    }

    public CustomTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // obtainStyledAttributes needs the attributes in ascending id order: textSize, textColor.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        textSize = a.getDimension(0, 0);
        textColor = a.getColorStateList(1);
        a.recycle();
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        return textView;
    }

    public CustomTextSwitcher setInAnimation(int animRes) {
        setInAnimation(getContext(), animRes);
        return this;
    }

    public CustomTextSwitcher setOutAnimation(int animRes) {
        setOutAnimation(getContext(), animRes);
        return this;
    }

    /**
     * Shows the first string at once, without animation; with none the switcher is blank.
     */
    public CustomTextSwitcher bindData(String... data) {
        this.data = data == null ? new String[0] : data;
        index = 0;
        setCurrentText(this.data.length > 0 ? this.data[0] : "");
        return this;
    }

    /**
     * Starts switching every interval milliseconds, replacing an earlier schedule. With fewer than
     * two strings there is nothing to switch to.
     */
    public void startSwitch(long interval) {
        this.interval = interval;
        removeCallbacks(switchNext);
        if (data.length > 1 && interval > 0) {
            postDelayed(switchNext, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSwitch(interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(switchNext);
    }
}
