/*
 * Turns battery broadcasts into a whole percentage and stores it in
 * DeviceClientContainer.DeviceBatteryHashMap under the key "SYSTEM", where other code can read the
 * phone's level.
 */
package com.lantevik.app.water.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.lantevik.app.water.constant.DeviceClientContainer;

public class BatteryLevelReceiver extends BroadcastReceiver {

    private int batteryPct;//电池

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Divides as a float and then truncates, so level 45 of scale 100 gives 45 and level 1
            // of scale 3 gives 33; if both extras are missing, -1 / -1 gives 100.
            this.batteryPct = (int) (level / (float) scale * 100);
            setData();
        }
    }

    public void setData(){
        // Overwrites the previous value, so the map always holds the latest reading.
        DeviceClientContainer.DeviceBatteryHashMap.put("SYSTEM", batteryPct);
    }
}
