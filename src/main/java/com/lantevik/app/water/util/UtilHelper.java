/*
 * Reads the app's own package info from the package manager to get its version name.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class UtilHelper {

    /**
     * The app's versionName, e.g. "1.2.3"; "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which carries versionName; a manifest
            // without one leaves it null.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
