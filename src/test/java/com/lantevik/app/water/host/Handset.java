package com.lantevik.app.water.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lantevik.app.water.TcpServer.TcpNewServer;
import com.lantevik.app.water.ble.BleClient;
import com.lantevik.app.water.bluetooth.BluetoothServer;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.MeasurementStatusConfig;
import com.lantevik.app.water.db.database.BleDeviceDatabase;
import com.lantevik.app.water.db.database.FirmwareDatabase;
import com.lantevik.app.water.serialport.SerialPortServer;
import com.lantevik.app.water.usbsever.UsbServer;
import com.lantevik.app.water.util.PreferencesUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import device.Instrument;

/**
 * The handset around the app, as a phone gives it: its hotspot, Bluetooth adapter, USB port and
 * serial line, each wired to the instrument stand-in (stubs/device). attach(model, transport)
 * puts one instrument behind a transport:
 * wifi   the hotspot is on and each board connects to the app's server (port 8002) from its own
 *        loopback address;
 * ble    Bluetooth is on and a BLE scan finds the instrument under its model name;
 * bt     Bluetooth is on and the instrument is paired under its model name;
 * usb    the instrument is plugged into the USB port and the app may use it;
 * serial the instrument is on the handset's RS-485 port, /dev/ttyS3.
 * The app's own servers and clients do the rest.
 */
public final class Handset {
    /** The app's TCP server port (TcpNewServer). */
    public static final int PORT = 8002;

    private static final List<Link> LINKS = new ArrayList<>();

    private Handset() {
    }

    /** One instrument behind a transport; boards holds one engine per board (four for the multi-board rod). */
    public static final class Link {
        public final List<Instrument> boards = new ArrayList<>();

        public Instrument instrument() {
            return boards.get(0);
        }

        /** Switches the instrument off; the link drops as when it is powered down. */
        public void close() {
            for (Instrument board : boards) {
                board.close();
            }
        }
    }

    /** "MODEL:transport", e.g. ADMT-3H:wifi. */
    public static Link attach(String spec) throws IOException {
        int colon = spec.lastIndexOf(':');
        return attach(spec.substring(0, colon), spec.substring(colon + 1));
    }

    public static Link attach(String model, String transport) throws IOException {
        Link link = new Link();
        switch (transport) {
            case "wifi" -> {
                HostWifiManager.hotspot = true;
                int boards = model.equals("ADMT-10HE") ? 4 : 1;
                for (int board = 0; board < boards; board++) {
                    link.boards.add(device.Main.connect(model, board, "127.0.0.1", PORT));
                }
            }
            case "ble" -> link.boards.add(HostBle.attach(model, "00:1A:7D:DA:71:01"));
            case "bt" -> link.boards.add(HostBluetooth.attach(model, "00:1A:7D:DA:71:02"));
            case "usb" -> link.boards.add(HostUsb.attach(model));
            case "serial" -> link.boards.add(HostSerial.attach(model));
            default -> throw new IllegalArgumentException("no transport " + transport);
        }
        LINKS.add(link);
        return link;
    }

    /** Switches the phone's hotspot (Wi-Fi tethering) on or off. */
    public static void hotspot(boolean on) {
        HostWifiManager.hotspot = on;
    }

    /**
     * Switches every attached instrument off and the handset back to its defaults, and stops the
     * app's servers and forgets its saved settings and the instruments and firmware it stored, so that
     * the next run starts as a fresh install.
     */
    public static void reset() {
        for (Link link : LINKS) {
            link.close();
        }
        LINKS.clear();
        HostWifiManager.hotspot = false;
        TcpNewServer.stopServer();
        BluetoothServer.stopServer();
        UsbServer.stopServer();
        SerialPortServer.stopServer();
        BleClient.getInstance().disConnect();
        BleClient.getInstance().clearListener();
        DeviceClientContainer.reset();
        MeasurementStatusConfig.setMeasurementStatus(false);
        Application app = RuntimeEnvironment.getApplication();
        PreferencesUtils.getInstance(app).clear();
        Thread clear = new Thread(() -> {
            BleDeviceDatabase.getInstance(app).clearAllTables();
            FirmwareDatabase.getInstance(app).clearAllTables();
        });
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the app's main thread run while its background threads and the stand-in talk, until
     * done holds; fails after the timeout.
     */
    public static void await(String what, long timeoutMillis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
