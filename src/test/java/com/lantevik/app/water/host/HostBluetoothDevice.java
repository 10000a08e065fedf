package com.lantevik.app.water.host;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * A remote Bluetooth device whose serial-port (RFCOMM) socket reaches an instrument: each socket
 * the app opens to a device the host put an instrument behind is a new one, handed to that
 * instrument's link.
 */
@Implements(BluetoothDevice.class)
public class HostBluetoothDevice extends ShadowBluetoothDevice {
    static final Map<String, Consumer<BluetoothSocket>> RFCOMM = new ConcurrentHashMap<>();

    @RealObject
    private BluetoothDevice device;

    @Implementation
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        Consumer<BluetoothSocket> instrument = RFCOMM.get(device.getAddress());
        if (instrument == null) {
            return super.createRfcommSocketToServiceRecord(uuid);
        }
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        instrument.accept(socket);
        return socket;
    }
}
