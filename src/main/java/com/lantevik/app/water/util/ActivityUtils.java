package com.lantevik.app.water.util;

import android.app.Activity;

public class ActivityUtils {

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
