/*
 * Asks for a project name and returns the trimmed name through onClickOK. The second button is
 * relabelled with the select item text and reports onClickCancel. The close icon dismisses the
 * dialog with no callback at all. The dialog also dismisses itself when detached.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.DialogInputNameBinding;
import com.lantevik.app.water.util.DialogUtils;

public class MeasureProjectNameDialog extends BaseDialogFragment implements View.OnClickListener {

    DialogInputNameBinding mBinding = null;
    Listener listener = null;
    String title, fileNname;

    public MeasureProjectNameDialog() {
    }

    public MeasureProjectNameDialog(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_name, container, false);
        mBinding.tvTitle.setText(R.string.please_enter_the_project_name);
        mBinding.etVFileName.setHint(R.string.please_enter_the_project_name);
        // Puts the cursor after any text that is already in the field.
        mBinding.etVFileName.setSelection(mBinding.etVFileName.getText().length());
        mBinding.tvCancel.setText(R.string.select_item);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivClose) {
            dismiss();
        } else if (v == mBinding.tvCancel) {
            if (listener != null) {
                listener.onClickCancel();
            }
            dismiss();
        } else if (v == mBinding.tvConfirm) {

            // Names made only of whitespace are rejected, and the listener receives the same
            // trimmed value that was checked.
            if (mBinding.etVFileName.getText().toString().trim().isEmpty()) {
                DialogUtils.showTipDialog(requireContext(), null, getString(R.string.input_file_name_tip));
                return;
            }

            if (listener!=null) {
                listener.onClickOK(mBinding.etVFileName.getText().toString().trim());
            }
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width is 80% of the screen width in portrait or 50% in landscape, and height is 80% of
        // that width. A 2400x1080 landscape screen gives 1200x960.
        int width = (int) (dm.widthPixels * .8);
        if (dm.widthPixels > dm.heightPixels) {
            width = (int) (dm.widthPixels * .5);
        }
        int height = (int) (width * .8);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismiss();
    }

    public interface Listener {
        void onClickOK(String fileName);

        void onClickCancel();
    }
}
