package com.lantevik.app.water.entity;

/**
 * One connected instrument in a device binding request: its id, or its MAC address when only that
 * is known.
 */
public class DeviceInfo {
    private String deviceId;
    private String macAddress;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
