/*
 * Device request body that signs itself when built: the constructor stamps the current time and
 * default time zone, cleans the model name, then computes an HMAC signature over the fields
 * through SignUtils.
 */
package com.lantevik.app.water.network.request;

import android.util.Log;

import com.aidu.adlib.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class ReqDevice {
    /*应用id*/
    private String appId = "YOUR_APP_ID";
    /*当前时间戳(毫秒)*/
    private String timeStamp;
    /*当前用户时区*/
    private String timeZone;
    /*签名*/
    private String sign;
    /*终端类型*/
    private long terminalType = 1;
    /*设备型号*/
    private String deviceModel;


    public ReqDevice(String name){

        // Both prefixes are removed wherever they occur in the name, so "AIDU_X1" becomes "X1".
        deviceModel = name.replace("AIDU_","").replace("AIDU-","");
        setTimeStamp(String.valueOf(System.currentTimeMillis()));
        setTimeZone(TimeZone.getDefault().getID());
        // Must run last, since the signature reads timeStamp, timeZone and deviceModel set above.
        setSign();
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }


    /**
     * Changing a signed field through a setter does not update sign; call this again afterwards.
     * Signing errors become a RuntimeException, so a failure aborts the constructor.
     */
    public void setSign() {
        Map<String,String> params = new HashMap<>();
        params.put("appId",appId);
        params.put("timeStamp",getTimeStamp());
        params.put("timeZone",getTimeZone());
        params.put("terminalType",terminalType+"");
        params.put("deviceModel",deviceModel);
        Log.d("ReqDevice","sign:"+params);
        try {
            String signature = SignUtils.getHmacSignature(params,"YOUR_SIGN_SECRET");
            this.sign = signature;
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
