/*
 * A plain bean of three session strings with getters and setters that store and return values
 * unchanged.
 */
package com.lantevik.app.water.ui.m;

/**
 * The session the server answers an account login (account/login) with.
 */
public class LoginRes {
    /**
     * No constructor sets these and the setters do no checks, so any of the three may be null if
     * never set.
     */
    private String accountId;
    private String userId;
    private String token;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
