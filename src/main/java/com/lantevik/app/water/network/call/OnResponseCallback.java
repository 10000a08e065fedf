/*
 * Turns RxJava Observer events for a response wrapped in AbstractResponse into narrower callbacks
 * that subclasses implement. onNext checks the wrapper's code before handing out its data. onError
 * sorts a failure by type into a business error, a 404, another HTTP status, a timeout or anything
 * else, then calls onComplete. Only onSuccess and onResponseError must be written; the other hooks
 * default to doing nothing or to printing the stack trace.
 */
package com.lantevik.app.water.network.call;

import android.util.Log;

import com.lantevik.app.water.network.response.AbstractResponse;

import io.reactivex.rxjava3.core.Observer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Description: 请求回调处理
 */

public abstract class OnResponseCallback<D, T extends AbstractResponse<D>> implements Observer<T> {

    private String TAG =OnResponseCallback.class.getSimpleName();

    @Override
    public final void onError(Throwable e) {
        if (e instanceof ResponseException) {
            // 业务错误
            e.printStackTrace();
           ResponseException ex = (ResponseException) e;
            onResponseError(ex.code(), ex.message());
        } else if (e instanceof HttpException) {
            // HTTP错误
            HttpException httpException = (HttpException) e;
            // A 404 goes only to onNotFound, which is empty by default, so it is dropped silently
            // unless a subclass overrides it; every other status goes to onHttpError.
            if (httpException.code()==404){
                onNotFound();
            }else {
                onHttpError(httpException);
            }

        }else if (e instanceof SocketTimeoutException){
            //网络超时
            onTimeout();

        } else {
            // 其他错误
            onError(e, e.getMessage());
        }
        // An Observable stops after onError without calling onComplete, so it is called here to
        // let completion logic run on every error path too.
        onComplete();
    }

    /**
     * onResponse always runs before onSuccess, so a subclass can inspect the whole response before
     * its data is handed on; a code other than 0 goes to onResponseError instead.
     */
    @Override
    public final void onNext(T t) {
        // 预处理
        onResponse(t);
        if (t.getCode() != 0) {
            onResponseError(t.getCode(), t.getMsg());
            return;
        }

        // 返回结果
        onSuccess(t.getData());
        Log.d(TAG,String.valueOf(t.getData()));
    }

    /**
     * 其他异常
     */
    protected void onError(Throwable e, String msg) {
        e.printStackTrace();
    }

    /**
     * 预处理
     */
    protected void onResponse(T t) {
    }

    /**
     * 成功回调
     */
    protected abstract void onSuccess(D data);

    /**
     * 业务错误
     */
    protected abstract void onResponseError(int code, String msg);

    /**
     * HTTP错误
     */
    protected void onHttpError(HttpException e) {
        e.printStackTrace();
    }

    /**
     * 超时
     */
    protected void onTimeout() {
    }

    protected void onNotFound(){

    }

}
