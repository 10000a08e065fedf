package com.lantevik.app.water.ui.m;

/**
 * The account the server answers a third-party (WeChat) sign-in with; Session.save stores it.
 */
public class LoginResult {

    /**
     * Where the login came from; the open id is stored per kind, NOT for a plain account.
     */
    public enum Thirdparty {
        NOT, WEIXIN
    }

    private String expert;
    private String accountId;
    private String userId;
    private String token;
    // 登录账号（手机号）
    private String account;
    private String openid;
    private Thirdparty type;

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public Thirdparty getType() {
        return type;
    }

    public void setType(Thirdparty type) {
        this.type = type;
    }
}
