package com.lantevik.app.water.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;

import org.robolectric.RuntimeEnvironment;

/** The phone's Bluetooth: switched on, and the app allowed to find and connect to nearby devices. */
final class HostBluetooth {
    private HostBluetooth() {
    }

    static BluetoothAdapter adapter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }
}
