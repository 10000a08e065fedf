/*
 * Holds the settings for one device mode as a mutable bean with the same shape as
 * DeviceADMTRodConfig, plus a repeat count. The constructor gives all 17 fields a starting value,
 * the accessors read and write without checks, and toString prints them all for logging. Depths,
 * depthGapMode and resolution are strings, so converting them is left to callers.
 */
package com.lantevik.app.water.configs;

public class DeviceADMTZnConfig {
    private String deviceMode;
    private String deviceModeCache;
    private int fftMethod;
    private byte selectSampleMethod;
    private int speed;
    private int start;
    private int step;
    private int stackTimes;
    /**
     * Plain int set to 3 by the constructor, and its setter stores any value, including 0 or
     * negative.
     */
    private int repeatTimes;
    private String depthGapMode;
    private int ADNum;
    private int channelId;
    private int sampleChannelCnt;
    private int totalChannelCnt;
    private String startDepth;
    private String endDepth;

    public String getDepthGapMode() {
        return depthGapMode;
    }

    public void setDepthGapMode(String depthGapMode) {
        this.depthGapMode = depthGapMode;
    }

    public int getRepeatTimes() {
        return repeatTimes;
    }

    public void setRepeatTimes(int repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public int getADNum() {
        return ADNum;
    }

    public void setADNum(int ADNum) {
        this.ADNum = ADNum;
    }

    public String getDeviceModeCache() {
        return deviceModeCache;
    }

    public void setDeviceModeCache(String deviceModeCache) {
        this.deviceModeCache = deviceModeCache;
    }

    /**
     * Returns the string itself, "4" after construction, without converting it to a number.
     */
    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * Declared among the accessors, which does not affect them. The constructor sets it to "4".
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

    /**
     * Takes a byte, so callers passing an int must cast, and values above 127 wrap to negative.
     */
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

    /**
     * Every field is assigned here, so no getter returns null on a freshly built object unless a
     * setter later stores null.
     */
    public DeviceADMTZnConfig() {
        this.deviceMode = "";
        this.deviceModeCache = "";
        this.fftMethod = 1;
        this.selectSampleMethod=1;
        this.speed = 0;
        this.start = 1;
        this.step = 1;
        // stackTimes starts at 5 and repeatTimes at 3 here, whereas DeviceADMTRodConfig starts
        // stackTimes at 4 and has no repeat count.
        this.stackTimes = 5;
        this.repeatTimes = 3;
        this.depthGapMode = "2";
        this.ADNum = 0;
        this.channelId = 1;
        this.sampleChannelCnt = 1;
        this.totalChannelCnt = 1;
        // The depth defaults are the negative text values "-10" and "-100". They stay strings
        // until some caller parses them.
        this.startDepth = "-10";
        this.endDepth = "-100";
        resolution = "4";

    }

    /**
     * Lists the fields in declaration order with resolution last. Strings appear in single quotes,
     * and the byte selectSampleMethod prints as a signed decimal.
     */
    @Override
    public String toString() {
        return "DeviceADMTZnConfig{" +
                "deviceMode='" + deviceMode + '\'' +
                ", deviceModeCache='" + deviceModeCache + '\'' +
                ", fftMethod=" + fftMethod +
                ", selectSampleMethod=" + selectSampleMethod +
                ", speed=" + speed +
                ", start=" + start +
                ", step=" + step +
                ", stackTimes=" + stackTimes +
                ", repeatTimes=" + repeatTimes +
                ", depthGapMode='" + depthGapMode + '\'' +
                ", ADNum=" + ADNum +
                ", channelId=" + channelId +
                ", sampleChannelCnt=" + sampleChannelCnt +
                ", totalChannelCnt=" + totalChannelCnt +
                ", startDepth='" + startDepth + '\'' +
                ", endDepth='" + endDepth + '\'' +
                ", resolution='" + resolution + '\'' +
                '}';
    }
}
