/*
 * Debounces taps with one shared timestamp: returns true within 1000 ms of the last accepted
 * click, and only an accepted click resets the window.
 */
package com.lantevik.app.water.util;

public class FastClickUtils {
    public static final String TAG = FastClickUtils.class.getSimpleName();

    private static long lastClickTime = 0;

    public static boolean isFastClick(){
        long curTime = System.currentTimeMillis();
        if (curTime-lastClickTime>1000){
            lastClickTime = curTime;
            return false;
        }
        return true;
    }
}
