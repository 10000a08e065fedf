// Stand-in for ShareUtil's ShareConfig (not served; a sign-in and share SDK): the platform app ids, kept as given.
package me.shaohui.shareutil;

public class ShareConfig {

    private String mQqId;
    private String mWxId;
    private String mWxSecret;

    public static ShareConfig instance() {
        return new ShareConfig();
    }

    public ShareConfig qqId(String id) {
        mQqId = id;
        return this;
    }

    public ShareConfig wxId(String id) {
        mWxId = id;
        return this;
    }

    public ShareConfig wxSecret(String secret) {
        mWxSecret = secret;
        return this;
    }
}
