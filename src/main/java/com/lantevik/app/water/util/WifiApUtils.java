/*
 * Reads the Wi-Fi hotspot state by calling WifiManager's getWifiApState through reflection; one
 * method returns the raw state, the other compares it with the WIFI_AP_STATE_ENABLED field.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.lantevik.app.water.IApplication;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WifiApUtils {

    /**
     * Uses the application context, so it needs no caller context; any reflective failure or null
     * result returns the fallback 4.
     */
    public static int getWifiApState() {
        WifiManager mWifiManager = (WifiManager) IApplication
                .getApplication().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        Method method = null;
        try {
            method = mWifiManager.getClass().getMethod("getWifiApState");
            return (Integer) method.invoke(mWifiManager);
        } catch (Exception e) {
            // 状态未知
            return 4;
        }
    }

    /**
     * 获取状态
     *
     * @param context
     * @return true热点已经开启 false 热点关闭
     */
    public static boolean isWifiApOpen(Context context) {
        // Only the four listed reflection exceptions become false; others, such as a null state
        // failing to unbox, propagate to the caller.
        try {
            WifiManager manager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // getDeclaredMethod and getDeclaredField search only the runtime class itself, not its
            // superclasses.
            Method method = manager.getClass().getDeclaredMethod(
                    "getWifiApState");
            int state = (Integer) method.invoke(manager);
            Field field = manager.getClass().getDeclaredField(
                    "WIFI_AP_STATE_ENABLED");
            int value = (Integer) field.get(manager);
            if (state == value) {
                return true;
            } else {
                return false;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }
}
