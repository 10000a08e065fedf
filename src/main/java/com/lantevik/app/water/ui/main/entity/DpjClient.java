/*
 * Carries one client's state and measurement settings as plain mutable data. Besides the sampling
 * model, device id, heartbeat time and connected flag shared with the simpler client classes, it
 * keeps channel numbers, frequency, latency, gap, stack count, wave form and voltage, all as
 * strings. Each getter returns its field as it stands and each setter replaces it with no checks,
 * so no value is parsed or range-checked here.
 */
package com.lantevik.app.water.ui.main.entity;

import java.util.Date;

public class DpjClient {
    private String samplingModel = "";
    private String deviceId = "";

    /**
     * Null until a heartbeat time is set, so any reader must allow for null.
     */
    private Date lastHeartbeatTime;
    private boolean isConnected = false;
    /**
     * Settings from here down are text, so an empty string marks one not yet given and any number
     * must be parsed by whoever reads it.
     */
    private String channelNumAB = "";
    private String channelNumMN = "";
    private String measureFreq = "";
    private String sampleLatency = "";
    private String sampleGap = "";
    private String stackTimes = "";
    /**
     * The only two settings with non-empty defaults; they start as the strings shown, not as
     * numbers.
     */
    private String sampleWaveForm = "2";
    private String sendVoltage = "500";


    public String getSampleWaveForm() {
        return sampleWaveForm;
    }

    public void setSampleWaveForm(String sampleWaveForm) {
        this.sampleWaveForm = sampleWaveForm;
    }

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


    public String getChannelNumAB() {
        return channelNumAB;
    }

    public void setChannelNumAB(String channelNumAB) {
        this.channelNumAB = channelNumAB;
    }

    public String getChannelNumMN() {
        return channelNumMN;
    }

    public void setChannelNumMN(String channelNumMN) {
        this.channelNumMN = channelNumMN;
    }

    public String getMeasureFreq() {
        return measureFreq;
    }

    public void setMeasureFreq(String measureFreq) {
        this.measureFreq = measureFreq;
    }

    public String getSampleLatency() {
        return sampleLatency;
    }

    public void setSampleLatency(String sampleLatency) {
        this.sampleLatency = sampleLatency;
    }

    public String getSampleGap() {
        return sampleGap;
    }

    public void setSampleGap(String sampleGap) {
        this.sampleGap = sampleGap;
    }

    public String getStackTimes() {
        return stackTimes;
    }

    public void setStackTimes(String stackTimes) {
        this.stackTimes = stackTimes;
    }

    public String getSendVoltage() {
        return sendVoltage;
    }

    public void setSendVoltage(String sendVoltage) {
        this.sendVoltage = sendVoltage;
    }


}
