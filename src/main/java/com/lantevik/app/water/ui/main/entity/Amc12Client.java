/*
 * Stores one client's state as plain mutable data: sampling model and device id begin as empty
 * strings, heartbeat time begins null and the connected flag begins false, each field having a
 * plain getter and setter.
 */
package com.lantevik.app.water.ui.main.entity;

import java.util.Date;

public class Amc12Client {
    private String samplingModel = "";
    private String deviceId = "";

    /**
     * Null until setLastHeartbeatTime is called, so readers must handle null; no setter checks its
     * argument, so a null can also overwrite the empty-string fields.
     */
    private Date lastHeartbeatTime;
    private boolean isConnected = false;

    public String getSamplingModel() {
        return samplingModel;
    }

    public void setSamplingModel(String samplingModel) {
        this.samplingModel = samplingModel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Date getLastHeartbeatTime() {
        return lastHeartbeatTime;
    }

    public void setLastHeartbeatTime(Date lastHeartbeatTime) {
        this.lastHeartbeatTime = lastHeartbeatTime;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }


}
