/*
 * Maps raw device model codes to a public model name and a display-name string resource.
 * getOutDeviceModel normalizes a code by rewriting fixed substrings. getShowNameRes normalizes
 * both the input and every known raw code through that same method before comparing, so raw and
 * already-normalized forms of a model match alike. getShowNameString uses the resource when one is
 * found and otherwise shows the input text as it is.
 */
package com.lantevik.app.water.util;

import android.content.Context;

import com.lantevik.app.water.R;

public class DeviceModelUtils {
    /**
     * 获取对外型号名称
     */
    public static String getOutDeviceModel(String deviceModel) {
        // Null or empty input gives "", so getShowNameRes never dereferences null.
        if (deviceModel == null || deviceModel.isEmpty()) {
            return "";
        }

        // The replacements run in order. For example, "AIDU_ADMT1_300SX" becomes
        // "AIDU-ADMT1-300SX", then "ADMT1-300SX", then "ADMT-300SX", and the SX step below makes
        // it "ADMT-300S-X".
        deviceModel = deviceModel.replace("_", "-");
        deviceModel = deviceModel.replace("AIDU-", "");
        deviceModel = deviceModel.replace("ADMT1-", "ADMT-");

        //S-X型号修改
        if (deviceModel.endsWith("SX")) {
            deviceModel = deviceModel.replace("SX", "S-X");
        } else if (deviceModel.equals("ADMT-180ZNX")
                || deviceModel.equals("ADMT-200ZNX")
                || deviceModel.equals("ADMT-300ZNX")
                || deviceModel.equals("ADMT-400ZNX")
                || deviceModel.equals("ADMT-600ZNX")
                || deviceModel.equals("ADMT-800ZNX")
                || deviceModel.equals("ADMT-900ZNX")
                || deviceModel.equals("ADMT-1200ZNX")) {
            // Only these eight ZNX codes lose the X, so each one normalizes to the same text as
            // its ZN counterpart.
            deviceModel = deviceModel.replace("ZNX", "ZN");
        }

        return deviceModel;
    }

    /**
     * Returns the string resource id of the model's display name, or 0 when no group matches. The
     * first matching branch wins.
     */
    public static int getShowNameRes(String deviceModel) {
        int showDeviceModel = 0;

        deviceModel = getOutDeviceModel(deviceModel);
        // Each known code is normalized the same way as the input, so a list entry matches both
        // its raw and its normalized spelling.
        if (deviceModel.equals(getOutDeviceModel("ADMT-3H"))
                || deviceModel.equals(getOutDeviceModel("ADMT-3HT2"))
                || deviceModel.equals(getOutDeviceModel("ADMT-3HT3"))
                || deviceModel.equals(getOutDeviceModel("ADMT-8HT2"))
                || deviceModel.equals(getOutDeviceModel("ADMT-8HT3"))) {
            showDeviceModel = R.string.device_name_admt_38h;
        } else if (deviceModel.equals(getOutDeviceModel("ADMT-180ZN"))
                || deviceModel.equals(getOutDeviceModel("ADMT-200ZN"))
                || deviceModel.equals(getOutDeviceModel("ADMT-300ZN"))
                || deviceModel.equals(getOutDeviceModel("ADMT-400ZN"))
                || deviceModel.equals(getOutDeviceModel("ADMT-600ZN"))
                || deviceModel.equals(getOutDeviceModel("ADMT-800ZN"))
                || deviceModel.equals(getOutDeviceModel("ADMT-900ZN"))
                || deviceModel.equals(getOutDeviceModel("ADMT-1200ZN"))
                || deviceModel.equals(getOutDeviceModel("ADMT-180ZNX"))
                || deviceModel.equals(getOutDeviceModel("ADMT-200ZNX"))
                || deviceModel.equals(getOutDeviceModel("ADMT-300ZNX"))
                || deviceModel.equals(getOutDeviceModel("ADMT-400ZNX"))
                || deviceModel.equals(getOutDeviceModel("ADMT-600ZNX"))
                || deviceModel.equals(getOutDeviceModel("ADMT-800ZNX"))
                || deviceModel.equals(getOutDeviceModel("ADMT-900ZNX"))
                || deviceModel.equals(getOutDeviceModel("ADMT-1200ZNX"))) {
            showDeviceModel = R.string.device_name_admt_zn;
        } else if (deviceModel.equals(getOutDeviceModel("ADZN300"))
                || deviceModel.equals(getOutDeviceModel("ADZN600"))
                || deviceModel.equals(getOutDeviceModel("ADZN1200"))
                || deviceModel.equals(getOutDeviceModel("ADZN3000"))) {
            showDeviceModel = R.string.device_name_admt_adzn;
        } else if (deviceModel.equals(getOutDeviceModel("AIDU_ADMT_200S_Y"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT_300S_Y"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_150SX"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_300SX"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_400SX"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_600SX"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_1200SX"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_3000SX"))) {
            showDeviceModel = R.string.device_name_admt_sx;
        } else if (deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_300SX_16D"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_500SX_16D"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_1200SX_16D"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_2000SX_16D"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_3000SX_16D"))) {
            showDeviceModel = R.string.device_name_admt_sx_16;
        } else if (deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_400SX_32D"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_600SX_32D"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_1200SX_32D"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_3000SX_32D"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_4000SX_32D"))) {
            showDeviceModel = R.string.device_name_admt_sx_32;
        } else if (deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_200AX"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_500AX"))) {
            showDeviceModel = R.string.device_name_admt_ax;
        } else if (deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_200AX_16D"))
                || deviceModel.equals(getOutDeviceModel("AIDU_ADMT1_500AX_16D"))) {
            showDeviceModel = R.string.device_name_admt_ax_16;
        } else if (deviceModel.equals(getOutDeviceModel("ADMT-5HE"))
                || deviceModel.equals(getOutDeviceModel("ADMT-10HE"))) {
            showDeviceModel = R.string.device_name_admt_gold_multiple;
        }
        return showDeviceModel;
    }

    /**
     * 获取展示的设备名称字符串
     */
    public static String getShowNameString(Context context, String deviceModel) {
        String deviceName = deviceModel; //未定义就原样返回

        int resId = getShowNameRes(deviceModel);
        if (resId != 0) {
            // The text is looked up through LanguageHelper with the locale of the context's
            // current configuration.
            deviceName = LanguageHelper.getStringForLocale(context, resId, context.getResources().getConfiguration().locale);
        }

        return deviceName;
    }

}
