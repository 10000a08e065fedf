/*
 * Keeps one process-wide map of depth factors keyed by string, shared through static methods;
 * creating an instance adds no state of its own.
 */
package com.lantevik.app.water.entity;

import java.util.concurrent.ConcurrentHashMap;

public class ZnParam {
    public static final ConcurrentHashMap<String, Float> depthFactorMap = new ConcurrentHashMap<>();
    public ZnParam(){}

    /**
     * Returns 0 for a missing key. A null key throws
     * NullPointerException from ConcurrentHashMap.
     */
    public static Float getFactor(String key){
        Float f = (float)0;
        Float stored = depthFactorMap.get(key);
        if (stored != null) {
            f = stored;
        }
        return f;
    }

    /**
     * Null keys or values are skipped without notice, because ConcurrentHashMap rejects nulls; an
     * existing key is overwritten.
     */
    public static void setFactor(String key, Float value) {
        if(key != null && value != null) {
            depthFactorMap.put(key, value);
        }
    }
}
