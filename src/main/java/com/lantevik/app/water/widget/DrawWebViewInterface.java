/*
 * Base bridge giving three axis lists and an orientation string to a WebView script, and
 * DrawAIWebViewInterface extends it. Each axis getter copies its list into the public array and
 * returns it as Arrays.toString text.
 */
package com.lantevik.app.water.widget;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.Arrays;
import java.util.List;

public class DrawWebViewInterface {
    public List<String> xAxisList;
    public List<String> yAxisList;
    public List<String> zAxisList;

    public String orientation;


    /**
     * Null until the matching get_array_* call, and each call replaces it with a fresh snapshot.
     */
    public String[] xAxisDatas;
    public String[] yAxisDatas;
    public String[] zAxisDatas;

    /**
     * Elements "7" and "8" give "[7, 8]", and an empty list gives "[]".
     */
    @JavascriptInterface
    public String get_array_x() {
        xAxisDatas = xAxisList.toArray(new String[xAxisList.size()]);
        Log.d("sss", "get_array_x():" + Arrays.toString(xAxisDatas));
        return Arrays.toString(xAxisDatas);
    }

    @JavascriptInterface
    public String get_array_y() {
        yAxisDatas = yAxisList.toArray(new String[yAxisList.size()]);
        Log.d("sss", "get_array_y():" + Arrays.toString(yAxisDatas));
        return Arrays.toString(yAxisDatas);
    }

    @JavascriptInterface
    public String get_array_z() {
        zAxisDatas = zAxisList.toArray(new String[zAxisList.size()]);
        Log.d("sss", "get_array_z():" + Arrays.toString(zAxisDatas));
        return Arrays.toString(zAxisDatas);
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
     * Empty hook that runs through initDone when the script reports it is ready.
     */
    public void onDone() {
        //完成初始化
    }
}
