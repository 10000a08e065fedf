/*
 * Serves 3D plot data to a script in a WebView. The Java side fills the public lists and strings,
 * and the page pulls each one through the annotated getters. Each list getter copies its list into
 * the matching private array and returns it as Arrays.toString text. initDone lets the page report
 * it is ready and forwards to onDone.
 */
package com.lantevik.app.water.widget;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.Arrays;
import java.util.List;

public class Draw3DWebViewInterface {
    /**
     * The private arrays only keep the latest snapshot. Each matching list must be assigned before
     * the page calls its getter, or toArray throws NullPointerException.
     */
    private String[] map3dX;
    public List<String> map3dXList;
    private String[] map3dY;
    public List<String> map3dYList;
    private String[] map3dZ;
    public List<String> map3dZList;
    private String[] map3dValue;
    public List<String> map3dValueList;
    public String map3dOrientation;
    public String map3dSlicesAxis;
    private String[] map3dLocations;
    public List<String> map3dLocationsList;

    /**
     * Elements "1.5" and "2" come back as "[1.5, 2]" without quotes, and an empty list gives "[]",
     * so the script has to parse this text.
     */
    @JavascriptInterface
    public String get_3d_x() {
        map3dX = map3dXList.toArray(new String[map3dXList.size()]);
        Log.d("sss", "get_3d_x():" + Arrays.toString(map3dX));
        return Arrays.toString(map3dX);
    }

    @JavascriptInterface
    public String get_3d_y() {
        map3dY = map3dYList.toArray(new String[map3dYList.size()]);
        Log.d("sss", "get_3d_y():" + Arrays.toString(map3dY));
        return Arrays.toString(map3dY);
    }

    @JavascriptInterface
    public String get_3d_z() {
        map3dZ = map3dZList.toArray(new String[map3dZList.size()]);
        Log.d("sss", "get_3d_z():" + Arrays.toString(map3dZ));
        return Arrays.toString(map3dZ);
    }

    @JavascriptInterface
    public String get_3d_value() {
        map3dValue = map3dValueList.toArray(new String[map3dValueList.size()]);
        Log.d("sss", "get_3d_value():" + Arrays.toString(map3dValue));
        return Arrays.toString(map3dValue);
    }

    @JavascriptInterface
    public String get_3d_orientation() {
        Log.d("sss", "get_3d_orientation:" + map3dOrientation);
        return map3dOrientation;
    }

    /**
     * Returned exactly as set, or null if never assigned.
     */
    @JavascriptInterface
    public String get_3d_slicesAxis() {
        return map3dSlicesAxis;
    }


    @JavascriptInterface
    public String get_3d_locations() {
        map3dLocations = map3dLocationsList.toArray(new String[map3dLocationsList.size()]);
        Log.d("sss", "get_3d_locations():" + Arrays.toString(map3dLocations));
        return Arrays.toString(map3dLocations);
    }

    @JavascriptInterface
    public void initDone() {
        onDone();
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onDone() {
        //完成初始化
    }
}
