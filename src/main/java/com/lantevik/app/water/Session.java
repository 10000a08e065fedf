/*
 * Stores login session data in Android SharedPreferences under two files: SESSION_NAME holds
 * account, user, expert, token, phone, per-platform open ids, the WeChat-login flag and the
 * privacy flag, while SESSION_NAME2 holds image and saved account values. Every accessor is static
 * and opens the file from the given Context on each call, so none of them needs the instance from
 * getInstance. Writes use apply(), which updates the in-memory values at once and saves to disk in
 * the background, so a getter right after a setter sees the new value. clear() and save() empty
 * only the first file.
 */
package com.lantevik.app.water;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lantevik.app.water.ui.m.LoginResult;
import com.tencent.bugly.crashreport.CrashReport;

public class Session {

    private static final String SESSION_NAME = "_session";
    private static final String ACCOUNTID = "_accountId";
    private static final String USERID = "_userId";
    private static final String EXPERT = "_expert";
    private static final String TOKEN = "_token";
    private static final String PHONE = "_phone";
    private static final String OPENID_PRE = "_openid_";
    private static final String FromWXLogin="FromWXLogin";
    private static final String SESSION_NAME2 = "_session2";
    private static final String OtherAPPSaveImg = "OtherAPPSaveImg";
    private static final String OtherAPPLastImgName = "OtherAPPLastImgName";
    private static final String AccountAndPassword = "AccountAndPassword";
    private static final String PrivacyAgree = "PrivacyAgree";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile Session INSTANCE = null;

    private Session() {

    }

    public static Session getInstance() {
        if (INSTANCE == null) {
            synchronized (Session.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Session();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Clears only when isLogin is true; clearing then removes every key in the file, including
     * PrivacyAgree and FromWXLogin.
     */
    public static void clear(Context context) {
        if (isLogin(context)) {
            context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    public static void save(Context context, String expert, String accountid, String userId, String token, String phone, String openId, LoginResult.Thirdparty thirdparty) {
        // The editor clear() below empties the file even when this call skipped clearing because
        // no one was logged in.
        clear(context);
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        // A null platform is stored as NOT, so its open id goes under "_openid_NOT".
        if (thirdparty == null) {
            thirdparty = LoginResult.Thirdparty.NOT;
        }
        preferences.edit().clear().putString(ACCOUNTID, accountid)
                .putString(EXPERT, expert)
                .putString(USERID, userId)
                .putString(TOKEN, token)
                .putString(PHONE, phone)
                .putString(OPENID_PRE + thirdparty.name(), openId).apply();
        // Tags later Bugly crash reports with this user id.
        CrashReport.setUserId(userId);
    }

    public static String getExpert(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return preferences.getString(EXPERT, "");
    }

    public static String getUserId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return preferences.getString(USERID, "");
    }

    public static String getAccountId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return preferences.getString(ACCOUNTID, "");
    }

    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return preferences.getString(TOKEN, "");
    }

    /**
     * The key is the prefix plus the enum constant name; a null thirdparty throws
     * NullPointerException at name().
     */
    public static void setOpenId(Context context, String openId, LoginResult.Thirdparty thirdparty) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(OPENID_PRE + thirdparty.name(), openId).apply();
    }

    public static String getOpenId(Context context, LoginResult.Thirdparty thirdparty) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return preferences.getString(OPENID_PRE + thirdparty.name(), "");
    }

    public static void setPhone(Context context, String phone) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(PHONE, phone).apply();
    }

    public static String getPhone(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return preferences.getString(PHONE, "");
    }

    public static void setFromWXLogin(Context context, String fromWXLogin) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(FromWXLogin, fromWXLogin).apply();
    }

    public static String getFromWXLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        // Returns "0" when the flag was never set or the file was cleared.
        return preferences.getString(FromWXLogin, "0");
    }

    /**
     * Logged in only when both account id and token are non-empty; a missing key reads as "" from
     * the getters and counts as logged out.
     */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getAccountId(context))
                && !TextUtils.isEmpty(getToken(context));
    }

    /**
     * Kept in SESSION_NAME2, so clear() and save() leave it in place.
     */
    public static void setOtherAPPSaveImg(Context context, String OtherAPPSaveImg2) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME2, Context.MODE_PRIVATE);
        preferences.edit().putString(OtherAPPSaveImg, OtherAPPSaveImg2).apply();
    }

    public static String getOtherAPPSaveImg(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME2, Context.MODE_PRIVATE);
        return preferences.getString(OtherAPPSaveImg, "");
    }

    public static void setOtherAPPLastImgName(Context context, String OtherAPPLastImgName2) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME2, Context.MODE_PRIVATE);
        preferences.edit().putString(OtherAPPLastImgName, OtherAPPLastImgName2).apply();
    }

    public static String getOtherAPPLastImgName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME2, Context.MODE_PRIVATE);
        return preferences.getString(OtherAPPLastImgName, "");
    }

    public static void setAccountAndPassword(Context context, String AccountAndPassword2) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME2, Context.MODE_PRIVATE);
        preferences.edit().putString(AccountAndPassword, AccountAndPassword2).apply();
    }

    public static String getAccountAndPassword(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME2, Context.MODE_PRIVATE);
        return preferences.getString(AccountAndPassword, "");
    }

    /**
     * Kept in SESSION_NAME, so clear() on a logged-in session, or any save(), resets it to false.
     */
    public static void setPrivacyAgree(Context context, boolean PrivacyAgree2) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(PrivacyAgree, PrivacyAgree2).apply();
    }

    public static boolean getPrivacyAgree(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(PrivacyAgree, false);
    }


}
