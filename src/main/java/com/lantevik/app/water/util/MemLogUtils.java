/*
 * Provides a tag equal to the class's simple name and a logMemoryUse method with an empty body.
 */
package com.lantevik.app.water.util;

public class MemLogUtils {

    public static final String TAG = MemLogUtils.class.getSimpleName();

    public static void logMemoryUse() {
    }
}
