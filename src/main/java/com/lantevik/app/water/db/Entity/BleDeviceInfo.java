package com.lantevik.app.water.db.Entity;

/**
 * A BLE instrument seen before: its id (model and device number) and the address it was bound at.
 */
public class BleDeviceInfo {
    //型号-设备编号，主键
    private String deviceName;
    //蓝牙地址
    private String deviceAddress;

    public BleDeviceInfo() {
    }

    public BleDeviceInfo(String deviceName, String deviceAddress) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
}
