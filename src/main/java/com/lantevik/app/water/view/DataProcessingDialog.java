/*
 * Shows a dialog that hosts a processing fragment, obtained from FragmentContainer, as a child
 * under the tag "processing". It sizes itself to 80% of the screen on each start. Cancel or close
 * just dismisses. Confirm reads a config string from the child, passes it to the optional
 * Listener, then dismisses.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.FragmentContainer;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.databinding.DialogDataProcessingBinding;
import com.lantevik.app.water.ui.main.fragment.DataProcessingFragment;

public class DataProcessingDialog extends BaseDialogFragment implements View.OnClickListener {
    DialogDataProcessingBinding mBinding = null;
    private Listener listener;

    /**
     * Creates the dialog with an empty arguments bundle; the listener must be set separately
     * through setListener.
     */
    public static DataProcessingDialog getInstance() {
        DataProcessingDialog dataProcessingDialog = new DataProcessingDialog();
        Bundle args = new Bundle();
        dataProcessingDialog.setArguments(args);
        return dataProcessingDialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_data_processing, container, false);
        // The child manager restores its fragments when the dialog is recreated, so the child is
        // added only when none carries the tag, which avoids a duplicate.
        if (getChildFragmentManager().findFragmentByTag("processing") == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            Fragment fragment = FragmentContainer.getFragment(FragmentTypeEnum.PROCESSING);
            fragmentTransaction.add(R.id.frameLayout, fragment, "processing");
            // commitNow adds the child at once, so lookups by tag in onStart and onClick can find
            // it.
            fragmentTransaction.commitNow();
        }
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取屏幕宽、高用
        int width = (int) (dm.widthPixels * 0.8);
        // Truncates toward zero: a screen 1080 pixels wide gives a width of 864.
        int height = (int) (dm.heightPixels * 0.8);
        //设置dialog宽高
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
        // Runs on every start, so the child's UI is adjusted again each time the dialog becomes
        // visible.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("processing");
        if (fragment != null) {
            ((DataProcessingFragment) fragment).dialogHideUI();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvCancel || v == mBinding.ivClose) {
            dismiss();
        } else if (v == mBinding.tvConfirm) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("processing");
            // Stays null if no child is found, and the listener then receives null.
            String config = null;
            if (fragment != null) {
                config = ((DataProcessingFragment) fragment).saveConfig();
            }
            if (listener != null) {
                listener.select(config);
            }
            // Dismisses whether or not a listener was set.
            dismiss();
        }
    }

    public interface Listener {
        void select(String config);
    }
}
