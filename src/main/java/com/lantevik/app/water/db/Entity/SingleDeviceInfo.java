package com.lantevik.app.water.db.Entity;

/**
 * The display name the server gives an instrument model, kept so that later look-ups need no
 * network.
 */
public class SingleDeviceInfo {
    //仪器型号，主键
    private String model;
    //仪器名称
    private String deviceName;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
