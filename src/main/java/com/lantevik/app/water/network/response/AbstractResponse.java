package com.lantevik.app.water.network.response;

/**
 * The envelope of every server answer: {"code": 0, "msg": "...", "data": ...}. code 0 means success.
 * Fields stay private because the app's Gson skips public ones.
 */
public class AbstractResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
