/*
 * Holds one client's state as plain mutable data: a sampling model and device id that start empty,
 * a heartbeat time that starts null and a connected flag that starts false, each with a getter and
 * setter.
 */
package com.lantevik.app.water.ui.main.entity;

import java.util.Date;

public class EhClient {
    private String samplingModel = "";
    private String deviceId = "";

    /**
     * Stays null until a heartbeat time is set, so readers must handle null; setters accept any
     * value without checks, including null in place of the empty strings.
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
