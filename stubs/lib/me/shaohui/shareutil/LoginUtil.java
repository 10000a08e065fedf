// Stand-in for ShareUtil's LoginUtil (not served; a sign-in SDK): signs in as a local test identity, made once and kept.
package me.shaohui.shareutil;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import me.shaohui.shareutil.login.LoginListener;
import me.shaohui.shareutil.login.LoginResult;

public final class LoginUtil {

    private static final String PREFS = "shareutil_test_identity";

    private LoginUtil() {
    }

    /** Reports success after the caller returns, with the same openid and token on every sign-in; the profile has a nickname and no picture. */
    public static void login(Activity activity, int platform, LoginListener listener) {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openid = prefs.getString("openid", null);
        String accessToken = prefs.getString("access_token", null);
        if (openid == null || accessToken == null) {
            openid = "test-" + UUID.randomUUID().toString().replace("-", "");
            accessToken = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("openid", openid).putString("access_token", accessToken).apply();
        }
        LoginResult result = new LoginResult(new LoginResult.Token(openid, accessToken),
                new LoginResult.UserInfo("Test user", ""));
        new Handler(Looper.getMainLooper()).post(() -> listener.loginSuccess(result));
    }
}
