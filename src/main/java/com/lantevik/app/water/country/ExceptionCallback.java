package com.lantevik.app.water.country;

import java.io.IOException;

import org.json.JSONException;

/**
 * Parse failures and read failures arrive through separate callbacks, and implementations must
 * handle both.
 */
public abstract class ExceptionCallback {
    /**
     * 解析出错的时候回调的抽象方法
     *
     * @param e JSONException
     */
    public abstract void onJSONException(JSONException e);

    /**
     * 读取出错的时候回调的抽象方法
     *
     * @param e IOException
     */
    public abstract void onIOException(IOException e);
}
