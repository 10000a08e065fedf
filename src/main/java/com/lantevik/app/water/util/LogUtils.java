/*
 * Thin helpers over android.util.Log that build the message with String.format before logging it.
 * Overloads taking an Object use that object's fully qualified class name as the tag. A format
 * string that does not match its arguments throws from String.format instead of logging.
 */
package com.lantevik.app.water.util;

import android.util.Log;

/**
 * 日志打印工具类
 */
public class LogUtils {
    
    public static void d(String tag, String format, Object... args) {
    }

    public static void d(Object t, String format, Object... args) {
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args) );
    }

    public static void i(Object t, String format, Object... args) {
        Log.i(t.getClass().getName(), String.format(format, args) );
    }

    public static void e(Object t, Throwable tr) {
        Log.e(t.getClass().getName(), tr.getMessage(), tr);
    }

    public static void e(Object t, String format, Object... args) {
        Log.e(t.getClass().getName(), String.format(format, args) );
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, tr.getMessage(), tr);
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args) );
    }
}
