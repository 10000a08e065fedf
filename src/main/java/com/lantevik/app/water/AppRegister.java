/*
 * Receives broadcasts but takes no action on any intent delivered.
 */
package com.lantevik.app.water;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
