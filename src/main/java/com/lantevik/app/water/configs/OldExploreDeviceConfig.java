/*
 * Plain holder for one measurement's settings and result: device identity, byte-sized selection
 * codes, point numbering, stacking and channel counts, a numeric depth range, mn_space,
 * offset_point, a latitude and longitude, and a data string. Each field has a plain getter and
 * setter with no checks and no cross-field rules, so values are stored exactly as callers set
 * them.
 */
package com.lantevik.app.water.configs;

public class OldExploreDeviceConfig {

    /**
     * deviceMode starts empty, while deviceId starts null.
     */
    private String deviceMode = "";
    private String deviceId;
    /**
     * Defaults to 1 here, whereas DeviceGoldMultipleConfig starts its measureType at 0.
     */
    private int measureType = 1;
    private int measureMode = 0;

    /**
     * The three selection fields are bytes, so callers passing int values must cast, and anything
     * outside -128 to 127 wraps; selectADTime beside them is a full int.
     */
    private byte selectmodel;
    private byte selectSampleMethod;//重复采样
    private byte selectchancel;
    private int selectADTime;

    /**
     * Interval is a long, unlike the int start and step beside it; they default to 1, 0 and 1.
     */
    private long interval = 1;//间隔，第一个观测点
    private int start = 0;
    private int step = 1;

    private int stackTimes = 4;
    private int channelId = 1;

    /**
     * Both channel counts default to 1; nothing here keeps sampleChannelCnt at or below
     * totalChannelCnt, or channelId within either.
     */
    private int sampleChannelCnt = 1;
    private int totalChannelCnt = 1;

    /**
     * Stored as doubles defaulting to 0.0, unlike the string depths in DeviceGoldMultipleConfig,
     * so an unset range reads as 0 to 0.
     */
    private double startDepth;
    private double endDepth;
    private float mn_space = 20;


    private int offset_point = 1;

    /**
     * Both default to 0.0, so an unset position cannot be told apart from a real reading at 0, 0.
     */
    private double latitude;
    private double longitude;

    /**
     * No initializer, so getData returns null until setData is called.
     */
    private String data;

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getMeasureType() {
        return measureType;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }


    public byte getSelectmodel() {
        return selectmodel;
    }

    public void setSelectmodel(byte selectmodel) {
        this.selectmodel = selectmodel;
    }

    public byte getSelectSampleMethod() {
        return selectSampleMethod;
    }

    public void setSelectSampleMethod(byte selectSampleMethod) {
        this.selectSampleMethod = selectSampleMethod;
    }

    public byte getSelectchancel() {
        return selectchancel;
    }

    public void setSelectchancel(byte selectchancel) {
        this.selectchancel = selectchancel;
    }

    public int getSelectADTime() {
        return selectADTime;
    }

    public void setSelectADTime(int selectADTime) {
        this.selectADTime = selectADTime;
    }

    public int getMeasureMode() {
        return measureMode;
    }

    public void setMeasureMode(int measureMode) {
        this.measureMode = measureMode;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStackTimes() {
        return stackTimes;
    }

    public void setStackTimes(int stackTimes) {
        this.stackTimes = stackTimes;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getSampleChannelCnt() {
        return sampleChannelCnt;
    }

    public void setSampleChannelCnt(int sampleChannelCnt) {
        this.sampleChannelCnt = sampleChannelCnt;
    }

    public int getTotalChannelCnt() {
        return totalChannelCnt;
    }

    public void setTotalChannelCnt(int totalChannelCnt) {
        this.totalChannelCnt = totalChannelCnt;
    }

    public double getStartDepth() {
        return startDepth;
    }

    public void setStartDepth(double startDepth) {
        this.startDepth = startDepth;
    }

    public double getEndDepth() {
        return endDepth;
    }

    public void setEndDepth(double endDepth) {
        this.endDepth = endDepth;
    }

    public float getMn_space() {
        return mn_space;
    }

    public void setMn_space(float mn_space) {
        this.mn_space = mn_space;
    }

    public int getOffset_point() {
        return offset_point;
    }

    public void setOffset_point(int offset_point) {
        this.offset_point = offset_point;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
