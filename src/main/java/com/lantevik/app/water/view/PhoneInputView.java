/*
 * A numeric keypad that builds up text in tvAmount: each digit key and "#" appends its character,
 * delete removes the last one, and cancel and confirm forward to an optional Listener, with
 * confirm passing the current text. The entered text lives only in tvAmount. Every key handler
 * reads it, changes it and writes it back, and the public setters adjust the same views from
 * outside.
 */
package com.lantevik.app.water.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lantevik.app.water.databinding.DialogPhoneBinding;

/**
 * 手机号码输入键盘一组
 */
public class PhoneInputView extends LinearLayout {
    /**
     * 输入框最大长度限制
     */
    private int maxLength = 20;
    /**
     * Public, so the inflated views can also be reached from outside this class.
     */
    public DialogPhoneBinding inflate;
    /**
     * 键盘输入规则
     * 负号只能在第一个输入 ，小数点不能在第一个输入 ，小数点只能出现一次
     *
     */
    public PhoneInputView(Context context) {
        super(context);
        // Passing this and true attaches the inflated layout to this LinearLayout, making the
        // keypad the view's own content.
        inflate = DialogPhoneBinding.inflate(LayoutInflater.from(getContext()), this, true);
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
        addOnClickListener(inflate.poundKey, "#");
        inflate.delete.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                String old = inflate.tvAmount.getText().toString();
                if (old.length() > 0) {
                    // On empty text nothing is removed and the empty string is written back.
                    old = old.substring(0, old.length() - 1);
                }
                inflate.tvAmount.setText(old);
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
                    _listener.onConfirmClick(inflate.tvAmount.getText().toString());
                }
            }
        });



    }

    /**
     * Once the text holds maxLength (20) characters, a key press is ignored and the same text is
     * set again; e.g. at 20 characters, pressing "5" leaves it unchanged.
     */
    private void addOnClickListener(CircleNumberView v, final String value) {
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String old = inflate.tvAmount.getText().toString();
                if (old.length() < maxLength) {
                    //键盘输入规则实现
                    if (!old.equals("") && value.equals("-")) { //负号只能在第一个输入
                        return;
                    } else if (old.equals("") && value.equals(".")) { //小数点不能在第一个输入
                        return;
                    } else if (value.equals(".") && old.contains(".")) {   //小数点只能出现一次
                        return;
                    } else {
                        old += value;
                    }
                }
                inflate.tvAmount.setText(old);
            }
        });
    }

    /**
     * Null until setListener is called; cancel and confirm do nothing while it is null.
     */
    private Listener _listener;

    public void setListener(Listener listener) {
        _listener = listener;
    }

    public void clear() {
        inflate.tvAmount.setText("");
    }

    public void setTitle(String sTitle) {
        // The title is shown as the input's hint, so it is visible only while the text is empty.
        inflate.tvAmount.setHint(sTitle);
    }

    public void setInputType(int sInputType) {
        inflate.tvAmount.setInputType(sInputType);
    }

    public void setUnitVisibility(int visibility){
        inflate.tvUnit.setVisibility(visibility);
    }


    public interface Listener {
        void onCloseClick();
        void onConfirmClick(String content);
    }


}
