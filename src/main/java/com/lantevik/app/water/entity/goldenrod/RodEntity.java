/*
 * Holds one single-rod reading: the raw value, a factor, the PS and smoothed values, the detector
 * channel it came from and the survey metadata. The String constructor parses a saved line of
 * exactly eleven comma-separated parts back into the record. The PS and smoothed values, factor,
 * channel data, line spacing, id and selection are set only through setters. The IMeasureData
 * accessors read and write the Chinese-named fields directly.
 */
package com.lantevik.app.water.entity.goldenrod;

import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.util.StringUtils;

/**
 * 单测杆
 */
public class RodEntity implements IMeasureData {

    /**
     * 记录id
     */
    private String id;
    /**
     * 原始值
     */
    private double rawData;
    /**
     * 系数
     */
    private double factor;

    /**
     * 有效值
     */
    private double PS = 0;

    /**
     * 平滑后值
     */
    private double smoothData = 0;

    /**
     * 检波器类型
     */
    private String detectorType;

    /**
     * 项目名称
     */
    private String 项目名称;

    /**
     * 测点
     */
    private int 测点增量;

    /**
     * 测线编号
     */
    private int 测线编号;
    /**
     * 深度
     */
    private double depth;

    /**
     * 当前点对应的检波器地址
     */
    private int channelId;

    /**
     * 当前点对应的总检波器数量
     */
    private int sampleChannelCnt;

    /**
     * 测量时间
     */
    private String 测量时间;

    /**
     * 测线间距
     */
    private int 测线间距;

    /**
     * 经纬度、GPS地址、地址
     */
    private String GPS坐标;

    /**
     * 设备型号
     */
    private String 设备型号;

    /**
     * 设备编号
     */
    private String 设备编号;

    /**
     * 测线数量
     */
    private int testLineNum;

    /**
     * 选择状态
     */
    private boolean select;

    /**
     * Leaves every field at its default; clone starts from this and then fills the fields through
     * setters.
     */
    public RodEntity() {
    }

    /**
     * @param item:保存的数据
     */
    public RodEntity(String item) {
        // Calls split directly, so a null item throws NullPointerException. String.split also
        // drops trailing empty strings, so a line whose last parts are empty yields fewer parts
        // than it has commas plus one.
        String[] vars = item.split(",");
        // Only exactly 11 parts are parsed; any other count leaves every field at its default
        // without reporting an error.
        if (vars.length == 11) {
            // The part order is: increment, depth, raw value, detector type, project, GPS, time,
            // model, device number, line number and line count. Numeric parts go through
            // StringUtils, while indices 3 to 8 are taken as they are.
            this.测点增量 = StringUtils.toInt(vars[0]);
            this.depth = StringUtils.toDouble(vars[1]);
            // The line carries only the raw value, so PS and smoothData stay 0 and factor stays 0
            // until they are set.
            this.rawData = StringUtils.toDouble(vars[2]);
            this.detectorType = vars[3];
            this.项目名称 = vars[4];
            this.GPS坐标 = vars[5];
            this.测量时间 = vars[6];
            this.设备型号 = vars[7];
            this.设备编号 = vars[8];
            this.测线编号 = StringUtils.toInt(vars[9]);
            this.testLineNum = StringUtils.toInt(vars[10]);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetectorType() {
        return detectorType;
    }

    public void setDetectorType(String detectorType) {
        this.detectorType = detectorType;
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

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public int getTestLineNum() {
        return testLineNum;
    }

    public void setTestLineNum(int testLineNum) {
        this.testLineNum = testLineNum;
    }

    public double getRawData() {
        return this.rawData;
    }

    public void setRawData(double rawData) {
        this.rawData = rawData;
    }

    public double getPS() {
        return PS;
    }

    public void setPS(double PS) {
        this.PS = PS;
    }

    public double getSmoothData() {
        return smoothData;
    }

    public void setSmoothData(double smoothData) {
        this.smoothData = smoothData;
    }

    @Override
    public String get项目名称() {
        return 项目名称;
    }

    @Override
    public void set项目名称(String 项目名称) {
        this.项目名称 = 项目名称;
    }

    @Override
    public int get测点增量() {
        return 测点增量;
    }

    @Override
    public void set测点增量(int 测点增量) {
        this.测点增量 = 测点增量;
    }

    @Override
    public int get测线编号() {
        return 测线编号;
    }

    @Override
    public void set测线编号(int 测线编号) {
        this.测线编号 = 测线编号;
    }

    public double getDepth() {
        return depth;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    @Override
    public String get测量时间() {
        return this.测量时间;
    }

    @Override
    public void set测量时间(String 测量时间) {
        this.测量时间 = 测量时间;
    }

    @Override
    public int get测线间距() {
        return 测线间距;
    }

    @Override
    public void set测线间距(int 测线间距) {
        this.测线间距 = 测线间距;
    }

    public String getGPS坐标() {
        return GPS坐标;
    }

    public void setGPS坐标(String GPS坐标) {
        this.GPS坐标 = GPS坐标;
    }

    @Override
    public String get设备型号() {
        return 设备型号;
    }

    @Override
    public void set设备型号(String 设备型号) {
        this.设备型号 = 设备型号;
    }

    public String get设备编号() {
        return 设备编号;
    }

    public void set设备编号(String 设备编号) {
        this.设备编号 = 设备编号;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Copies through setters every field except id and select, so the copy has a null id and
     * starts unselected. Its strings are the same String objects as the original's, which cannot
     * change.
     */
    @Override
    public RodEntity clone() {
        RodEntity entity = new RodEntity();
        entity.set测点增量(this.测点增量);
        entity.setDepth(this.depth);
        entity.setPS(this.PS);
        entity.setSmoothData(this.smoothData);
        entity.setRawData(this.rawData);
        entity.setFactor(this.factor);
        entity.setDetectorType(this.detectorType);
        entity.set项目名称(this.get项目名称());
        entity.set测线编号(this.测线编号);
        entity.set测线间距(this.测线间距);
        entity.setGPS坐标(this.GPS坐标);
        entity.set测量时间(this.get测量时间());
        entity.set设备型号(this.设备型号);
        entity.set设备编号(this.设备编号);
        entity.setChannelId(this.channelId);
        entity.setSampleChannelCnt(this.sampleChannelCnt);
        entity.setTestLineNum(this.testLineNum);
        return entity;
    }

    @Override
    public String toString() {
        return "RodEntity{" +
                "id='" + id + '\'' +
                ", rawData=" + rawData +
                ", factor=" + factor +
                ", PS=" + PS +
                ", smoothData=" + smoothData +
                ", detectorType='" + detectorType + '\'' +
                ", 项目名称='" + 项目名称 + '\'' +
                ", 测点增量=" + 测点增量 +
                ", 测线编号=" + 测线编号 +
                ", depth=" + depth +
                ", channelId=" + channelId +
                ", sampleChannelCnt=" + sampleChannelCnt +
                ", 测量时间='" + 测量时间 + '\'' +
                ", 测线间距=" + 测线间距 +
                ", GPS坐标='" + GPS坐标 + '\'' +
                ", 设备型号='" + 设备型号 + '\'' +
                ", 设备编号='" + 设备编号 + '\'' +
                ", testLineNum=" + testLineNum +
                ", select=" + select +
                '}';
    }

    /**
     * Reports every pair as equal, so this comparison gives rod readings no ranking.
     */
    @Override
    public int compareTo(IMeasureData o) {
        return 0;
    }

}
