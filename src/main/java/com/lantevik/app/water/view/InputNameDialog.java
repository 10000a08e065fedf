/*
 * Prompts for a single non-blank line of text, optionally prefilled, and hands the trimmed text to
 * the listener on confirm. The constructors store the prefill, title, hint and listener in fields
 * that onCreateView applies to the views. Blank input shows a tip dialog and keeps this one open,
 * while close and cancel just dismiss.
 */
package com.lantevik.app.water.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.DialogInputNameBinding;
import com.lantevik.app.water.util.DialogUtils;

public class InputNameDialog extends BaseDialogFragment implements View.OnClickListener {


    DialogInputNameBinding mBinding = null;
    Listener listener = null;
    String fileNname;
    String title;
    String hint;

    public InputNameDialog() {
    }

    /**
     * These values live only in fields, so a dialog created through the no-argument constructor
     * has no prefill, title, hint or listener.
     */
    public InputNameDialog(String fileNname, Listener listener) {
        this.listener = listener;
        this.fileNname = fileNname;
    }

    public InputNameDialog(String title, String fileNname, Listener listener) {
        this.listener = listener;
        this.fileNname = fileNname;
        this.title = title;
    }

    public InputNameDialog(String title, String hint, String fileNname, Listener listener) {
        this.listener = listener;
        this.fileNname = fileNname;
        this.title = title;
        this.hint = hint;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_name, container, false);

        // With a prefill, the cursor is moved to the end of the text and the soft keyboard is
        // toggled, so the user can edit the text at once.
        if (fileNname != null) {
            mBinding.etVFileName.setText(fileNname);
            mBinding.etVFileName.setSelection(mBinding.etVFileName.getText().length());
            InputMethodManager input = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            input.toggleSoftInput(0, 0);
        }
        // The hint and title are applied only when given; otherwise the layout's own values stay.
        if (hint != null) mBinding.etVFileName.setHint(hint);
        if (title != null) mBinding.tvTitle.setText(title);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivClose || v == mBinding.tvCancel) {
            dismiss();
        } else if (v == mBinding.tvConfirm) {
            // Whitespace-only input counts as empty: "  " shows the tip and keeps the dialog open,
            // while " a " is passed on as "a".
            if (mBinding.etVFileName.getText().toString().trim().isEmpty()) {
                DialogUtils.showTipDialog(requireContext(), null, getString(R.string.input_content_tip));
                return;
            }
            if (listener != null)
                listener.onClickOK(mBinding.etVFileName.getText().toString().trim());
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is 80% of the screen in portrait and 50% in landscape, and the height is
        // always 80% of the width. For example, 1080×1920 gives 864×691, and 1920×1080 gives
        // 960×768.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.8);
        if (dm.widthPixels > dm.heightPixels) {
            w = (int) (dm.widthPixels * 0.5);
        }
        int h = (int) (w * 0.8);
        Window m_window = getDialog().getWindow();
        if (m_window != null) {
            m_window.setLayout(w, h);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismiss();
    }


    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    public interface Listener {
        void onClickOK(String fileName);
    }
}
