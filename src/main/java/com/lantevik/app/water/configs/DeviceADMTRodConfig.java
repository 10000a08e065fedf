/*
 * Holds the settings for one device mode as a mutable bean. The constructor gives every field
 * except startIdx and endIdx a starting value, the accessors read and write without checks, and
 * toString builds a one-line description for logs. Depths, frequencies, depthGapMode and
 * resolution are kept as strings, so any numeric use means parsing them elsewhere.
 */
package com.lantevik.app.water.configs;

public class DeviceADMTRodConfig {


    private String deviceMode;
    /**
     * A separate string from deviceMode with its own accessors. Both start empty, and nothing in
     * this class copies one into the other.
     */
    private String deviceModeCache;
    private int fftMethod;
    private byte selectSampleMethod;
    private int measureType;
    private int speed;
    private int start;
    private int step;
    private int stackTimes;
    private int measureFreq;
    private int ADNum;
    private int channelId;
    private int sampleChannelCnt;
    private int totalChannelCnt;
    private String startDepth;
    private String endDepth;
    private String startFreq;
    private String endFreq;
    private String depthGapMode;
    /**
     * The constructor body runs after this initializer and assigns "-1" again, so the
     * constructor's value is the one that stands.
     */
    private String measureDepth = "-1";
    private int detectorType;
    private int readFlag;
    /**
     * startIdx and endIdx are not touched by the constructor, so they start at 0.
     */
    private int startIdx;
    private int endIdx;

    public String getDepthGapMode() {
        return depthGapMode;
    }

    public void setDepthGapMode(String depthGapMode) {
        this.depthGapMode = depthGapMode;
    }

    public String getDeviceModeCache() {
        return deviceModeCache;
    }

    public void setDeviceModeCache(String deviceModeCache) {
        this.deviceModeCache = deviceModeCache;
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

    public String getStartFreq() {
        return startFreq;
    }

    public void setStartFreq(String startFreq) {
        this.startFreq = startFreq;
    }

    public String getEndFreq() {
        return endFreq;
    }

    public void setEndFreq(String endFreq) {
        this.endFreq = endFreq;
    }

    public String getMeasureDepth() {
        return measureDepth;
    }

    /**
     * Accepts any text, including null, with no parsing, so a malformed depth is only found by
     * whoever converts it.
     */
    public void setMeasureDepth(String measureDepth) {
        this.measureDepth = measureDepth;
    }

    public int getMeasureType() {
        return measureType;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }

    public int getMeasureFreq() {
        return measureFreq;
    }

    public void setMeasureFreq(int measureFreq) {
        this.measureFreq = measureFreq;
    }

    public int getADNum() {
        return ADNum;
    }

    public void setADNum(int ADNum) {
        this.ADNum = ADNum;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * Declared after its accessors, which does not affect them. The constructor sets it to "1".
     */
    private String resolution;

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public byte getSelectSampleMethod() {
        return selectSampleMethod;
    }

    public void setSelectSampleMethod(byte selectSampleMethod) {
        this.selectSampleMethod = selectSampleMethod;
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

    public int getFftMethod() {
        return fftMethod;
    }

    public void setFftMethod(int fftMethod) {
        this.fftMethod = fftMethod;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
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

    public String getStartDepth() {
        return startDepth;
    }

    public void setStartDepth(String startDepth) {
        this.startDepth = startDepth;
    }

    public String getEndDepth() {
        return endDepth;
    }

    public void setEndDepth(String endDepth) {
        this.endDepth = endDepth;
    }

    public int getDetectorType() {
        return detectorType;
    }

    public void setDetectorType(int detectorType) {
        this.detectorType = detectorType;
    }

    /**
     * Compared with DeviceADMTZnConfig, this constructor starts stackTimes at 4 rather than 5 and
     * fftMethod at 1 like it, and it leaves the start and end depths empty rather than negative
     * values.
     */
    public DeviceADMTRodConfig() {
        this.deviceMode = "";
        this.deviceModeCache = "";
        this.fftMethod = 1;

        // The int literal 1 fits in a byte, so no cast is needed.
        this.selectSampleMethod=1;

        this.measureType = 0;
        this.speed = 0;
        this.start = 1;
        this.step = 1;
        // Plain int with no range check in its setter, so 0 or negative counts are stored as
        // given.
        this.stackTimes = 4;
        this.measureFreq = 0;
        this.ADNum = 0;
        this.channelId = 1;
        this.sampleChannelCnt = 1;
        this.totalChannelCnt = 1;
        this.startDepth = "";
        this.endDepth = "";
        this.startFreq = "";
        this.endFreq = "";
        // Stored as the text "2", so callers comparing it must use equals rather than ==.
        this.depthGapMode = "2";
        this.measureDepth = "-1";
        this.detectorType = 0;
        this.readFlag = 0;

        resolution = "1";
    }

    /**
     * Strings appear in single quotes and numbers bare. The byte selectSampleMethod prints as its
     * signed decimal value.
     */
    @Override
    public String toString() {
        return "DeviceADMTRodConfig{" +
                "deviceMode='" + deviceMode + '\'' +
                ", deviceModeCache='" + deviceModeCache + '\'' +
                ", fftMethod=" + fftMethod +
                ", selectSampleMethod=" + selectSampleMethod +
                ", measureType=" + measureType +
                ", speed=" + speed +
                ", start=" + start +
                ", step=" + step +
                ", stackTimes=" + stackTimes +
                ", measureFreq=" + measureFreq +
                ", ADNum=" + ADNum +
                ", channelId=" + channelId +
                ", sampleChannelCnt=" + sampleChannelCnt +
                ", totalChannelCnt=" + totalChannelCnt +
                ", startDepth='" + startDepth + '\'' +
                ", endDepth='" + endDepth + '\'' +
                ", startFreq='" + startFreq + '\'' +
                ", endFreq='" + endFreq + '\'' +
                ", measureDepth='" + measureDepth + '\'' +
                ", detectorType=" + detectorType +
                ", readFlag=" + readFlag +
                ", resolution='" + resolution + '\'' +
                '}';
    }
}
