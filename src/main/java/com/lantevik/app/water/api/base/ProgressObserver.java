/*
 * Connects an RxJava subscription to a listener and an optional progress dialog. onSubscribe keeps
 * the Disposable and shows the dialog, onNext passes each value to the listener, and onError and
 * onComplete close the dialog. Cancelling the dialog calls back into onCancelProgress, which
 * disposes the subscription. On an error the listener is told first, then a toast chosen by the
 * exception type is shown.
 */
package com.lantevik.app.water.api.base;

import android.content.Context;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.util.LogUtils;
import com.lantevik.app.water.util.ToastUtil;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @Description: 观察者处理对象
 */
public class ProgressObserver<T> implements Observer<T>, ProgressCancelListener {
    private static final String TAG = "ProgressObserver____ ";
    /**
     * Raw type, so values reach the listener without a type check.
     */
    private ObserverResponseListener listener;
    /**
     * Null when isShowHud is false, and cleared after the first dismissal.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private Disposable disposable;

    public ProgressObserver(Context context, ObserverResponseListener listener, boolean isShowHud, boolean isCanCancel, String hudText) {
        this.listener = listener;
        if (isShowHud) {
            // Passes this observer as the cancel callback, so a cancelled dialog ends the request.
            mProgressDialogHandler = new ProgressDialogHandler(context, this, isCanCancel, hudText);
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 1: 显示进度框
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG)
                    .sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 2: 关闭进度框
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG)
                    .sendToTarget();
            // Clearing the handler makes a second dismissal do nothing. For example, a
            // JSONException in onNext leads to onError, and a later onComplete from the stream
            // then sends no second message.
            mProgressDialogHandler = null;
        }
    }

    /**
     * 订阅开始时调用
     * 显示进度条
     */
    @Override
    public void onSubscribe(Disposable d) {
        // Kept so onCancelProgress can dispose it; it is set only here.
        disposable = d;
        LogUtils.e(TAG, "onSubscribe: ");
        showProgressDialog();
    }

    /**
     * 将数据交给监听者处理
     */
    @Override
    public void onNext(T t) {
        try {
            // A JSONException from the listener is sent to onError, so the listener's own onError
            // runs and the generic request-failed toast is shown. The subscription itself is not
            // disposed here.
            listener.onNext(t);
        } catch (JSONException e) {
            e.printStackTrace();
            onError(e);
        }
    }

    /**
     * 隐藏进度条
     * 请求失败(网络)
     * 1.请求超时：SocketTimeoutException，
     * 2.网络中断或网络故障: UnknownHostException，
     * 3.拒绝连接:ConnectException
     * 4.http状态码,eg:404
     * 5.json解析异常:JsonSyntaxException
     */
    @Override
    public void onError(Throwable e) {
        // The dialog is closed before the listener runs.
        dismissProgressDialog();
        LogUtils.e(TAG, "onError: " + e);
        listener.onError(e);
        Context context = IApplication.getAppContext();
        // Checked in order and the first match wins. HttpException and any unlisted type,
        // including JSONException, both show request_failed.
        if (e instanceof UnknownHostException) {
            ToastUtil.showShortToast(context.getString(R.string.network_check_tip));
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.showShortToast(context.getString(R.string.request_timeout));
        } else if (e instanceof ConnectException) {
            ToastUtil.showShortToast(context.getString(R.string.connection_failed));
        } else if (e instanceof HttpException) {
            ToastUtil.showShortToast(context.getString(R.string.request_failed));
        } else if (e instanceof JsonSyntaxException) {
            ToastUtil.showShortToast(context.getString(R.string.json_parsing_error));
        } else {
            ToastUtil.showShortToast(context.getString(R.string.request_failed));
        }
    }

    /**
     * 隐藏进度条
     * 完成
     */
    @Override
    public void onComplete() {
        dismissProgressDialog();
        LogUtils.e(TAG, "onComplete: ");
    }

    /**
     * 监听取消进度
     */
    @Override
    public void onCancelProgress() {
        LogUtils.e(TAG, "requestCancel: ");
        // Depends on onSubscribe having already run, since that is the only place disposable is
        // assigned.
        if (!disposable.isDisposed()) {
            disposable.dispose();//未被取消时取消订阅
        }

    }
}
