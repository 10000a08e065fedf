/*
 * Holds one client's state as plain mutable data: a sampling model and device id that start as
 * empty strings, a heartbeat time that starts null, and a connected flag that starts false, each
 * read and replaced through its own accessor.
 */
package com.lantevik.app.water.ui.main.entity;

import java.util.Date;

public class Amc10Client {
    private String samplingModel = "";
    private String deviceId = "";

    /**
     * Null until setLastHeartbeatTime runs, so anything reading it must allow for null; setters
     * never check their input, so null can also replace the empty-string defaults.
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
