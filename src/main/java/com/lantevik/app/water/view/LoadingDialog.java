/*
 * A non-cancelable loading dialog that shows a message, optionally a cancel button, and closes
 * itself after a timeout. Settings are written both to fields and to the fragment arguments, and
 * onCreateView reads them back from the arguments, so values set before display survive fragment
 * recreation. A one-second RxJava interval counts the timeout down; its Disposable is kept so that
 * dismiss and onDetach can stop it. On completion the dialog dismisses itself and reports the
 * timeout to the TimeOutListener.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.DialogLoadingBinding;
import com.lantevik.app.water.view.cb.TimeOutListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoadingDialog extends BaseDialogFragment {

    DialogLoadingBinding mBinding = null;
    String content = null;
    String errMsg = null;
    /**
     * Default timeout in milliseconds, used by the one-argument factory.
     */
    private static final long defaultTime = 10000;
    long delayTime;
    TimeOutListener listener;
    boolean ifShowCancel;
    Disposable disposable;


    public static LoadingDialog getInstance(String content){
        return getInstance(content,defaultTime);
    }
    /**
     * @param content 加载信息
     * @param delayTime 过时时间
     * */
    public static LoadingDialog getInstance(String content, long delayTime){
        LoadingDialog loadingDialog = new LoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        bundle.putLong("delayTime",delayTime);
        loadingDialog.setArguments(bundle);
        return loadingDialog;
    }


    /**
     * Only the field and the arguments change, so a dialog already on screen keeps its old text,
     * unlike with changeContentShow.
     */
    public void setContent( String content ) {
        this.content = content;
        if ( getArguments() != null ) {
            getArguments().putString("content", content);
        }
    }

    /**
     * 设置超时时间
     * */
    public void setDelayTime( long delayTime ) {
        this.delayTime = delayTime;
        if (getArguments() != null){
            getArguments().putLong("delayTime", delayTime);
        }
    }

    /**
     * 是否显示取消按钮
     * */
    public void showCancelBtn( Boolean show ) {
        this.ifShowCancel = show;
        if ( getArguments() != null ) {
            getArguments().putBoolean("ifShowCancel", show);
        }
    }

    /**
     *    设置监听
     * */
    public void setListener(TimeOutListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, container, false);

        if (getArguments() != null){
            content = getArguments().getString("content");
            // A missing delayTime reads as 0, which turns the countdown off in showView.
            delayTime = getArguments().getLong("delayTime",0);
            ifShowCancel = getArguments().getBoolean("ifShowCancel", false);
        }
        showView();
        return mBinding.getRoot();
    }

    /**
     * Needs the view to be created first, since it writes to mBinding directly.
     */
    public void changeContentShow(String content){
        this.content = content;
        if (getArguments() != null){
            getArguments().putString("content",content);
        }
        mBinding.tvContent.setText(content);
    }

    private void showView(){
        if(content != null){
            mBinding.tvContent.setText(content);
        }
        if(delayTime != 0){
            cutdown(delayTime);
        }
        if(ifShowCancel){
            mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.loadingDialogOnCancel();
                    }
                }
            });
            mBinding.tvCancel.setVisibility(View.VISIBLE);
        }else {
            mBinding.tvCancel.setVisibility(View.GONE);
        }

    }

    /**
     * Emits a tick at 0 ms and then one every second, and completes after delayTime / 1000 ticks.
     * For example, 10000 ms gives 10 ticks at 0 through 9 s, so completion comes about 9 s in. A
     * value under 1000 gives take(0), which completes at once.
     */
    private void cutdown(long delayTime){
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS).
                take(delayTime / 1000).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long dt) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Dismisses before notifying, and skips the callback when the fragment is
                        // already detached.
                        dismiss();
                        if(listener != null && !isDetached()){
                            listener.loadingDialogOnTimeOut();
                        }
                    }
                });
    }

    @Override
    protected boolean getCancelable() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    /**
     * Disposes the timer after dismissing, so no later completion reaches a closed dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (disposable != null){
            disposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mBinding != null && ifShowCancel) {
            mBinding.tvCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the cancel button while stopped; onStart shows it again when ifShowCancel is set.
     */
    @Override
    public void onStop() {
        super.onStop();
        mBinding.tvCancel.setVisibility(View.GONE);
    }

    /**
     * Also stops the timer on detach, which covers removal without a call to dismiss.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (disposable != null){
            disposable.dispose();
        }
    }
}
