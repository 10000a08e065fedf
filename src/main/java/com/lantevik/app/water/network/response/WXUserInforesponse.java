package com.lantevik.app.water.network.response;

/**
 * WeChat's bare answer to sns/userinfo: the avatar URL and nickname, under WeChat's own field
 * names.
 */
public class WXUserInforesponse {
    private String headimgurl;
    private String nickname;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
