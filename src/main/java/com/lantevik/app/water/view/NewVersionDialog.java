/*
 * Presents a new-version notice built from a CheckVersion: the version string goes in the title,
 * the description in the body, and a flag says whether the update is mandatory. The three values
 * pass through fragment arguments and are read into fields in onCreateView. A mandatory update
 * hides the cancel button and returns false from both cancel hooks, so only confirm closes it.
 * Button clicks are forwarded to an optional Listener.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.DialogNewVersionBinding;
import com.lantevik.app.water.ui.m.CheckVersion;

public class NewVersionDialog extends BaseDialogFragment implements View.OnClickListener {

    private static String TAG  = NewVersionDialog.class.getSimpleName();
    DialogNewVersionBinding mBinding = null;
    Listener listener = null;
    boolean isMust = false;
    String version = "";
    String verDesc = "";

    /**
     * Stores the three CheckVersion values under the keys that onCreateView reads back.
     */
    public static NewVersionDialog getInstance(CheckVersion version) {
        NewVersionDialog newFragment = new NewVersionDialog();
        Bundle args = new Bundle();
        args.putString("getVerStr", version.getVerStr());
        args.putString("getVerDesc",version.getVerDesc());
        args.putBoolean("isMustUpdate",version.isMustUpdate());
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    protected boolean getCancelable() {
        // isMust is filled from the arguments only in onCreateView, so before the view exists this
        // returns true.
        return !isMust;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return !isMust;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_new_version, container, false);
        if(getArguments() != null){
            version = getArguments().getString("getVerStr");
            verDesc= getArguments().getString("getVerDesc");
            isMust= getArguments().getBoolean("isMustUpdate");
        }
        // The title is the new_version_v resource formatted with the version text.
        mBinding.tvTitle.setText(getString(R.string.new_version_v, version) );
        mBinding.tvContent.setText(verDesc);
        if(isMust){
            mBinding.tvCancel.setVisibility(View.GONE) ;
        }
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Confirm dismisses before notifying the listener, while cancel notifies first and then
        // dismisses.
        if (v == mBinding.tvConfirm) {
            dismiss();
            if (listener != null) {
                listener.onClikConfirm();
            }
        } else if (v == mBinding.tvCancel) {
            if (listener != null) {
                listener.onClikCancel();
            }
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same rule as the other dialogs, except landscape uses 45% of the width: 1920 x 1080
        // gives 864 x 691.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels * 0.8);
        if(metrics.widthPixels > metrics.heightPixels){
            width = (int) (metrics.widthPixels * 0.45);
        }
        int height = (int) (width * 0.8);
        Window window = getDialog().getWindow();
        if (window != null) {
        window.setLayout(width, height);
        }
    }

    public interface Listener {
        void onClikCancel();

        void onClikConfirm();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed whenever the fragment pauses, including when the app goes to the background.
        this.dismiss();
    }
}
