/*
 * Keeps one rod client's settings and state on top of the fields inherited from BaseClient. It
 * adds a connection status, probe value, detector type, stack count, sample count and index range,
 * two depth settings held as strings, frequency and channel numbers, each read or written with no
 * checks. toString joins these with inherited values into one line.
 */
package com.lantevik.app.water.ui.main.entity;

import com.lantevik.app.water.serverclient.BaseClient;

public class RodClient extends BaseClient {
    /**
     * Held as an int apart from the inherited isConnected flag; nothing here keeps the two in
     * step.
     */
    private int connectStatus = 0;//采集模块连接状态
    private float probeVal = 0.0f;
    private int detectorType = 0;
    /**
     * Starts at 4, unlike sampleNum and the index fields, which start at 0.
     */
    private int stackTimes = 4;
    private int sampleNum = 0;
    /**
     * startIdx and endIdx both start at 0 and their setters accept any value, so nothing here
     * stops endIdx falling below startIdx.
     */
    private int startIdx = 0;
    private int endIdx = 0;
    /**
     * Both depth settings are strings with the non-empty defaults shown; readers must parse them
     * to use them as numbers.
     */
    private String measureDepth ="-1";
    private String depthGapMode ="2";

    private int measureFreq = 0; //采集频率
    /**
     * channelId and both channel counts start at 1; no setter checks that channelId or
     * sampleChannelCnt stays within totalChannelCnt.
     */
    private int channelId = 1;

    private int sampleChannelCnt = 1; //采集的通道数目
    private int totalChannelCnt = 1; //总的通道数目

    public String getDepthGapMode() {
        return depthGapMode;
    }

    public void setDepthGapMode(String depthGapMode) {
        this.depthGapMode = depthGapMode;
    }

    public String getMeasureDepth() {
        return measureDepth;
    }

    public void setMeasureDepth(String measureDepth) {
        this.measureDepth = measureDepth;
    }

    public int getStartIdx() {
        return startIdx;
    }

    public void setStartIdx(int startIdx) {
        this.startIdx = startIdx;
    }

    public int getEndIdx() {
        return endIdx;
    }

    public void setEndIdx(int endIdx) {
        this.endIdx = endIdx;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public float getProbeVal() {
        return probeVal;
    }

    public void setProbeVal(float probeVal) {
        this.probeVal = probeVal;
    }

    public int getStackTimes() {
        return stackTimes;
    }

    public void setStackTimes(int stackTimes) {
        this.stackTimes = stackTimes;
    }

    public int getSampleNum() {
        return sampleNum;
    }

    public void setSampleNum(int sampleNum) {
        this.sampleNum = sampleNum;
    }

    public int getMeasureFreq() {
        return measureFreq;
    }

    public void setMeasureFreq(int measureFreq) {
        this.measureFreq = measureFreq;
    }

    public int getSampleChannelCnt() {
        return sampleChannelCnt;
    }

    public void setSampleChannelCnt(int sampleChannelCnt) {
        this.sampleChannelCnt = sampleChannelCnt;
    }

    public int getDetectorType() {
        return detectorType;
    }

    public void setDetectorType(int detectorType) {
        this.detectorType = detectorType;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getTotalChannelCnt() {
        return totalChannelCnt;
    }

    public void setTotalChannelCnt(int totalChannelCnt) {
        this.totalChannelCnt = totalChannelCnt;
    }

    /**
     * Lists every field declared here plus sort number, device id, heartbeat time, connected and
     * select values read through inherited getters at call time; the string fields are wrapped in
     * single quotes.
     */
    @Override
    public String toString() {
        return "RodClient{" +
                "sortNo=" + getSortNo() +
                ", deviceId='" + getDeviceId() + '\'' +
                ", connectStatus=" + connectStatus +
                ", probeVal=" + probeVal +
                ", detectorType=" + detectorType +
                ", stackTimes=" + stackTimes +
                ", sampleNum=" + sampleNum +
                ", startIdx=" + startIdx +
                ", endIdx=" + endIdx +
                ", measureDepth='" + measureDepth + '\'' +
                ", depthGapMode='" + depthGapMode + '\'' +
                ", measureFreq=" + measureFreq +
                ", channelId=" + channelId +
                ", sampleChannelCnt=" + sampleChannelCnt +
                ", totalChannelCnt=" + totalChannelCnt +
                ", lastHeartbeatTime=" + getLastHeartbeatTime() +
                ", isConnected=" + isConnected() +
                ", select="+isSelect()+
                '}';
    }
}
