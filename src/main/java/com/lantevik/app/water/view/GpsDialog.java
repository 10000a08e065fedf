/*
 * Collects longitude, latitude and altitude as text and passes all three to the listener once none
 * of them is blank. Confirm checks the fields in that order and shows a toast for the first empty
 * one, while close and cancel just dismiss. The dialog also calls dismiss when it is detached.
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
import com.lantevik.app.water.databinding.DialogInputGpsBinding;
import com.lantevik.app.water.util.ToastUtil;

public class GpsDialog extends BaseDialogFragment implements View.OnClickListener {


    DialogInputGpsBinding mBinding = null;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    Listener listener = null;

    /**
     * Both fields are package-private and have no setter here. A non-null fileNname only makes
     * onCreateView toggle the soft keyboard, and a non-null title replaces the layout's title.
     */
    String fileNname;
    String title;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_gps, container, false);

        if (fileNname != null) {
            // toggleSoftInput flips the keyboard's state: it shows the keyboard if hidden and
            // hides it if shown.
            InputMethodManager input = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            input.toggleSoftInput(0, 0);
        }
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
            // The values are trimmed and passed on as strings. Only emptiness is checked here, so
            // any non-blank text reaches the listener unchanged.
            String longitude = mBinding.etLongitude.getText().toString().trim();
            String latitude = mBinding.etLatitude.getText().toString().trim();
            String altitude = mBinding.etAltitude.getText().toString().trim();
            if (longitude.isEmpty()) {
                ToastUtil.showShortToast(getString(R.string.input_longitude_tip));
                return;
            }
            if (latitude.isEmpty()) {
                ToastUtil.showShortToast(getString(R.string.input_latitude_tip));
                return;
            }
            if (altitude.isEmpty()) {
                ToastUtil.showShortToast(getString(R.string.input_altitude_tip));
                return;
            }
            // Without a listener, confirm only dismisses the dialog once validation passes.
            if (listener != null)
                listener.onClickOK(longitude, latitude, altitude);
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The width is 85% of the screen in every orientation, for example 918 px on a 1080 px
        // wide screen, and the height wraps the content.
        int w = (int) (dm.widthPixels * 0.85);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;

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
        void onClickOK(String longitude, String latitude, String altitude);
    }
}
