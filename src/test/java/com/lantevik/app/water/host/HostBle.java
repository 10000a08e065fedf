/*
 * Builds a BLE device in Robolectric's Bluetooth shadows and ties it to an Instrument engine. When
 * the app connects, a GATT connection interceptor records the app's callback and puts a relay in
 * its place. The relay hands written bytes to the instrument, and the instrument's frames come
 * back as notifications on a single-thread executor. Connection state changes reach the app
 * through the main looper.
 */
package com.lantevik.app.water.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import device.Instrument;

/**
 * A BLE instrument as the phone's radio gives it: it shows up in a BLE scan under its model name;
 * once the app connects it offers one service with a write and a notify characteristic. Every
 * write is handed to the stand-in and every frame it sends comes back as a notification, on the
 * radio's own thread. Switching the stand-in off drops the connection.
 */
final class HostBle {
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    private HostBle() {
    }

    static Instrument attach(String model, String address) {
        BluetoothAdapter adapter = HostBluetooth.adapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(model);
        Handler main = new Handler(Looper.getMainLooper());
        ExecutorService radio = Executors.newSingleThreadExecutor();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        // These are one-element arrays so that the lambdas, built before any connection exists,
        // can read the gatt and callback the interceptor fills in later.
        BluetoothGatt[] connection = new BluetoothGatt[1];
        BluetoothGattCallback[] app = new BluetoothGattCallback[1];
        // Frames run in order on the single radio thread rather than on the instrument's own
        // calling thread.
        Instrument instrument = Instrument.create(model, 0, true, frame -> radio.execute(() -> {
            notify.setValue(frame);
            app[0].onCharacteristicChanged(connection[0], notify);
        }));
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt radioSide = shadowOf(gatt);
            connection[0] = gatt;
            // The app's callback has to be read before setGattCallback replaces it with the relay
            // below; read afterwards, the relay would forward to itself.
            app[0] = radioSide.getGattCallback();
            radioSide.addDiscoverableService(service);
            radioSide.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    app[0].onConnectionStateChange(gatt, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    app[0].onServicesDiscovered(gatt, status);
                }

                @Override
                public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                    app[0].onMtuChanged(gatt, mtu, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    // The bytes are cloned so the instrument holds its own copy, apart from the
                    // array kept in the app's characteristic.
                    instrument.feed(characteristic.getValue().clone());
                    app[0].onCharacteristicWrite(gatt, characteristic, status);
                }
            });
            // The call is posted rather than made directly, so the app sees STATE_CONNECTED only
            // once the main looper is idled, for example inside Handset.await. getGattCallback now
            // returns the relay, which forwards to the app.
            main.post(() -> radioSide.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
        });
        instrument.onClose(() -> {
            radio.shutdown();
            // If the instrument is closed before the app ever connected, no disconnect is
            // delivered.
            if (connection[0] != null) {
                main.post(() -> app[0].onConnectionStateChange(connection[0], BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED));
            }
        });
        // This scan result lets the app's LE scan find the device; the name set earlier is what
        // matches the model.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
        return instrument;
    }
}
