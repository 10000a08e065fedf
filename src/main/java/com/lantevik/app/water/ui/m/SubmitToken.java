package com.lantevik.app.water.ui.m;

/**
 * A one-time form token (misc/submit_token, answered bare, not in the envelope); it is sent back
 * as the query parameter key=value.
 */
public class SubmitToken {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
