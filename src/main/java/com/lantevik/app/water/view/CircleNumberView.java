/*
 * Compound view that inflates item_number and styles it from CircleNumberView attributes
 * (background, text color, number text, delete icon), with a flag choosing whether the number or
 * the delete icon is visible.
 */
package com.lantevik.app.water.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevik.app.water.R;

public class CircleNumberView extends LinearLayout {

    private Context _context;
    private Drawable _selectBackgroundColor;

    private View mView;
    LinearLayout llBg;
    TextView tvNumber;
    ImageView ivDelete;

    public CircleNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._context = context;
        // Attributes are read by index into the styleable array, so these indexes must follow the
        // order of its declared attributes.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleNumberView, 0, 0);

        CharSequence _number = a.getText(4);
        boolean deleteShow = a.getBoolean(3, false);

        _selectBackgroundColor = a.getDrawable(2);
        // Missing attributes fall back to number_selector, dark grey #333333 text and the grey
        // delete icon.
        int backgroundColor = a.getResourceId(0, R.drawable.number_selector);
        int textColor = a.getColor(5, Color.parseColor("#333333"));
        int deleteColor = a.getResourceId(1, R.drawable.icon_number_delete_gray);
        a.recycle();

        mView = LayoutInflater.from(context).inflate(R.layout.item_number, this, true);
        llBg = mView.findViewById(R.id.llBg);
        tvNumber = mView.findViewById(R.id.tvNumber);
        ivDelete = mView.findViewById(R.id.ivDelete);

        llBg.setBackgroundResource(backgroundColor);
        tvNumber.setTextColor(textColor);
        ivDelete.setImageResource(deleteColor);
        tvNumber.setText(_number);

        // Exactly one of the number and the delete icon is shown; the flag defaults to false,
        // which shows the number.
        if (deleteShow){
            tvNumber.setVisibility(GONE);
            ivDelete.setVisibility(VISIBLE);
        }else {
            tvNumber.setVisibility(VISIBLE);
            ivDelete.setVisibility(GONE);
        }
    }
}
