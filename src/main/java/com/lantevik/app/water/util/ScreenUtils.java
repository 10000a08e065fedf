/*
 * Reads the orientation and dimension resources through a context's resources.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtils {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * A dimension resource in whole pixels.
     */
    public static int getDimenPx(Context context, int dimenResId) {
        // getDimensionPixelSize rounds the scaled size to whole pixels and keeps a non-zero size
        // at least one pixel.
        return context.getResources().getDimensionPixelSize(dimenResId);
    }
}
