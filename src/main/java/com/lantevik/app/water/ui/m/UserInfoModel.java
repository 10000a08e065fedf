/*
 * Plain holder for six profile strings: nickname, user name, company, address, e-mail and head
 * image URL. Each has a getter and a setter that store the value unchecked, so any field stays
 * null until it is set or filled from a server answer.
 */
package com.lantevik.app.water.ui.m;

/**
 * The account's profile as the server keeps it (account detail and update, WeChat profile).
 */
public class UserInfoModel {
    private String nickName;
    private String userName;
    private String companyName;
    private String address;
    private String email;
    /**
     * The profile picture's URL, held exactly as given; nothing here loads it or checks it.
     */
    private String headImgUrl;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
