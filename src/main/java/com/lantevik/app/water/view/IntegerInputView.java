/*
 * A numeric keypad view that builds its UI from a data-binding layout, lets the digit and minus
 * keys append to the amount text while rejecting malformed entries, and hands the typed text to a
 * Listener on confirm or signals close on cancel. Each key listener reads the current text,
 * appends, validates and writes it back, so the text view itself holds all input state. The cancel
 * and confirm buttons do nothing until setListener has supplied a listener.
 */
package com.lantevik.app.water.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lantevik.app.water.databinding.DialogAmountBinding;

public class IntegerInputView extends LinearLayout {

    public static final String NUM_PATTERN = "^([+-]?[1-9][0-9]*)$";
    /**
     * Upper bound on the text length; once it is reached, key presses stop appending, but the
     * existing text still runs through the checks and is written back.
     */
    private int maxLength = 20;

    /**
     * Public binding so callers can reach the layout's views directly.
     */
    public DialogAmountBinding inflate;

    private Listener _listener;

    private static final String TAG = IntegerInputView.class.getSimpleName();

    public interface Listener {
        void onCloseClick();

        void onConfirmClick(String str);
    }

    public IntegerInputView(Context context) {
        super(context);
        // Inflated and attached to this view first, because every listener set up below
        // dereferences the binding.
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
        addOnClickListener(inflate.numberMinus, "-");

        // Deletes the last character; on empty text it simply writes the empty string back.
        inflate.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = inflate.tvAmount.getText().toString();
                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }
                inflate.tvAmount.setText(str);
            }
        });
        inflate.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_listener != null) {
                    _listener.onCloseClick();
                }
            }
        });
        inflate.tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_listener != null) {
                    // The listener gets the text exactly as shown, which may be empty or a lone
                    // "-".
                    _listener.onConfirmClick(inflate.tvAmount.getText().toString());
                }
            }
        });
    }

    /**
     * Attaches a key that appends value, then runs the candidate text through the checks below and
     * shows it only when no check rejects it.
     */
    private void addOnClickListener(CircleNumberView view, String value) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inflate.tvAmount.getText().toString();
                Log.w(TAG, "1 text = " + text + ",value = " + value);
                if (text.length() < maxLength) {
                    if (text.equals("") && value.equals(".")) {
                        return;
                    }
                    if (value.equals(".") && text.contains(".")){
                        return;
                    }
                    text = text + value ;
                }
                // Rejects leading zeros: with text "0", pressing "5" builds "05", which returns
                // without updating the display.
                if(text.startsWith("0")&& text.length() > 1){
                    return;
                }
                // A leading minus may be followed only by a non-zero digit and no second minus, so
                // "-0" and "--" are refused while "-7" is kept.
                if(text.startsWith("-")){
                    String _dt = text.substring(1);
                    if(_dt.startsWith("0") || _dt.contains("-")){
                        return;
                    }
                }
                // Refuses a minus after digits: "12" plus "-" gives "12-", which is dropped.
                if (!text.startsWith("0") && !text.startsWith("-") && text.contains("-")) {
                    return ;
                }
                Log.w(TAG, "3 text = " + text + ",value = " + value);
                inflate.tvAmount.setText(text);
            }
        });
    }

    public void setListener(Listener listener) {
        this._listener = listener;
    }

    public void clear() {
        inflate.tvAmount.setText("");
    }

    public void setTitle(String title) {
        inflate.tvAmount.setHint(title);
    }


    public void setInputType(int type) {
        inflate.tvAmount.setInputType(type);
    }

    public void setUnitVisibility(int visible) {
        inflate.tvUnit.setVisibility(visible);
    }

}
