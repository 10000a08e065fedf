/*
 * Tracks, in one static list, TextViews whose selected state marks the current choice. init must
 * run before refresh or highLight, which otherwise hit a null list.
 */
package com.lantevik.app.water.constant;

import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FragmentLayoutCache {
    /**
     * 缓存ui控制选中标识
     */
    public static List<TextView> btList;

    public static void init() {
        Log.w("FragmentCache", "init.....");
        btList = new ArrayList<>();
    }

    public static void refresh() {
        if (btList.size() > 0) {
            for (TextView v : btList) {
                v.setSelected(false);
            }
        }
    }

    public static void highLight(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        btList.get(index).setSelected(true);
    }

}
