/*
 * Callback that receives either a result string or an error message.
 */
package com.lantevik.app.water.network.call;

public interface SuccessCallBack {
    void onSuccess(String str);
    void onFailed(String error);
}
