/*
 * Both overloads find the running Application through ActivityThread and end in the text overload,
 * which posts the toast to the main looper.
 */
package com.lantevik.app.water.util;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread, shown with the application context.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        Application app = ActivityThread.currentApplication();
        // Before an application exists, or with no text, nothing is posted.
        if (app == null || msg == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
    }

    public static void showShortToast(int resId) {
        Application app = ActivityThread.currentApplication();
        if (app != null) {
            showShortToast(app.getString(resId));
        }
    }
}
