/*
 * Forwards version lookups to UtilHelper.getVersionName, keeping its empty-string fallback.
 */
package com.lantevik.app.water.util;

import android.content.Context;

public class Utils {

    public static String getVersion(Context context) {
        return UtilHelper.getVersionName(context);
    }
}
