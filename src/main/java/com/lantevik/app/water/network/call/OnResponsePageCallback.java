/*
 * Uses the same error sorting as the single-response callback, but for page responses: onNext
 * passes the list together with its page number, size and totals to onSuccess.
 */
package com.lantevik.app.water.network.call;

import com.lantevik.app.water.network.response.AbstractPageResponse;

import io.reactivex.rxjava3.core.Observer;

import java.util.List;

import retrofit2.HttpException;

/**
 * Description: 请求回调
 */

public abstract class OnResponsePageCallback<D, T extends AbstractPageResponse<D>> implements Observer<T> {

    @Override
    public final void onError(Throwable e) {
        // There is no timeout branch here, so a SocketTimeoutException falls through to onError(e,
        // msg) along with other unmatched failures.
        if (e instanceof ResponseException) {
            // 业务错误
            ResponseException ex = (ResponseException) e;
            onResponseError(ex.code(), ex.message());
        } else if (e instanceof HttpException) {
            // HTTP错误
            HttpException httpException = (HttpException) e;
            if (httpException.code()==404){
                onNotFound();
            }else {
                onHttpError(httpException);
            }

        } else {
            // 其他错误
            onError(e, e.getMessage());
        }
        // Called after each error branch because an Observable does not call onComplete once
        // onError has run.
        onComplete();
    }

    /**
     * No response code is checked here; business errors reach onResponseError only when they
     * arrive as a ResponseException through onError.
     */
    @Override
    public final void onNext(T t) {
        // 预处理
        onResponse(t);

        // 返回结果
        onSuccess(t.getData(), t.getPage(), t.getSize(), t.getTotalItem(), t.getTotalPage());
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
    protected abstract void onSuccess(List<D> data, int page, int size, long total_data, int total_page);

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

    protected void onNotFound(){

    }

}
