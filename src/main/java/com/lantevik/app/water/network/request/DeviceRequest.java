package com.lantevik.app.water.network.request;

import com.lantevik.app.water.entity.DeviceInfo;

import java.util.List;

/**
 * Binds the connected instruments to the account (device/info): their ids and MAC addresses, with
 * the model, name and display name of the set.
 */
public class DeviceRequest {
    private List<DeviceInfo> deviceList;
    private String deviceModel;
    private String deviceName;
    private String showName;

    public List<DeviceInfo> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceInfo> deviceList) {
        this.deviceList = deviceList;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
