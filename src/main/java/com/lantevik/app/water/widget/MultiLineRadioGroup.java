/*
 * Keeps a single radio button checked across buttons nested one level inside child layouts, which
 * the base RadioGroup does not group because it only tracks its direct RadioButton children.
 * addView wires each nested button as its container is inserted; a click checks it, unchecks the
 * others found by checkRadioButton, records its id in mCheckId and reports it to the public
 * listener field. getCheckedRadioButtonId returns that recorded id instead of the base class's.
 */
package com.lantevik.app.water.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

public class MultiLineRadioGroup extends RadioGroup {

    /**
     * -1 means no nested button has been checked yet.
     */
    private int mCheckId = -1;

    /**
     * Assigned directly rather than through setOnCheckedChangeListener, and called only from a
     * click on a nested button.
     */
    public RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;


    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //调用改变RadioButton
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only buttons already inside the child when it is added get wired; buttons added to it
        // later do not. The click and checked listeners replace any the button had.
        if (child instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) child;
            // Only the container's own children are scanned; buttons nested deeper are not wired.
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                View c = vg.getChildAt(i);
                if (c instanceof RadioButton) {
                    final RadioButton button = (RadioButton) c;
                    // check(id) and a restored state check the button without a click; the id
                    // follows them too.
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                mCheckId = buttonView.getId();
                            }
                        }
                    });
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checking first fires the checked listener below, which already
                            // records the id; unchecking the others afterwards leaves it alone
                            // because their change is to false.
                            button.setChecked(true);
                            checkRadioButton(button);
                            mCheckId = button.getId();

                            if (mOnCheckedChangeListener != null) {
                                mOnCheckedChangeListener.onCheckedChanged
                                        (MultiLineRadioGroup.this, button.getId());
                            }
                        }
                    });
                }
            }
        }
        // The base class still receives the child, so its own handling of direct RadioButton
        // children keeps working.
        super.addView(child, index, params);
    }

    @Override
    public int getCheckedRadioButtonId() {
        // Stays -1 until a nested button is checked, by a click, check(id) or a restored state.
        // Checks the base RadioGroup makes on direct children do not update it.
        return mCheckId;
    }

    //取消RadioButtton原有的Group关系
    private void checkRadioButton(RadioButton radioButton) {
        // Looks only at direct children and inside LinearLayout or RelativeLayout children;
        // buttons in any other container type are left checked.
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = this.getChildAt(i);
            if (view instanceof RadioButton) {
                RadioButton rd = (RadioButton) view;
                if (rd != radioButton) rd.setChecked(false);
            } else if (view instanceof LinearLayout) {
                LinearLayout ll = (LinearLayout) view;
                int count2 = ll.getChildCount();
                for (int j = 0; j < count2; j++) {
                    View view2 = ll.getChildAt(j);
                    if (view2 instanceof RadioButton) {
                        RadioButton rd = (RadioButton) view2;
                        if (rd != radioButton) rd.setChecked(false);
                    }
                }
            } else if (view instanceof RelativeLayout) {
                RelativeLayout ll = (RelativeLayout) view;
                int count2 = ll.getChildCount();
                for (int j = 0; j < count2; j++) {
                    View view2 = ll.getChildAt(j);
                    if (view2 instanceof RadioButton) {
                        RadioButton rd = (RadioButton) view2;
                        if (rd != radioButton) rd.setChecked(false);
                    }
                }
            }
        }
    }
}
