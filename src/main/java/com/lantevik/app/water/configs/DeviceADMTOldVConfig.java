/*
 * Holds one device's settings as a plain mutable bean. The constructor seeds starting values, and
 * the accessors read and write each field without validation or conversion. toString prints every
 * field for logging. Several fields have package access with no private modifier, so code in the
 * same package can change them without going through the setters.
 */
package com.lantevik.app.water.configs;

import java.util.ArrayList;
import java.util.List;

public class DeviceADMTOldVConfig {
    /**
     * Text fields like this one start empty rather than null after construction. Setters accept
     * any string, including null.
     */
    private String deviceId;

    private String deviceMode;
    private int measureType;
    private int fftMethod;
    private int speed;
    private int start;
    private int step;
    private int channelId;
    private int totalChannelCnt;
    private String depth;
    /**
     * Set to -1 by the constructor, which is not a valid list index.
     */
    private int modelSelectPosition;
    private String maxDepth;
    private String startDepth;
    private String endDepth;
    private int detectorType;
    /**
     * Of the byte fields from here to admt1_idnum, only sampleMethod and selectSampleMethod get a
     * constructor value; the rest start at 0.
     */
    private byte type;
    private byte model;
    private byte selectmodel;
    private byte chancel;
    private byte selectchancel;
    private byte sampleMethod;
    private byte selectSampleMethod;
    private byte admt1_idnum;
    /**
     * Stays null until setAdmt1_frequency is called, so code that iterates it must check for null
     * first.
     */
    List<Float> admt1_frequency;
    /**
     * Package access, and false until set.
     */
    boolean hadSetDeviceparam;
    /**
     * Nested list of byte arrays. It starts as an empty ArrayList, and the getter returns that
     * same instance, so callers can fill it in place.
     */
    List<List<byte[]>> modelAndDepth;
    /**
     * longitude and latitude get no constructor value and start at 0.0, while data starts as null.
     */
    private double longitude;
    private double latitude;
    private String data;
    /**
     * The constructor assigns the long literal 20L, which Java widens to 20.0f for this float.
     */
    private float mn_space;
    private int offset_point;

    public int getModelSelectPosition() {
        return modelSelectPosition;
    }

    public void setModelSelectPosition(int modelSelectPosition) {
        this.modelSelectPosition = modelSelectPosition;
    }

    public String getMaxDepth() {
        return maxDepth;
    }

    public void setMaxDepth(String maxDepth) {
        this.maxDepth = maxDepth;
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

    public int getMeasureType() {
        return measureType;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }
    /**
     * Package-access flag, false until set. Its setter is named setADMT1BLUDevice to pair with the
     * isADMT1BLUDevice getter.
     */
    boolean isADMT1BLUDevice;

    public boolean isADMT1BLUDevice() {
        return isADMT1BLUDevice;
    }

    public void setADMT1BLUDevice(boolean ADMT1BLUDevice) {
        isADMT1BLUDevice = ADMT1BLUDevice;
    }
    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getModel() {
        return model;
    }

    public void setModel(byte model) {
        this.model = model;
    }

    public byte getSelectmodel() {
        return selectmodel;
    }

    public void setSelectmodel(byte selectmodel) {
        this.selectmodel = selectmodel;
    }

    public byte getChancel() {
        return chancel;
    }

    public void setChancel(byte chancel) {
        this.chancel = chancel;
    }

    public byte getSelectchancel() {
        return selectchancel;
    }

    public void setSelectchancel(byte selectchancel) {
        this.selectchancel = selectchancel;
    }

    public byte getSampleMethod() {
        return sampleMethod;
    }

    public void setSampleMethod(byte sampleMethod) {
        this.sampleMethod = sampleMethod;
    }

    public byte getSelectSampleMethod() {
        return selectSampleMethod;
    }

    public void setSelectSampleMethod(byte selectSampleMethod) {
        this.selectSampleMethod = selectSampleMethod;
    }

    public byte getAdmt1_idnum() {
        return admt1_idnum;
    }

    public void setAdmt1_idnum(byte admt1_idnum) {
        this.admt1_idnum = admt1_idnum;
    }

    public List<Float> getAdmt1_frequency() {
        return admt1_frequency;
    }

    public void setAdmt1_frequency(List<Float> admt1_frequency) {
        this.admt1_frequency = admt1_frequency;
    }

    public boolean isHadSetDeviceparam() {
        return hadSetDeviceparam;
    }

    public void setHadSetDeviceparam(boolean hadSetDeviceparam) {
        this.hadSetDeviceparam = hadSetDeviceparam;
    }

    /**
     * Returns the stored list itself, so changes made through the result are seen by every later
     * reader of this config.
     */
    public List<List<byte[]>> getModelAndDepth() {
        return modelAndDepth;
    }

    /**
     * Replaces the reference, dropping the empty list the constructor made. A null value is
     * accepted and later getters return it.
     */
    public void setModelAndDepth(List<List<byte[]>> modelAndDepth) {
        this.modelAndDepth = modelAndDepth;
    }
    /**
     * These initializers run before the constructor body, which assigns the same values again: 8,
     * 8*2 = 16 and 8/2 = 4. The constructor's assignments are the ones that stand, so a new
     * default must go there too.
     */
    int selectADTime =8;
    int maxADTime =8*2;
    int minADTime =8/2;

    public int getSelectADTime() {
        return selectADTime;
    }

    public void setSelectADTime(int selectADTime) {
        this.selectADTime = selectADTime;
    }

    public int getMaxADTime() {
        return maxADTime;
    }

    /**
     * The three AD time setters do not enforce any ordering among minADTime, selectADTime and
     * maxADTime.
     */
    public void setMaxADTime(int maxADTime) {
        this.maxADTime = maxADTime;
    }

    public int getMinADTime() {
        return minADTime;
    }

    public void setMinADTime(int minADTime) {
        this.minADTime = minADTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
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
     * Fields not assigned here keep Java's defaults: type, model, selectmodel, chancel,
     * selectchancel, admt1_idnum and the coordinates start at zero, admt1_frequency and data start
     * at null, and the two flags start at false.
     */
    public DeviceADMTOldVConfig() {
        this.deviceId = "";
        this.deviceMode = "";
        this.measureType = 1;
        this.fftMethod = 0;
        this.speed = 0;
        this.start = 1;
        this.step = 1;
        this.channelId = 1;
        this.totalChannelCnt = 1;
        this.depth = "";
        this.modelSelectPosition=-1;
        this.maxDepth="";
        this.startDepth = "";
        this.endDepth = "";
        this.detectorType = 1;

        // 0x01 is an int constant that fits in a byte, so it is assigned without a cast.
        this.sampleMethod= 0x01;
        this.selectSampleMethod=0x01;

        modelAndDepth = new ArrayList<List<byte[]>>();

        selectADTime = 8;
        maxADTime = 8 * 2;
        minADTime = 8 / 2;
        mn_space = 20L;
        offset_point = 1;
    }


    /**
     * Prints every field, with strings in single quotes and lists through their own toString. The
     * byte arrays inside modelAndDepth appear in Java's default array form rather than as their
     * contents.
     */
    @Override
    public String toString() {
        return "DeviceADMTOldVConfig{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceMode='" + deviceMode + '\'' +
                ", measureType=" + measureType +
                ", fftMethod=" + fftMethod +
                ", speed=" + speed +
                ", start=" + start +
                ", step=" + step +
                ", channelId=" + channelId +
                ", totalChannelCnt=" + totalChannelCnt +
                ", depth='" + depth + '\'' +
                ", modelSelectPosition=" + modelSelectPosition +
                ", maxDepth='" + maxDepth + '\'' +
                ", startDepth='" + startDepth + '\'' +
                ", endDepth='" + endDepth + '\'' +
                ", detectorType=" + detectorType +
                ", isADMT1BLUDevice=" + isADMT1BLUDevice +

                ", type=" + type +
                ", model=" + model +
                ", selectmodel=" + selectmodel +
                ", chancel=" + chancel +
                ", selectchancel=" + selectchancel +
                ", sampleMethod=" + sampleMethod +
                ", selectSampleMethod=" + selectSampleMethod +
                ", admt1_idnum=" + admt1_idnum +
                ", admt1_frequency=" + admt1_frequency +
                ", hadSetDeviceparam=" + hadSetDeviceparam +
                ", modelAndDepth=" + modelAndDepth +
                ", selectADTime=" + selectADTime +
                ", maxADTime=" + maxADTime +
                ", minADTime=" + minADTime +
                ", mn_space=" + mn_space +
                ", offset_point=" + offset_point +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", data='" + data + '\'' +
                '}';
    }

}
