package com.lantevik.app.water.entity;

import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

public class ZnParam {
    public static final ConcurrentHashMap<String, Float> depthFactorMap = new ConcurrentHashMap<>();
    public ZnParam(){}

    /**
     * Returns 0 for a missing key, and always 0 below API 24. A null key throws
     * NullPointerException from ConcurrentHashMap.
     */
    public static Float getFactor(String key){
        Float f = (float)0;
        // getOrDefault needs API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            f = depthFactorMap.getOrDefault(key, (float)0);
        }
        return f;
    }

    /**
     * Null keys or values are skipped, because ConcurrentHashMap rejects nulls.
     */
    public static void setFactor(String key, Float value) {
        if(key != null && value != null) {
            depthFactorMap.put(key, value);
        }
    }
}
