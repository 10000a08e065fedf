package com.lantevik.app.water;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lantevik.app.water.view.cb.ProgressListener;
import com.lantevik.app.water.view.cb.TimeOutListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * The fragment counterpart of AbstractBindActivity: the view comes from getViewBinding, the init
 * hooks run when it is made, and the same progress and confirmation dialogs are offered. The
 * progress dialog is a SweetAlertDialog that counts its own timeout and then reports it as a
 * LoadingDialog would.
 */
public abstract class BaseBindFragment<I extends ViewBinding> extends Fragment implements TimeOutListener {
    /**
     * The host activity, set on attach.
     */
    protected Context mContext;

    /**
     * Null unless needDisposable returns true; every entry is disposed in onDestroy.
     */
    protected ArrayList<Disposable> mDisposables;

    public I bindView;

    public ProgressListener listener;

    public String timeOutMsg;

    private SweetAlertDialog progressDialog;

    private AlertDialog dialog;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressTimeOut = new Runnable() {
        @Override
        public void run() {
            progressDialog.dismiss();
            if (isAdded()) {
                loadingDialogOnTimeOut();
            }
        }
    };

    public abstract I getViewBinding(ViewGroup container);

    /**
     * Initialize the view control
     */
    public abstract void initViews();

    /**
     * Initialize the event listener
     */
    public abstract void initListeners();

    /**
     * Initialize the view model; runs before initViews.
     */
    public void initVm() {
    }

    protected boolean needDisposable() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needDisposable()) {
            mDisposables = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindView = getViewBinding(container);
        initVm();
        initViews();
        initListeners();
        return bindView.getRoot();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(requireContext(), cls));
    }

    public void showProgress() {
        showProgress(getString(R.string.waiting));
    }

    public void showProgress(String title) {
        showProgress(title, 30000);
    }

    public void showProgress(String title, int timeout) {
        showProgress(title, timeout, false);
    }

    public void showProgress(String title, int timeout, String timeOutMsg) {
        showProgress(title, timeout, false);
        // set after showing, since showing the dialog clears the message
        this.timeOutMsg = timeOutMsg;
    }

    public void showProgress(String title, int timeout, String timeOutMsg, ProgressListener listener) {
        showProgress(title, timeout, false);
        this.listener = listener;
        this.timeOutMsg = timeOutMsg;
    }

    /**
     * While the dialog is already showing, a new title, timeout or cancel flag is ignored. A
     * timeout of zero or less never runs out; a null title shows the waiting text.
     */
    public void showProgress(String title, int timeout, boolean showCancelBtn) {
        if (progressDialog == null) {
            progressDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            progressDialog.setCancelable(false);
            progressDialog.setCancelText(getString(R.string.cancel));
            progressDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    loadingDialogOnCancel();
                }
            });
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setTitleText(title == null ? getString(R.string.waiting) : title);
            progressDialog.showCancelButton(showCancelBtn);
            handler.removeCallbacks(progressTimeOut);
            if (timeout > 0) {
                handler.postDelayed(progressTimeOut, timeout);
            }
            progressDialog.show();
        }
        // Cleared on every show, so callers must set timeOutMsg and listener afterwards.
        timeOutMsg = null;
        listener = null;
    }

    public void progressDismiss() {
        progressDismiss(null);
    }

    public void progressDismiss(String msg) {
        handler.removeCallbacks(progressTimeOut);
        if (progressDialog != null) {
            progressDialog.dismiss();
            // msg is shown only if a progress dialog has ever been created.
            if (msg != null) {
                confirmBuilderDialog(msg);
            }
        }
    }

    @Override
    public void loadingDialogOnTimeOut() {
        if (listener != null) {
            listener.onTimeOut();
        }
        // A custom message is used once and then cleared; otherwise the generic timeout text is
        // shown.
        if (timeOutMsg != null) {
            confirmBuilderDialog(timeOutMsg);
            timeOutMsg = null;
        } else {
            confirmBuilderDialog(getString(R.string.tip_timeout));
        }
    }

    @Override
    public void loadingDialogOnCancel() {
        progressDismiss();
    }

    protected void confirmBuilderDialog(String msg) {
        Log.w("confirmBuilderDialog", "confirmBuilderDialog msg:" + msg);
        // Closes the previous confirmation so only one is on screen. Skipped once the fragment has
        // left its activity or the activity is finishing, since the dialog would have no window.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!isAdded() || requireActivity().isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(requireContext())
                .setMessage(msg)
                .setPositiveButton(getString(R.string.confirm), null)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The progress dialog goes with the view, as a LoadingDialog shown in the child fragment
        // manager would.
        handler.removeCallbacks(progressTimeOut);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            for (Disposable disposable : mDisposables) {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }
    }
}
