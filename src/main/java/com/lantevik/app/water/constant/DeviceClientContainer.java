package com.lantevik.app.water.constant;

import com.lantevik.app.water.serverclient.BaseClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The connected devices, shared by the servers, their reader threads and the screens.
 */
public class DeviceClientContainer {

    /**
     * Transport clients (TCP sockets, USB, serial, Bluetooth).
     */
    public static List<BaseClient> deviceClientList = new CopyOnWriteArrayList<>();

    /**
     * Logical devices shown on the settings pages (RodClient, ZnClient).
     */
    public static List<BaseClient> serviceClientList = new CopyOnWriteArrayList<>();

    /**
     * Clients whose model belongs to another family than the one in use.
     */
    public static List<BaseClient> unAuthClientList = new CopyOnWriteArrayList<>();

    /**
     * Battery percent by device id; "SYSTEM" is the handset's own battery.
     */
    public static Map<String, Integer> DeviceBatteryHashMap = new ConcurrentHashMap<>();

    /**
     * Ids of the logical devices that are connected, in list order.
     */
    public static String[] getClientIdList() {
        List<String> ids = new ArrayList<>();
        for (BaseClient client : serviceClientList) {
            if (client.isConnected()) {
                ids.add(client.getDeviceId());
            }
        }
        return ids.toArray(new String[0]);
    }

    /**
     * A heartbeat from deviceId marks each logical device with that id connected now.
     */
    public static void updateHeartbeat(String deviceId) {
        Date now = new Date(System.currentTimeMillis());
        for (BaseClient client : serviceClientList) {
            if (client.getDeviceId().equals(deviceId)) {
                client.setConnected(true);
                client.setLastHeartbeatTime(now);
            }
        }
    }

    public static void clearDeviceBatteryHashMap() {
        DeviceBatteryHashMap.clear();
    }

    /**
     * Forgets every client and battery level.
     */
    public static void reset() {
        deviceClientList.clear();
        serviceClientList.clear();
        unAuthClientList.clear();
        DeviceBatteryHashMap.clear();
    }
}
