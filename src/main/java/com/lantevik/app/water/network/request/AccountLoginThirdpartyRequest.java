package com.lantevik.app.water.network.request;

/**
 * Signs in with, or binds, a third-party account: its kind, the open id it gave and its access
 * token. Sent as JSON {type, id, token}.
 */
public class AccountLoginThirdpartyRequest {

    public enum Thirdparty {
        WEIXIN
    }

    private Thirdparty type;
    private String id;
    private String token;

    public Thirdparty getType() {
        return type;
    }

    public void setType(Thirdparty type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
