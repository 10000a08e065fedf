/*
 * A plain bean with four profile strings, each with a getter and setter that store and return the
 * value unchanged.
 */
package com.lantevik.app.water.network.request;

/**
 * The profile fields the user edits (account/accountUpdate).
 */
public class ReqAccountUpdate {
    /**
     * All four start null. A caller sets only the ones it fills in, and the rest stay null in the
     * object.
     */
    private String nickName;
    private String userName;
    private String companyName;
    private String address;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
