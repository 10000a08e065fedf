/*
 * Request body for adding a device. Like the device request, it fills the time stamp and time zone
 * at construction and signs itself, but it also carries a device name and a display name. With no
 * setters, every signed field is fixed once the constructor ends.
 */
package com.lantevik.app.water.network.request;

import android.util.Log;

import com.aidu.adlib.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class ReqDeviceAdd {
    /*应用id*/
    private String  appId = "YOUR_APP_ID";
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
    /*设备名称*/
    private String deviceName;
    /*设备展示名称*/
    private String showName;

    public ReqDeviceAdd(String deviceModel,String deviceName,String showName){
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
        this.showName = showName;
        this.timeStamp = String.valueOf(System.currentTimeMillis());
        this.timeZone = TimeZone.getDefault().getID();
        // Called after all fields are assigned because the signature reads them.
        setSign();
    }

    public String getTimeStamp() {
        return timeStamp;
    }


    public String getSign() {
        return sign;
    }

    /**
     * showName is sent in the body but is not one of the signed parameters, so it is not covered
     * by the signature. terminalType is signed as its decimal text, "1" by default.
     */
    public void setSign() {
        Map<String,String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("timeStamp",getTimeStamp());
        params.put("timeZone",getTimeZone());
        params.put("terminalType",getTerminalType()+"");
        params.put("deviceName",getDeviceName());
        params.put("deviceModel",getDeviceModel());
        Log.d("ReqDeviceAdd","sign:"+params);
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

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getShowName() {
        return showName;
    }

    public long getTerminalType() {
        return terminalType;
    }
}
