/*
 * Dispatches a command byte to the matching UsbClientZn request on a pool thread, so the caller
 * never waits for the USB send. Each call builds a new UsbClientZn around the given client, and
 * unknown command bytes do nothing.
 */
package com.lantevik.app.water.usbsever;

import android.text.TextUtils;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.google.gson.Gson;

public class UsbServerZn {
    private static String TAG = UsbServerZn.class.getSimpleName();

    /**
     * client must be non-null, because every handled case calls into it; a null client throws
     * inside the pool task rather than in the caller. param is used only by 0x14, 0x24 and 0x32.
     */
    public static void sendCmd(UsbClient client, byte cmd, byte[] param, IClientMessage callBack) {
        BizThreadPoolUtils.execute(new Thread(new Runnable() {
            @Override
            public void run() {
                switch (cmd) {

                    case 0x14: //设备设置配置
                        Log.w(TAG, "SET_DEVICE_SETTING_PARAM_14 0x14 param＝"+param);
                        new UsbClientZn(client).setParamWithParam(callBack, param);//写入配置参数
                        // Logged after the send, so the channel id shown is whatever the shared
                        // response object holds at that moment.
                        Log.w(TAG, "sendCmd client: " + client.getDeviceId() + ", channelId= " + client.getRespose().getChannelId());
                        break;

                    case 0x31:
                        new UsbClientZn(client).updateChannel(callBack);//更新通道

                        break;
                    case 0x30:
                        new UsbClientZn(client).checkChannel(callBack);//检测通道id

                        break;
                    case 0x36:
                        new UsbClientZn(client).stopMeasure(callBack);//停止测量

                        break;

                    case 0x24:
                        new UsbClientZn(client).fwUpdate(callBack, param);//固件升级

                        break;

                    case 0x32:

                        // The stored device config is parsed from JSON when present; when it is
                        // empty, a default DeviceConfig is used.
                        String configJson = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceConfig();
                        Log.w(TAG, "configJson= " + configJson);
                        DeviceConfig deviceConfig = new DeviceConfig();
                        if (!TextUtils.isEmpty(configJson)) {
                            deviceConfig = new Gson().fromJson(configJson, DeviceConfig.class);
                        }

                        // The first byte of param selects the channel, which readData requires.
                        new UsbClientZn(client).readData(callBack,param); // 数据采集
                        Log.w(TAG, "send client_id:" + client.getDeviceId());

                        break;


                    default:
                        break;
                }
            }
        }));
    }
}
