/*
 * Shows a login prompt with optional message text. The prompt is sized in onStart to a fraction of
 * the screen. Confirming opens LoginChangeActivity, and all three buttons close the dialog. The
 * message travels through the fragment arguments under the key "content": getInstance writes it
 * and onCreateView reads it back, so it is still there when the framework recreates the fragment.
 */
package com.lantevik.app.water.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.DialogNeedLoginBinding;
import com.lantevik.app.water.ui.v.LoginChangeActivity;

public class NeedLoginDialog extends BaseDialogFragment implements View.OnClickListener {

    DialogNeedLoginBinding mBinding = null;
    String content = null;

    /**
     * Build through this factory so the message reaches the arguments; a null content leaves the
     * layout's own text in place.
     */
    public static NeedLoginDialog getInstance(String content) {
        NeedLoginDialog newFragment = new NeedLoginDialog();
        Bundle args = new Bundle();
        args.putString("content", content);

        newFragment.setArguments(args);

        return newFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_need_login, container, false);
        if (getArguments() != null) {
            content = getArguments().getString("content");
            if (content != null) {
                mBinding.tvContent.setText(content);
            }
        }
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Portrait uses 80% of screen width and landscape 50%; height is 80% of the chosen width,
        // e.g. 1080 x 1920 gives 864 x 691.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels * 0.8);
        if (metrics.widthPixels > metrics.heightPixels) {
            width = (int) (metrics.widthPixels * 0.5);
        }
        int height = (int) (width * 0.8);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }


    @Override
    public void onClick(View v) {
        // Confirm starts the login screen first; every click, confirm or not, then reaches
        // dismiss.
        if (v == mBinding.tvConfirm) {
            Intent intent = new Intent(getActivity(), LoginChangeActivity.class);
            startActivity(intent);
        }
        dismiss();
    }

}
