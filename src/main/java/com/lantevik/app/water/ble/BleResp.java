/*
 * Decodes each BLE notification into a BaseRespose and dispatches it on its command byte. Most
 * handlers only forward the parsed response to the listener of the last request and skip when it
 * is null. Two do more: the 0x12 mode reply stores mode, version, name and device id and hands the
 * response to BleReq as the header for later requests, and the 0x19 battery reply records the
 * level per device id without any listener.
 */
package com.lantevik.app.water.ble;

import android.text.TextUtils;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.PreferencesUtils;

public class BleResp {
    public static final String TAG=BleResp.class.getSimpleName();
    public static void analysisMsg(byte[] array,BleClientListener listener){
        BaseRespose baseRespose=new BaseRespose().response(array);
        Log.d("sss","baseRespose.getCmd:"+ByteUtils.toHexString(baseRespose.getCmd()));
        byte cmd = baseRespose.getCmd();
        // Command bytes not listed here are ignored after the log line.
        switch (cmd){
            case (byte) 0x10:
            readDeviceSettingParam(baseRespose,listener);
            break;
            case 0x12:
            getModel(baseRespose,listener);
            break;
            case 0x19:
            getBattery(baseRespose);
            break;
            case 0x14:
            sendDeviceSettingParam(baseRespose,listener);
            break;
            case 0x32:
            measure(baseRespose,listener);
            break;
            case 0x30:
            checkChannel(baseRespose,listener);
            break;
            case 0x34:
            readMeasuereData(baseRespose,listener);
            break;
            case 0x01:
            deviceBusy(baseRespose,listener);
            break;
            case 0x35:
            readMeasureData(baseRespose,listener);
            break;

        }
    }
    /**
     * The parameter is read as space-separated text: mode, upgrade version, custom name, firmware
     * version. For example "M1 2.0 Tank 5" stores mode M1, name Tank and version "5-2.0", because
     * the fourth field overwrites the version saved from the second.
     */
    private static void getModel(BaseRespose baseRespose,BleClientListener listener){
        byte[] buffer = baseRespose.getParameter();
        String content = ByteUtils.byteToString(buffer);
        Log.w(TAG, String.format("dealData 0x12 - 设备型号及版本 content:%s", content));
        // Empty text stops before anything is stored, so the previous mode stays.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String[] contents = content.split(" ");
        String deviceMode = contents[0];
        IApplication.getApplication().setDeviceMode(deviceMode);
        //保存当前设备mode
        PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceMode(deviceMode);
        //清空电量映射表
        DeviceClientContainer.clearDeviceBatteryHashMap();
        //获取升级版本号deviceVer
        if (contents.length > 1) {
            String deviceVer = contents[1];
            PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceVer(deviceVer);
        }

        //获取设备名称自定义deviceName
        if (contents.length > 2) {
            String deviceName = contents[2];
            // Straight and curly single quotes are removed from the name before saving.
            deviceName = deviceName.replace("’", "")
                    .replace("‘", "")
                    .replace("'", "");
            PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceName(deviceName);
        }

        //合并升级版本号 获取固件版本号
        if (contents.length > 3) {
            String deviceVer = contents[3] + "-" + contents[1];
            PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceVer(deviceVer);
        }


        // Mode, version, name and the cleared battery map are already updated before this check,
        // so an unknown mode still changes them, but it stops the device id, the BleReq header and
        // the listener call.
        String deviceMode_deal = DeviceModeMapConfig.getMode(deviceMode);
        Log.w(TAG, String.format("dealData 0x12 设备型号及版本 deviceMode= %s, getDeviceMode=%s", deviceMode_deal, deviceMode));

        if (TextUtils.isEmpty(deviceMode_deal)) {
            //配置表内找不到模式，查询型号是否正常
            Log.w(TAG, "0x12 - 设备型号及版本 错误 deviceMode：" + deviceMode_deal);
            return;
        }

        String deviceId = ByteUtils.byteAsciiToChar(baseRespose.getDeviceNo());
        //存储deviceId
        IApplication.getApplication().setDeviceId(deviceId);
        // From here BleReq's header-based requests are enabled and built from this response.
        BleReq.setRespose(baseRespose);
        if(listener!=null){
            listener.onReadDeviceMode(baseRespose);
        }
    }
    private static void readDeviceSettingParam(BaseRespose baseRespose,BleClientListener listener){
        Log.d("sss","READ_DEVICE_SETTING_PARAM_10 content:"+ByteUtils.byteToString(baseRespose.getParameter()));
        if(listener!=null){
            listener.onReadDeviceSettingParam(baseRespose);
        }
    }
    private static void sendDeviceSettingParam(BaseRespose baseRespose,BleClientListener listener){
        if(listener!=null){
            listener.onSendDeviceSettingParam(baseRespose);
        }
    }

    /** 设备电量 */
    private static void getBattery(BaseRespose baseRespose) {
        // A missing or empty parameter stores 0; otherwise the first byte, taken as a signed
        // value, replaces any earlier reading under the same device id.
        byte[] parameter = baseRespose.getParameter();
        byte battery = (byte)0;
        if(parameter!=null && parameter.length>0){
            battery=parameter[0];
        }
        String deviceId = ByteUtils.byteAsciiToChar(baseRespose.getDeviceNo());
        String log = "getBattery:"+deviceId+"="+battery+"%";
        Log.d("sss", log);
        DeviceClientContainer.DeviceBatteryHashMap.put(deviceId,(int)battery);
    }

    private static void readMeasuereData(BaseRespose baseRespose,BleClientListener listener){

        if(listener!=null){
            listener.onReadMeasuereData(baseRespose);
        }
    }
    private static void deviceBusy(BaseRespose baseRespose,BleClientListener listener){
        if(listener!=null){
            listener.onDeviceBusy(baseRespose);
        }
    }
    private static void checkChannel(BaseRespose baseRespose,BleClientListener listener) {
        if(listener!=null){
            listener.onCheckChannel(baseRespose);
        }
    }
    private static void measure(BaseRespose baseRespose,BleClientListener listener) {
        if(listener!=null){
            listener.onMeasure(baseRespose);
        }
    }
    private static void readMeasureData(BaseRespose baseRespose,BleClientListener listener) {
        if(listener!=null) {
            listener.onReadMeasureData(baseRespose);
        }
    }
}
