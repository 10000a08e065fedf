package com.lantevik.app.water.network.request;

import android.util.Log;

import com.aidu.adlib.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Request body for sending a verification code. It has no constructor, so every value is set
 * through setters. setSign must be called last, after appId, username, timeStamp, timeZone, type
 * and model, because it signs whatever those fields hold at that moment.
 */
public class ReqSendCode {
    /*终端类型*/
    private long terminalType = 1;
    /*应用ID*/
    private String appId;
    /*唯一标识：手机或邮箱*/
    private String username;
    /*验证码模版ID*/
    private long model;
    /*当前时间戳*/
    private String timeStamp;
    /*当前用户时区*/
    private String timeZone;
    /*验证码类型ID,1号-数字类型,2-字母类型,3-数字+字母*/
    private long type;
    /*随机验证码*/
    private String captcha;
    /*签名*/
    private String sign;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * captcha is sent in the body but is not among the signed parameters.
     */
    public String getcaptcha() {
        return captcha;
    }

    public void setcaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Unset long fields sign as "0" and terminalType as "1"; a later change to any signed field
     * leaves sign stale until this runs again.
     */
    public void setSign() {
        Map<String,String> params = new HashMap<>();
        params.put("appId",getAppId());
        params.put("username",getUsername());
        params.put("timeStamp",getTimeStamp());
        params.put("timeZone",getTimeZone());
        params.put("terminalType",""+getTerminalType());
        params.put("type",""+getType());
        params.put("model",""+getModel());
        Log.d("ReqSendCode","sign:"+params);
        try {
            String signature = SignUtils.getHmacSignature(params,"YOUR_SIGN_SECRET");
            this.sign = signature;
        }catch (Exception e){
            // A signing failure is rethrown unchecked, so the caller sees it at this call.
            throw new RuntimeException(e);
        }
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public long getModel() {
        return model;
    }

    public void setModel(long model) {
        this.model = model;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public long getTerminalType() {
        return terminalType;
    }

    /**
     * Changes a signed value, so setSign must follow.
     */
    public void setTerminalType(long terminalType) {
        this.terminalType = terminalType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
