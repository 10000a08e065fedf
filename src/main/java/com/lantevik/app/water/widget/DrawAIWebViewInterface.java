/*
 * Adds AI chart values to the axis bridge. Region count, low and high values and a description go
 * from Java to the page, and the page's JSON result comes back through get_ai_result.
 */
package com.lantevik.app.water.widget;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class DrawAIWebViewInterface extends DrawWebViewInterface {
    public String area;
    public String desc;
    public String min;
    public String max;
    public String jsonStr;

    /**
     * Copies only the three list references, so both objects share the same lists. Orientation is
     * not copied, and the method returns this.
     */
    public DrawAIWebViewInterface fromDrawWebViewInterface(DrawWebViewInterface dwvi) {
        xAxisList = dwvi.xAxisList;
        yAxisList = dwvi.yAxisList;
        zAxisList = dwvi.zAxisList;
        return this;
    }


    @JavascriptInterface
    public String get_area_count() {
        Log.d("DrawAIWebViewInterface", "get_area_count: " + area);
        return area;
    }

    @JavascriptInterface
    public String get_low_value() {
        Log.d("DrawAIWebViewInterface", "get_low_value: " + min);
        return min;
    }

    @JavascriptInterface
    public String get_high_value() {
        Log.d("DrawAIWebViewInterface", "get_high_value: " + max);
        return max;
    }

    /**
     * Despite its name, the script calls this to pass a value in, which is stored in jsonStr.
     */
    @JavascriptInterface
    public void get_ai_result(String json) {
        Log.d("DrawAIWebViewInterface", "get_ai_result: " + json);
        jsonStr = json;
    }

    /**
     * getDesc runs twice per call, once for the log and once for the return, so an override should
     * return the same value both times.
     */
    @JavascriptInterface
    public String get_descStr() {
        Log.d("DrawAIWebViewInterface", "get_descStr: " + getDesc());
        return getDesc();
    }

    public String getDesc() {
        return "";
    }


}
