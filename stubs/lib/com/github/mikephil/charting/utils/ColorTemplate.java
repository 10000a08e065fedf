// Stand-in for MPAndroidChart's ColorTemplate (not served): colours from hex text.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    private ColorTemplate() {
    }

    /** "#rrggbb", or the short form "#rgb" (each digit doubled), as an opaque colour. */
    public static int rgb(String hex) {
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        if (digits.length() == 3) {
            digits = new String(new char[]{digits.charAt(0), digits.charAt(0),
                    digits.charAt(1), digits.charAt(1), digits.charAt(2), digits.charAt(2)});
        }
        return Color.parseColor("#" + digits.substring(digits.length() - 6));
    }
}
