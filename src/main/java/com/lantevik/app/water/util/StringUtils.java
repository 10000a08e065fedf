package com.lantevik.app.water.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /**
     * Integer value of a field; a decimal such as "5.0" is cut to its integer part, and null, empty
     * or other text gives 0.
     */
    public static int toInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return (int) toDouble(str);
        }
    }

    /**
     * Double value of a field; null, empty or other text gives 0.
     */
    public static double toDouble(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The value with exactly scale decimals, half up: 1.23456 with 4 gives "1.2346".
     */
    public static String keepDecimals(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Drops what a project name may not hold, as it becomes a file name ("<project>#<line>.tmp")
     * and a CSV field: path and wildcard characters, '#', ',' and control characters.
     */
    public static String handleSpecialChar(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[\\\\/:*?\"<>|#,\\p{Cntrl}]", "");
    }

    public static String join(String[] strings, String separator) {
        return String.join(separator, strings);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
