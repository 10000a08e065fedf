/*
 * Holds the debug_msg and error strings of an HTTP API response behind plain getters and setters.
 */
package com.lantevik.app.water.api.http.respose;

public class BaseResponse {
    private String debug_msg;
    private String error;

    public String getDebug_msg() {
        return debug_msg;
    }

    public void setDebug_msg(String debug_msg) {
        this.debug_msg = debug_msg;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
