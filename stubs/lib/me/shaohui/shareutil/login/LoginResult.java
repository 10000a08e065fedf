// Stand-in for ShareUtil's LoginResult (not served; a sign-in SDK): the signed-in account's token and profile.
package me.shaohui.shareutil.login;

public class LoginResult {

    public static class Token {
        private final String mOpenid;
        private final String mAccessToken;

        public Token(String openid, String accessToken) {
            mOpenid = openid;
            mAccessToken = accessToken;
        }

        public String getOpenid() {
            return mOpenid;
        }

        public String getAccessToken() {
            return mAccessToken;
        }
    }

    public static class UserInfo {
        private final String mNickname;
        private final String mHeadImageUrl;

        public UserInfo(String nickname, String headImageUrl) {
            mNickname = nickname;
            mHeadImageUrl = headImageUrl;
        }

        public String getNickname() {
            return mNickname;
        }

        public String getHeadImageUrl() {
            return mHeadImageUrl;
        }
    }

    private final Token mToken;
    private final UserInfo mUserInfo;

    public LoginResult(Token token, UserInfo userInfo) {
        mToken = token;
        mUserInfo = userInfo;
    }

    public Token getToken() {
        return mToken;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }
}
