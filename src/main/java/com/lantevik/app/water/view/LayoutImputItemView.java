/*
 * A labelled row view that inflates a key, value, tip and arrow layout into itself and exposes
 * setters and getters for each part. All three constructors route through init, which finds the
 * child views and, when XML attributes are present, fills the texts and arrow visibility from the
 * styleable in a single initUIText call.
 */
package com.lantevik.app.water.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevik.app.water.R;

public class LayoutImputItemView extends LinearLayout {

    private View mainView;

    private TextView tvKey, tvValue, tvTip;
    private ImageView ivArrow;
    public LayoutImputItemView(Context context) {
        super(context);

        init(context, null);
    }


    public LayoutImputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public LayoutImputItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * Must run before any setter or getter, since they all dereference the child views found here.
     */
    private void init(Context context, AttributeSet attrs) {
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_input_item, this, true);

        tvKey = mainView.findViewById(R.id.tvKey);
        tvValue = mainView.findViewById(R.id.tvValue);
        tvTip = mainView.findViewById(R.id.tvTip);
        ivArrow = mainView.findViewById(R.id.ivArrow);

        // Without XML attributes the texts and arrow keep whatever the inflated layout defines.
        if (attrs == null) return;

        TypedArray layoutImputView = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LayoutImputView, 0, 0);
        // The arrow is shown unless the attribute at index 3 is set to false.
        boolean arrowVisibility = layoutImputView.getBoolean(3, true);
        // Index 0 feeds the key, index 2 the value and index 1 the tip, matching initUIText's
        // argument order.
        initUIText(layoutImputView.getString(0),
                layoutImputView.getString(2),
                layoutImputView.getString(1), arrowVisibility);
        // Releases the TypedArray once it has been read; it must not be used afterwards.
        layoutImputView.recycle();

    }

    public void initUIText(String strKey, String strValue, String strTip,boolean arrowVisibility){
        tvKey.setText(strKey);
        tvValue.setText(strValue);
        tvTip.setText(strTip);

        if (arrowVisibility){
            ivArrow.setVisibility(VISIBLE);
        }else {
            // GONE rather than INVISIBLE, so the hidden arrow takes no room in the row.
            ivArrow.setVisibility(GONE);
        }
    }

    public void setKey(String key) {
        tvKey.setText(key);
    }

    public String getKey() {
        return tvKey.getText().toString();
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setArrowVisibility(int visible) {
        ivArrow.setVisibility(visible);
    }
    public int getArrowVisibility(){ return ivArrow.getVisibility();}

    public void setTvValue(String value) {
        tvValue.setText(value);
    }

    public String getValue() {
        return tvValue.getText().toString();
    }

    /**
     * The size is in pixels, as getDimensionPixelSize gives it.
     */
    public void setTvValueSize(float dimension){
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
    }

}
