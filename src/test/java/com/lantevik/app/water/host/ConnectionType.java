package com.lantevik.app.water.host;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the user does to connect an instrument from the main screen: pick the connection type
 * (0 serial, 1 USB, 2 hotspot, 3 Bluetooth) and, for Bluetooth, the device in the search dialog.
 */
public final class ConnectionType {
    private ConnectionType() {
    }

    /** Taps the connection type, picks one and confirms the change when the app asks. */
    public static void choose(MainActivity main, int type) {
        main.findViewById(R.id.radioType).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstItem)).performItemClick(null, type, type);
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog confirm && confirm.isShowing()) {
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    /** Taps the device of that name in the Bluetooth search dialog. */
    public static void pickDevice(MainActivity main, String name) {
        Handset.await("the Bluetooth search dialog", 5000, () -> main.getSupportFragmentManager().findFragmentByTag("BluetoothSearchDialog") != null);
        DialogFragment search = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BluetoothSearchDialog");
        RecyclerView found = search.requireView().findViewById(R.id.rvList);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 1000);
        for (int i = 0; i < found.getChildCount(); i++) {
            View item = found.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(android.R.id.text1)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError(name + " is not in the Bluetooth search dialog");
    }
}
