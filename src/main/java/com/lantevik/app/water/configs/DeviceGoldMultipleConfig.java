/*
 * Plain holder for one set of acquisition settings: a device mode, stacking and repeat counts, a
 * depth range, frequency step, resolution and several survey labels. Every field has a getter and
 * setter with no validation or cross-field checks. toString joins all twenty fields into one line.
 */
package com.lantevik.app.water.configs;

public class DeviceGoldMultipleConfig {

    /**
     * Starts as an empty string, not null, so a fresh instance can be compared by mode without a
     * null check.
     */
    private String deviceMode = "";
    private int measureType = 0;//测量类型
    private int fftMethod = 0;//filter
    private int speed = 0;//齿速
    /**
     * Both start at 1, unlike OldExploreDeviceConfig, where start begins at 0.
     */
    private int start = 1, step = 1;
    private int stackTimes = 6;// 采集时叠加次数
    /**
     * Defaults to a single measurement and is separate from repeatTimes below, which the existing
     * comment ties to repetition over time.
     */
    private int measureTimes = 1;

    private int repeatTimes = 1;//按时间的重复次数
    private int repeatWaitTime = 1;//按时间的重复间隔时间

    /**
     * Depths are kept as text and default to empty strings; this class does no parsing or range
     * check on them.
     */
    private String startDepth = "", endDepth = "";//深度模式，起始深度

    private int gpsMode = 0;
    /**
     * Frequency step and resolution are also text, defaulting to "1" and "4"; no conversion
     * happens here.
     */
    private String freqStep = "1";
    private String resolution = "4";

    /**
     * These five have no initializer, so a new instance holds 0 for gnss and null for the four
     * strings.
     */
    private int gnss;
    private String channelIds;
    private String projectName;
    private String line;
    private String lineSpace;

    public int getGpsMode() {
        return gpsMode;
    }

    public void setGpsMode(int gpsMode) {
        this.gpsMode = gpsMode;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public int getRepeatTimes() {
        return repeatTimes;
    }

    public void setRepeatTimes(int repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public int getMeasureType() {
        return measureType;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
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

    public String getFreqStep() {
        return freqStep;
    }

    public void setFreqStep(String freqStep) {
        this.freqStep = freqStep;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public int getRepeatWaitTime() {
        return repeatWaitTime;
    }

    public void setRepeatWaitTime(int repeatWaitTime) {
        this.repeatWaitTime = repeatWaitTime;
    }

    public int getMeasureTimes() {
        return measureTimes;
    }

    public void setMeasureTimes(int measureTimes) {
        this.measureTimes = measureTimes;
    }

    public int getGnss() {
        return gnss;
    }

    public void setGnss(int gnss) {
        this.gnss = gnss;
    }

    public String getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(String lineSpace) {
        this.lineSpace = lineSpace;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Builds one line with every field in declaration order and wraps string fields in single
     * quotes. A new instance prints, for example, deviceMode='', measureType=0, ..., stackTimes=6,
     * ..., resolution='4', gnss=0, channelIds='null'; null strings appear as the word null inside
     * the quotes.
     */
    @Override
    public String toString() {
        return "DeviceGoldMultipleConfig{" +
                "deviceMode='" + deviceMode + '\'' +
                ", measureType=" + measureType +
                ", fftMethod=" + fftMethod +
                ", speed=" + speed +
                ", start=" + start +
                ", step=" + step +
                ", stackTimes=" + stackTimes +
                ", measureTimes=" + measureTimes +
                ", repeatTimes=" + repeatTimes +
                ", repeatWaitTime=" + repeatWaitTime +
                ", startDepth='" + startDepth + '\'' +
                ", endDepth='" + endDepth + '\'' +
                ", gpsMode=" + gpsMode +
                ", freqStep='" + freqStep + '\'' +
                ", resolution='" + resolution + '\'' +
                ", gnss=" + gnss +
                ", channelIds='" + channelIds + '\'' +
                ", projectName='" + projectName + '\'' +
                ", line='" + line + '\'' +
                ", lineSpace='" + lineSpace + '\'' +
                '}';
    }
}
