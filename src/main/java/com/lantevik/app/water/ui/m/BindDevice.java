/*
 * A plain bean for one bound instrument: six server strings plus a local check flag. Every getter
 * returns its field unchanged and every setter overwrites it with no validation.
 */
package com.lantevik.app.water.ui.m;

/**
 * An instrument bound to the account (device/list). select is the row's check state in the list
 * and is not server data.
 */
public class BindDevice {
    // 数据id
    private String id;
    // 设备型号
    private String deviceModel;
    // 设备名称
    private String deviceName;
    /**
     * The same deviceId and macAddress pair that DeviceInfo carries when binding. Either may be
     * null here if the server leaves it out.
     */
    private String deviceId;
    private String macAddress;
    // 更新日期
    private String updateDate;
    /**
     * Defaults to false, so every row starts unchecked until setSelect is called. Changing it
     * affects only this object.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
