/*
 * Builds a numeric keypad view that edits the tvAmount text one key at a time. Each digit, point
 * and minus key goes through one shared listener that appends the character and then throws away
 * any result that breaks the number rules. Delete removes the last character. Cancel and confirm
 * only report to the Listener, and confirm passes the text as it stands.
 */
package com.lantevik.app.water.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lantevik.app.water.databinding.DialogAmountBinding;

public class AmountInputView extends LinearLayout {
    public static final String NUM_PATTERN = "^([+-]?[1-9][0-9]*)$";
    private static final String TAG = AmountInputView.class.getSimpleName();
    private Listener _listener;
    public DialogAmountBinding inflate;

    /**
     * 最大长度
     */
    private int maxLength = 20;

    public AmountInputView(Context context) {
        super(context);
        // Attaches the inflated layout to this LinearLayout, so the view only works after this
        // line has run.
        inflate = DialogAmountBinding.inflate(LayoutInflater.from(getContext()), this, true);
        addOnClickListener(inflate.number0, "0");
        addOnClickListener(inflate.number1, "1");
        addOnClickListener(inflate.number2, "2");
        addOnClickListener(inflate.number3, "3");
        addOnClickListener(inflate.number4, "4");
        addOnClickListener(inflate.number5, "5");
        addOnClickListener(inflate.number6, "6");
        addOnClickListener(inflate.number7, "7");
        addOnClickListener(inflate.number8, "8");
        addOnClickListener(inflate.number9, "9");
        addOnClickListener(inflate.numberPoint, ".");
        addOnClickListener(inflate.numberMinus, "-");


        inflate.delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inflate.tvAmount.getText().toString();
                // Removes one trailing character and leaves empty text empty.
                text = text.length() > 0 ? text.substring(0, text.length() - 1) : text;
                inflate.tvAmount.setText(text);
            }
        });

        inflate.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_listener != null) {
                    _listener.onCloseClick();
                }
            }
        });

        inflate.tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_listener != null) {
                    // The text may still be empty or end in "." or "-", so the receiver has to
                    // check it.
                    _listener.onConfirmClick(inflate.tvAmount.getText().toString());
                }
            }
        });

    }

    /**
     * Each candidate text is built first and only written back if it passes every check; a failing
     * check returns and leaves the display as it was.
     */
    private void addOnClickListener(CircleNumberView circleNumberView, String value) {
        circleNumberView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text already at maxLength skips the append, so the checks below run on the same
                // text and the display does not change.
                String text = inflate.tvAmount.getText().toString();
                Log.w(TAG, "1 text = " + text + ",value = " + value);
                // 限制长度
                if (text.length() < maxLength) {
                    // 第一个字符不能为".", 有了"."，不能在添加"."
                    if (text.equals("") && value.equals(".")) {
                        return;
                    }
                    if (value.equals(".")) {
                        if (text.contains(".")) {
                            return;
                        }
                    }
                    text += value;
                }

                // A leading zero is only kept when it forms "0.", so "0" then "5" giving "05" is
                // dropped, but "0" then "." giving "0." is kept.
                if (text.startsWith("0") && text.length() > 1) {
                    if (!text.contains("0.")) {
                        return;
                    }
                }

                // After a leading minus, a zero may not come next and no second minus may follow,
                // so both "-0" and "--" are dropped.
                if (text.startsWith("-")) {
                    String afterDot = text.substring(1);
                    if (afterDot.startsWith("0")) {
                        return;
                    }
                    if (afterDot.contains("-")) {
                        return;
                    }
                }

                // Text that does not start with a minus may hold no minus, so "5-" and "0.-"
                // are dropped.
                if (!text.startsWith("-")) {
                    if (text.contains("-")) {
                        return;
                    }
                }
                Log.w(TAG, "3 text = " + text + ",value = " + value);
                inflate.tvAmount.setText(text);
            }
        });
    }

    /**
     * Only one listener is kept, and without one the cancel and confirm keys do nothing.
     */
    public void setListener(Listener listener) {
        _listener = listener;
    }

    public void clear() {
        inflate.tvAmount.setText("");
    }

    public void setTitle(String title) {
        // The title is shown as the hint, so it only appears while the amount is empty.
        inflate.tvAmount.setHint(title);
    }

    public void setInputType(int type) {
        inflate.tvAmount.setInputType(type);
    }

    public void setUnitVisibility(int visibility) {
        inflate.tvUnit.setVisibility(visibility);
    }

    public interface Listener {
        void onCloseClick();

        void onConfirmClick(String value);
    }
}
