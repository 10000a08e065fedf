package com.lantevik.app.water.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.PipedOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import device.Instrument;

/**
 * The phone's Bluetooth, switched on, with the app allowed to find and connect to nearby devices;
 * a classic instrument is paired (bonded) under its model name and its serial-port socket carries
 * the bytes both ways, the instrument's on the radio's own thread. Switching the instrument off
 * closes the socket.
 */
final class HostBluetooth {
    private HostBluetooth() {
    }

    /**
     * Grants the Bluetooth connect, scan and fine-location permissions before the adapter is
     * enabled, so the app's permission checks pass; attach() calls this again on each attach.
     */
    static BluetoothAdapter adapter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /**
     * The address must be a valid Bluetooth hardware address, as getRemoteDevice requires, and the
     * model is the name the app sees in its device list.
     */
    static Instrument attach(String model, String address) {
        BluetoothAdapter adapter = adapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(model);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        // Copies the bonded set already listed, so devices attached earlier stay bonded next to
        // this one.
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        // One thread keeps the instrument's replies in order and off the caller's thread, and it
        // runs the close step only after replies already queued.
        ExecutorService radio = Executors.newSingleThreadExecutor();
        AtomicReference<BluetoothSocket> socket = new AtomicReference<>();
        Instrument instrument = Instrument.create(model, 0, false, bytes -> radio.execute(() -> {
            try {
                shadowOf(socket.get()).getInputStreamFeeder().write(bytes);
            } catch (IOException e) {
                System.out.println(model + ": " + e.getMessage());
            }
        }));
        // Runs each time the app creates an RFCOMM socket to this address; a newer socket replaces
        // the one held.
        HostBluetoothDevice.RFCOMM.put(address, opened -> {
            socket.set(opened);
            // The overrides bypass the pipe, so it never needs connecting; writing 3 bytes from
            // offset 2 feeds bytes[2..5) to the instrument.
            shadowOf(opened).setOutputStream(new PipedOutputStream() {
                @Override
                public void write(int b) {
                    instrument.feed(new byte[]{(byte) b});
                }

                @Override
                public void write(byte[] bytes, int offset, int length) {
                    instrument.feed(Arrays.copyOfRange(bytes, offset, offset + length));
                }

                @Override
                public void flush() {
                }
            });
        });
        // Dropping the RFCOMM entry makes later sockets to this address fall back to the default
        // shadow; closing the feeder ends the app's input stream, so a blocked read returns.
        instrument.onClose(() -> radio.execute(() -> {
            HostBluetoothDevice.RFCOMM.remove(address);
            BluetoothSocket opened = socket.get();
            if (opened != null) {
                ShadowBluetoothSocket shadow = shadowOf(opened);
                try {
                    shadow.getInputStreamFeeder().close();
                    opened.close();
                } catch (IOException ignored) {
                }
            }
            // Shutdown comes last because this close task is the executor's final job.
            radio.shutdown();
        }));
        return instrument;
    }
}
