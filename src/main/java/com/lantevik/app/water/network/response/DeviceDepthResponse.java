package com.lantevik.app.water.network.response;

/**
 * One row of an instrument's depth table (device/depthConfig): a depth and its calibration
 * factor, both as decimal strings. Also stored as JSON in the device-param preference.
 */
public class DeviceDepthResponse {
    private String depthNum;
    private String depthFactor;

    public String getDepthNum() {
        return depthNum;
    }

    public void setDepthNum(String depthNum) {
        this.depthNum = depthNum;
    }

    public String getDepthFactor() {
        return depthFactor;
    }

    public void setDepthFactor(String depthFactor) {
        this.depthFactor = depthFactor;
    }
}
