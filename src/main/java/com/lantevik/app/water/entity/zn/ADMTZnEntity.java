/*
 * Holds one measurement record parsed from a comma-separated line of exactly thirteen fields, or
 * built up through setters, and exposes its project, line, point, time and device values through
 * IMeasureData. Its layout differs from ADMTEntity's: detectorType occupies position 3, 测线编号 moves
 * to position 11, and 测线间距 is never read from the line. Fields the line doesn't set (id, factor,
 * totalChannelCtn, deviceCnt, 测线间距, PS, smoothData, sortNo, select) keep their Java defaults until
 * a setter assigns them. clone copies the record into a fresh instance, and compareTo ranks all
 * records as equal.
 */
package com.lantevik.app.water.entity.zn;

import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.util.StringUtils;

/**
 * @description 由逗号分隔的13个字段解析而来的测量数据
 */
public class ADMTZnEntity implements IMeasureData{
    private String id;
    private int channelId;//多通道编号
    private int sampleChannelCnt;//采样通道数量
    private int totalChannelCtn;//总通道数量
    private int deviceCnt;
    private double factor;
    /**
     * The line constructor never fills this, so it is set only through set测线间距 or clone.
     */
    private int 测线间距;
    private int testLineNum;

    private double rawData;//原始数据
    /**
     * Starts at 0.0 and is not computed here; only setPS and clone change it.
     */
    private double PS = 0.0;
    private double smoothData = 0.0;//滤波后

    /**
     * Read from position 3 of the line and copied by clone, but it is not part of IMeasureData's
     * overridden accessors.
     */
    private String detectorType;//设备类型
    private String 项目名称;
    private int 测点增量;
    private int 测线编号;
    private double depth;
    private String 测量时间;
    private String GPS坐标;//GPS坐标
    private String 设备型号;
    private String 设备编号;
    private int sortNo;//排序号
    private boolean select;//是否选中该条

    /**
     * Parses all thirteen fields or none. A line that splits into anything other than 13 tokens
     * leaves every field at its default. For example, "7,2.0,0.5,T,P,g,t,M,S,1,4,3,9" gives 13
     * tokens, so 测点增量=7, depth=2.0, rawData=0.5, channelId=1, sampleChannelCnt=4, 测线编号=3 and
     * testLineNum=9. If the last field is empty, however, String.split drops it and yields 12
     * tokens, so the whole line is skipped. A null line throws NullPointerException from split.
     */
    public ADMTZnEntity(String line) {
        String[] data = line.split(",");
        // Checking the length first keeps the fixed indexes 0 to 12 inside the array; a 14-token
        // line is rejected as well.
        if (data.length == 13) {
            测点增量 = StringUtils.toInt(data[0]);
            depth = StringUtils.toDouble(data[1]);
            rawData = StringUtils.toDouble(data[2]);
            detectorType = data[3];
            项目名称 = data[4];
            GPS坐标 = data[5];
            测量时间 = data[6];
            设备型号 = data[7];
            设备编号 = data[8];
            channelId = StringUtils.toInt(data[9]);
            sampleChannelCnt = StringUtils.toInt(data[10]);
            测线编号 = StringUtils.toInt(data[11]);
            testLineNum = StringUtils.toInt(data[12]);
        }
    }
    /**
     * Leaves every field at its default; clone starts from this constructor and then copies values
     * over.
     */
    public ADMTZnEntity() {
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
    public String getDetectorType() {
        return detectorType;
    }

    public void setDetectorType(String detectorType) {
        this.detectorType = detectorType;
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
     * Unlike ADMTEntity's version, this output also includes sortNo and detectorType.
     */
    @Override
    public String toString() {
        return "ADMTZnEntity{" +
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
                ", totalChannelCtn=" + totalChannelCtn +
                ", sortNo=" + sortNo +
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
     * Returns 0 for any argument, so under this ordering no record ranks before another.
     */
    @Override
    public int compareTo(IMeasureData other) {
        return 0;
    }
    /**
     * Copies through setters instead of super.clone, so CloneNotSupportedException cannot occur.
     * detectorType is included, but id, sortNo and select are not, so a copy starts unselected
     * with sortNo 0.
     */
    @Override
    public ADMTZnEntity clone() {
        ADMTZnEntity other =  new ADMTZnEntity();
        other.set测点增量(this.测点增量);
        other.setDepth(this.depth);
        other.setPS(this.PS);
        other.setSmoothData(this.smoothData);
        other.setRawData(this.rawData);
        other.setDetectorType(this.detectorType);

        other.setFactor(this.factor);
        other.set项目名称(this.get项目名称());
        other.set测线编号(this.测线编号);
        other.set测线间距(this.测线间距);
        other.setGPS坐标(this.GPS坐标);
        other.set测量时间(this.get测量时间());
        other.set设备型号(this.设备型号);
        other.set设备编号(this.设备编号);

        // The channel counts and testLineNum are carried over, so the copy keeps its source's
        // channel identity.
        other.setChannelId(this.channelId);
        other.setSampleChannelCnt(this.sampleChannelCnt);
        other.setTotalChannelCtn(this.totalChannelCtn);
        other.setDeviceCnt(this.deviceCnt);
        other.setTestLineNum(this.testLineNum);
        return other;
    }
}
