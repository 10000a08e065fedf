/*
 * Hands line chart data to a script in a WebView. The caller fills the lists and scalar strings,
 * and the page reads them through the annotated getters. initDone forwards the page's ready signal
 * to onDone.
 */
package com.lantevik.app.water.widget;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.Arrays;
import java.util.List;

public class DrawLineViewInterface {
    public List<String> xList;
    public List<String> yList;
    public List<String> zList;
    public String lineCount;
    public String lowValue;
    public String highValue;
    public String orientation;


    /**
     * Public snapshots that each get_line_* call replaces. Each stays null until the script has
     * called its getter.
     */
    public String[] xDatas;
    public String[] yDatas;
    public String[] zDatas;

    /**
     * Each list must be assigned first, or toArray throws NullPointerException. Elements "3" and
     * "4.2" return "[3, 4.2]".
     */
    @JavascriptInterface
    public String get_line_x() {
        xDatas = xList.toArray(new String[xList.size()]);
        Log.d("sss", "get_line_x():" + Arrays.toString(xDatas));
        return Arrays.toString(xDatas);
    }

    @JavascriptInterface
    public String get_line_y() {
        yDatas = yList.toArray(new String[yList.size()]);
        Log.d("sss", "get_line_y():" + Arrays.toString(yDatas));
        return Arrays.toString(yDatas);
    }

    @JavascriptInterface
    public String get_line_z() {
        zDatas = zList.toArray(new String[zList.size()]);
        Log.d("sss", "get_line_z():" + Arrays.toString(zDatas));
        return Arrays.toString(zDatas);
    }

    /**
     * These return the field as set, including null when unassigned.
     */
    @JavascriptInterface
    public String get_line_count() {
        return lineCount;
    }

    @JavascriptInterface
    public String get_low_value() {
        return lowValue;
    }

    @JavascriptInterface
    public String get_high_value() {
        return highValue;
    }

    @JavascriptInterface
    public String get_orientation() {
        Log.d("sss", "get_orientation:" + orientation);
        return orientation;
    }

    @JavascriptInterface
    public void initDone() {
        onDone();
    }


    /**
     * Override this to react once the page reports it is ready.
     */
    public void onDone() {
        //完成初始化
    }
}
