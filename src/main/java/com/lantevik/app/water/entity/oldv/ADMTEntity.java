/*
 * Holds one measurement record and implements IMeasureData for its project, line, point, time and
 * device values. The record is filled either by splitting a comma-separated line into up to
 * thirteen positional fields or through setters. Fields that the line never supplies (id, factor,
 * totalChannelCtn, deviceCnt, PS, smoothData, sortNo, select) keep their Java defaults until a
 * setter assigns them. clone copies the measurement, device and channel values into an instance
 * built with the no-argument constructor, and compareTo ranks every pair of records as equal.
 */
package com.lantevik.app.water.entity.oldv;

import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.util.StringUtils;

/**
 * 测量数据实体类
 */
public class ADMTEntity implements IMeasureData{
    private String id;
    private int  channelId ;//多通道编号
    private int sampleChannelCnt ;//采样通道数量
    private int totalChannelCtn;//总通道数量
    private int deviceCnt;
    /**
     * The line constructor never assigns this, so it stays 0.0 unless setFactor is called or a
     * clone copies it.
     */
    private double  factor;
    private int testLineNum;

    private double rawData;//原始数据
    /**
     * The explicit 0.0 matches the Java default, and nothing in this class derives it: only setPS
     * and clone change it.
     */
    private double PS=0.0;

    /**
     * Like PS, this starts at 0.0 and is only changed through setSmoothData or clone.
     */
    private double  smoothData=0.0;//滤波后

    private  String 项目名称;
    private  int 测点增量;
    private  int 测线编号;
    private double depth;
    private  String 测量时间;
    private  int 测线间距;
    private String GPS坐标;//GPS坐标
    private String 设备型号;
    private String 设备编号;
    /**
     * clone does not copy this field, so a copy starts with sortNo 0.
     */
    private int sortNo;//排序号
    /**
     * clone does not copy this field, so a copy always starts unselected.
     */
    private boolean select;//是否选中该条

    public ADMTEntity(String line) {
        String[] data = line.split(",");
        for (int i =0; i<data.length;i++) {
            String str = data[i];
            switch (i) {
                case 0:
                    测点增量 = StringUtils.toInt(str);
                    break;
                case 1:
                    depth = StringUtils.toDouble(str);
                    break;
                case 2:
                    rawData = StringUtils.toDouble(str);
                    break;
                case 3:
                    项目名称 = str;
                    break;
                // In this layout 测线编号 sits at position 4 and 测线间距 at position 5, which differs
                // from ADMTZnEntity's order.
                case 4:
                    测线编号 = StringUtils.toInt(str);
                    break;
                case 5:
                    测线间距 = StringUtils.toInt(str);
                    break;
                case 6:
                    GPS坐标 = str;
                    break;
                case 7:
                    测量时间 = str;
                    break;
                case 8:
                    设备型号 = str;
                    break;
                case 9:
                    设备编号 = str;
                    break;
                case 10:
                    channelId = StringUtils.toInt(str);
                    break;
                case 11:
                    sampleChannelCnt = StringUtils.toInt(str);
                    break;
                case 12:
                    testLineNum = StringUtils.toInt(str);
                    break;
            }
        }
    }
    /**
     * Leaves every field at its default; clone starts from this constructor and then copies the
     * values over.
     */
    public ADMTEntity() {
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getTotalChannelCtn() {
        return totalChannelCtn;
    }

    public void setTotalChannelCtn(int totalChannelCtn) {
        this.totalChannelCtn = totalChannelCtn;
    }

    public int getDeviceCnt() {
        return deviceCnt;
    }

    public void setDeviceCnt(int deviceCnt) {
        this.deviceCnt = deviceCnt;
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
        return rawData;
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

    /**
     * 项目名称
     * @return String
     */
    @Override
    public String get项目名称() {
        return 项目名称;
    }

    @Override
    public void set项目名称(String 项目名称) {
        this.项目名称 = 项目名称;
    }

    /**
     * 测点增量
     * @return int
     */
    @Override
    public int get测点增量() {
        return 测点增量;
    }

    @Override
    public void set测点增量(int 测点增量) {
        this.测点增量 = 测点增量;
    }

    /**
     * 测线编号
     * @return int
     */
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

    /**
     * 测量时间
     * @return String
     */
    @Override
    public String get测量时间() {
        return 测量时间;
    }

    @Override
    public void set测量时间(String 测量时间) {
        this.测量时间 = 测量时间;
    }

    /**
     * 测线间距
     * @return int
     */
    @Override
    public int get测线间距() {
        return 测线间距;
    }

    @Override
    public void set测线间距(int 测线间距) {
        this.测线间距 = 测线间距;
    }

    /**
     * GPS坐标
     * @return String
     */
    public String getGPS坐标() {
        return GPS坐标;
    }

    public void setGPS坐标(String GPS坐标) {
        this.GPS坐标 = GPS坐标;
    }

    /**
     * 设备型号
     * @return String
     */
    @Override
    public String get设备型号() {
        return 设备型号;
    }

    @Override
    public void set设备型号(String 设备型号) {
        this.设备型号 = 设备型号;
    }

    /**
     * 设备编号
     * @return String
     */
    public String get设备编号() {
        return 设备编号;
    }

    public void set设备编号(String 设备编号) {
        this.设备编号 = 设备编号;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Concatenates the fields into one line, wrapping string fields in single quotes; a null
     * string prints as null.
     */
    @Override
    public String toString() {
        return "ADHCXHEntity{" +
                "id='" + id + '\'' +
                ", rawData=" + rawData +
                ", factor=" + factor +
                ", PS=" + PS +
                ", smoothData=" + smoothData +
                ", 项目名称='" + 项目名称 + '\'' +
                ", 测点增量=" + 测点增量 +
                ", 测线编号=" + 测线编号 +
                ", depth=" + depth +
                ", channelId=" + channelId +
                ", sampleChannelCnt=" + sampleChannelCnt +
                ", totalChannelCtn=" + totalChannelCtn +
                ", deviceCnt=" + deviceCnt +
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
     * Returns 0 for any argument, so every record compares equal to every other one under this
     * ordering.
     */
    @Override
    public int compareTo(IMeasureData other) {
        return 0;
    }
    /**
     * Builds the copy through setters instead of super.clone, so CloneNotSupportedException cannot
     * arise. id, sortNo and select are not copied. String fields are shared by reference, which is
     * harmless because Java strings are immutable.
     */
    @Override
    public ADMTEntity clone() {
        ADMTEntity other =  new ADMTEntity();
        other.set测点增量(this.测点增量);
        other.setDepth(this.depth);
        other.setPS(this.PS);
        other.setSmoothData(this.smoothData);
        other.setRawData(this.rawData);

        // factor, totalChannelCtn and deviceCnt are copied even though the line constructor never
        // sets them, so values assigned by setters survive the copy.
        other.setFactor(this.factor);
        other.set项目名称(this.get项目名称());
        other.set测线编号(this.测线编号);
        other.set测线间距(this.测线间距);
        other.setGPS坐标(this.GPS坐标);
        other.set测量时间(this.get测量时间());
        other.set设备型号(this.设备型号);
        other.set设备编号(this.设备编号);

        // The channel counts and testLineNum are copied as well, so a clone keeps the same channel
        // identity as its source.
        other.setChannelId(this.channelId);
        other.setSampleChannelCnt(this.sampleChannelCnt);
        other.setTotalChannelCtn(this.totalChannelCtn);
        other.setDeviceCnt(this.deviceCnt);
        other.setTestLineNum(this.testLineNum);
        return other;
    }
}
