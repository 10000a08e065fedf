/*
 * Callback that receives one parsed value or an error from a request.
 */
package com.lantevik.app.water.api.base;

import org.json.JSONException;

/**
 * @Description: 监听数据返回
 */

public interface ObserverResponseListener<T> {
    void onNext(T t) throws JSONException;
    void onError(Throwable e);
}
