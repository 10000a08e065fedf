/*
 * Holds one AMC10 measurement record. It is built either empty, for use with setters, or by
 * parsing one comma-separated line through the String constructor, which fills its fields by
 * column position. Records sort by 测线编号 and then by absolute 测点增量 through compareTo. clone gives a
 * copy of every field except select. The fields x1, x2, y1, y2, id and select are never read from
 * the line; they come only from setters or from clone.
 */
package com.lantevik.app.water.entity.amc;

import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.util.StringUtils;

/**
 * 测量数据原始数据
 */
public class AMC10Entity implements IMeasureData {

    private String id;
    private boolean select;
    /**
     * Compared by absolute value in compareTo, so on one line the points -3 and 3 rank as equal.
     */
    private int 测点增量;
    private int 测线编号;
    private double z;
    private double x;
    private double y;
    private double h;
    private double t;
    private double xangle;
    private double yangle;
    private double an;
    private double yaw;
    private String 测量时间;
    private String 项目名称;
    private int 测线间距;
    private String 测区;
    private String 方位;
    private String GPS坐标;
    private String 设备型号;
    private String 设备编号;

    /**
     * Filled only through setX1/setX2 or clone; the String constructor leaves these at 0, and the
     * same holds for y1 and y2.
     */
    private double x1;
    private double x2;

    private double y1;
    private double y2;

    /**
     * Read from columns 19 to 23 of the parsed line and kept apart from x, y, z, xangle and
     * yangle, which come from columns 3, 4, 2, 7 and 8.
     */
    private double OriginalX;
    private double OriginalY;
    private double OriginalZ;
    private double OriginalXangle;
    private double OriginalYangle;

    /**
     * Read from index 24, the last column the String constructor uses.
     */
    private int testLineNum;

    public int getTestLineNum() {
        return testLineNum;
    }

    public void setTestLineNum(int testLineNum) {
        this.testLineNum = testLineNum;
    }

    public double getX1() {
        return x1;
    }

    public void setX1(double x1) {
        this.x1 = x1;
    }

    public double getX2() {
        return x2;
    }

    public void setX2(double x2) {
        this.x2 = x2;
    }

    public double getY1() {
        return y1;
    }

    public void setY1(double y1) {
        this.y1 = y1;
    }

    public double getY2() {
        return y2;
    }

    public void setY2(double y2) {
        this.y2 = y2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getOriginalZ() {
        return OriginalZ;
    }

    public void setOriginalZ(double originalZ) {
        OriginalZ = originalZ;
    }

    public double getOriginalX() {
        return OriginalX;
    }

    public void setOriginalX(double originalX) {
        OriginalX = originalX;
    }

    public double getOriginalY() {
        return OriginalY;
    }

    public void setOriginalY(double originalY) {
        OriginalY = originalY;
    }

    public double getOriginalXangle() {
        return OriginalXangle;
    }

    public void setOriginalXangle(double originalXangle) {
        OriginalXangle = originalXangle;
    }

    public double getOriginalYangle() {
        return OriginalYangle;
    }

    public void setOriginalYangle(double originalYangle) {
        OriginalYangle = originalYangle;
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
     * Leaves every number at 0, every String at null and select false; clone starts from this and
     * then copies the fields one by one.
     */
    public AMC10Entity() {
    }

    public AMC10Entity(String data) {
        //"测点增量","测线编号","Z(mm)","X(mm)","Y(mm)","H(mm)","T(℃)","Xangle(°)","Yangle(°)","AN(nT)","YAW","测量时间","项目名称","测线间距","测区","x方向","点GPS坐标","设备型号","设备编号"
        String[] split = data.split(",");
        // With fewer than 25 parts the whole object keeps its defaults, and parts past index 24
        // are ignored. String.split drops trailing empty strings, so a 25-column line ending in
        // ",," yields 23 parts and is skipped entirely.
        if (split.length >= 25) {
            this.测点增量 = StringUtils.toInt(split[0]);
            this.测线编号 = StringUtils.toInt(split[1]);
            this.z = StringUtils.toDouble(split[2]);
            this.x = StringUtils.toDouble(split[3]);
            this.y = StringUtils.toDouble(split[4]);
            this.h = StringUtils.toDouble(split[5]);
            this.t = StringUtils.toDouble(split[6]);
            this.xangle = StringUtils.toDouble(split[7]);
            this.yangle = StringUtils.toDouble(split[8]);
            this.an = StringUtils.toDouble(split[9]);
            this.yaw = StringUtils.toDouble(split[10]);
            // Text columns 11, 12 and 14 to 18 are kept verbatim, including any surrounding
            // spaces, because split does not trim.
            this.测量时间 = split[11];
            this.项目名称 = split[12];
            this.测线间距 = StringUtils.toInt(split[13]);
            this.测区 = split[14];
            this.方位 = split[15];
            this.GPS坐标 = split[16];
            this.设备型号 = split[17];
            this.设备编号 = split[18];
            this.OriginalX=StringUtils.toDouble(split[19]);
            this.OriginalY=StringUtils.toDouble(split[20]);
            this.OriginalZ=StringUtils.toDouble(split[21]);
            this.OriginalXangle=StringUtils.toDouble(split[22]);
            this.OriginalYangle=StringUtils.toDouble(split[23]);
            this.testLineNum = StringUtils.toInt(split[24]);
        }
    }

    public int get测点增量() {
        return 测点增量;
    }

    public void set测点增量(int 测点增量) {
        this.测点增量 = 测点增量;
    }

    public int get测线编号() {
        return 测线编号;
    }

    public void set测线编号(int 测线编号) {
        this.测线编号 = 测线编号;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getH() {
        return h;
    }

    public void setH(double h) {
        this.h = h;
    }

    public double getT() {
        return t;
    }

    public void setT(double t) {
        this.t = t;
    }

    public double getXangle() {
        return xangle;
    }

    public void setXangle(double xangle) {
        this.xangle = xangle;
    }

    public double getYangle() {
        return yangle;
    }

    public void setYangle(double yangle) {
        this.yangle = yangle;
    }

    public double getAn() {
        return an;
    }

    public void setAn(double an) {
        this.an = an;
    }

    public double getYaw() {
        return yaw;
    }

    public void setYaw(double yaw) {
        this.yaw = yaw;
    }

    public String get测量时间() {
        return 测量时间;
    }

    public void set测量时间(String 测量时间) {
        this.测量时间 = 测量时间;
    }

    public String get项目名称() {
        return 项目名称;
    }

    public void set项目名称(String 项目名称) {
        this.项目名称 = 项目名称;
    }

    public int get测线间距() {
        return 测线间距;
    }

    public void set测线间距(int 测线间距) {
        this.测线间距 = 测线间距;
    }

    public String get测区() {
        return 测区;
    }

    public void set测区(String 测区) {
        this.测区 = 测区;
    }

    public String get方位() {
        return 方位;
    }

    public void set方位(String 方位) {
        this.方位 = 方位;
    }

    public String getGPS坐标() {
        return GPS坐标;
    }

    public void setGPS坐标(String GPS坐标) {
        this.GPS坐标 = GPS坐标;
    }

    public String get设备型号() {
        return 设备型号;
    }

    public void set设备型号(String 设备型号) {
        this.设备型号 = 设备型号;
    }

    @Override
    public int compareTo(IMeasureData data) {
        int compareResult = this.get测线编号() - data.get测线编号();
        //如果测线编号不一致，排序以测线编号为主
        if (compareResult == 0) {
            //换成绝对值
            return Math.abs(this.测点增量) - Math.abs(data.get测点增量());
        }
        return compareResult;
    }

    @Override
    public AMC10Entity clone() {
        // Copies each field through its setter. select is the one field not copied, so the copy
        // starts unselected. String fields are shared references.
        AMC10Entity amc10Entity = new AMC10Entity();
        amc10Entity.setId(this.id);
        amc10Entity.setX(this.x);
        amc10Entity.setY(this.y);
        amc10Entity.setZ(this.z);
        amc10Entity.setT(this.t);
        amc10Entity.setH(this.h);
        amc10Entity.setAn(this.an);
        amc10Entity.setYaw(this.yaw);
        amc10Entity.setYangle(this.yangle);
        amc10Entity.setXangle(this.xangle);
        amc10Entity.set设备型号(this.设备型号);
        amc10Entity.set方位(this.方位);
        amc10Entity.set项目名称(this.get项目名称());
        amc10Entity.set测量时间(this.get测量时间());
        amc10Entity.setGPS坐标(this.GPS坐标);
        amc10Entity.set测线间距(this.测线间距);
        amc10Entity.setOriginalX(this.OriginalX);
        amc10Entity.setOriginalY(this.OriginalY);
        amc10Entity.setOriginalXangle(this.OriginalXangle);
        amc10Entity.setOriginalYangle(this.OriginalYangle);
        amc10Entity.setOriginalZ(this.OriginalZ);
        amc10Entity.set测区(this.测区);
        amc10Entity.set测点增量(this.测点增量);
        amc10Entity.set测线编号(this.测线编号);
        amc10Entity.set设备编号(this.设备编号);
        amc10Entity.setTestLineNum(this.testLineNum);
        amc10Entity.setX1(this.x1);
        amc10Entity.setX2(this.x2);
        amc10Entity.setY1(this.y1);
        amc10Entity.setY2(this.y2);
        return amc10Entity;
    }
}
