/*
 * Gives the app's dialogs one base: a themed Dialog, layout settings read from hooks that
 * subclasses override, and a shared loading indicator. onStart applies the cancel flags, gravity
 * and size from the hooks once the dialog exists. showProgress creates one LoadingDialog the first
 * time and reuses it, and dismiss and the loading callbacks close it through progressDismiss.
 */
package com.lantevik.app.water.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lantevik.app.water.R;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.view.cb.TimeOutListener;

/**
 * BaseDialogFragment  基类Dialog
 */
public class BaseDialogFragment extends DialogFragment implements TimeOutListener {


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Every subclass dialog gets the dialogStyle theme unless it overrides this.
        return new Dialog(requireContext(), R.style.dialogStyle);
    }

    /**
     * onStart之后才可以拿到dialog
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(getCancelable());
            dialog.setCanceledOnTouchOutside(getCanceledOnTouchOutside());
            // Reads the hooks each time the dialog starts, so a subclass changes size or gravity
            // by overriding them, or by setting the window after calling super.onStart.
            dialog.getWindow().setGravity(getGravity());
            dialog.getWindow().setLayout(getWidth(), getHeight());
        }

    }

    @Override
    public void dismiss() {
        // Closes any loading indicator before the dialog itself, so the indicator is not left
        // behind.
        progressDismiss(null);
        try {
            // An exception thrown while dismissing is printed and not passed on to the caller.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected boolean getCancelable() {
        return true;
    }

    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected void showProgress() {
        // Shows a waiting message with a 60 000 ms delay and no cancel button.
        showProgress(getString(R.string.waiting), 60 * 1000, false);
    }

    @Override
    public void loadingDialogOnTimeOut() {

    }

    @Override
    public void loadingDialogOnCancel() {
        progressDismiss(null);
    }

    /**
     * The tip is shown only if a loading indicator was created, even if that indicator is not
     * showing.
     */
    protected void progressDismiss(String tipStr) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            if (tipStr != null)
                DialogUtils.showTipDialog(requireContext(), null, tipStr);
        }
    }

    private LoadingDialog loadingDialog;

    protected void showProgress(String context, int delayTime, boolean showCancelBtn) {
        if (loadingDialog == null) {
            // Created only once, so the text and delay given on later calls are applied by the
            // setters below instead.
            loadingDialog = LoadingDialog.getInstance(context, delayTime);
            loadingDialog.setListener(this);
        }
        //LoadingDialog isAdded默认false,只有通过FragmentManager添加过Dialog才会变成true
        if (!loadingDialog.isAdded()) {
            loadingDialog.setContent(context);
            loadingDialog.setDelayTime(delayTime);
            loadingDialog.showCancelBtn(showCancelBtn);
            // Shown on the child fragment manager, so it belongs to this dialog.
            loadingDialog.showNow(getChildFragmentManager(), "DialogLoadingDialog");
        }

    }

}
