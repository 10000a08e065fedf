/*
 * Sleeps the calling thread for ms milliseconds; an interrupt is printed and swallowed.
 */
package com.lantevik.app.water.util;

public class TimeUtils {

    public static void dalay(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
