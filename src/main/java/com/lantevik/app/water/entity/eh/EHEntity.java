/*
 * Holds one EH measurement record, filled either by setters or by the String constructor. The
 * constructor picks one of three column layouts by the exact number of comma-separated parts: 19,
 * 15 or 14. Fields a layout lacks keep their defaults, so PS, Ro, factor and the smooth values
 * stay 0 for records read from a layout without them. clone copies the measured values and line
 * data but not 方位, 测区, select or oldVer. compareTo ranks every pair as equal.
 */
package com.lantevik.app.water.entity.eh;

import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.util.StringUtils;

public class EHEntity implements IMeasureData {

    /**
     * 旧版本数据没有新版那么多字段
     */

    private String id;
    /**
     * Raw components whose column order differs per layout: EX, HX, EY, HY sit at columns 7 to 10
     * in the 19-part layout, 4 to 7 in the 15-part one and 3 to 6 in the 14-part one.
     */
    private double EX;
    private double EY;
    private double HX;
    private double HY;
    /**
     * The 14-part layout has no PS column, so PS stays 0 for such records.
     */
    private double PS = 0d;

    public double getRo() {
        return Ro;
    }

    public void setRo(double ro) {
        Ro = ro;
    }

    /**
     * Only the 15-part and 14-part layouts carry Ro; a 19-part record keeps 0.
     */
    private double Ro = 0d;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Only the 19-part layout supplies these; records from the other layouts keep 0.
     */
    private double smoothEX;
    private double smoothEY;
    private double smoothHX;
    private double smoothHY;
    /**
     * Never read by the String constructor and not copied by clone, so a clone has null for both.
     */
    private String 方位;
    private String 测区;

    public boolean isOldVer() {
        return oldVer;
    }

    public void setOldVer(boolean oldVer) {
        this.oldVer = oldVer;
    }

    /**
     * No constructor sets this. It changes only through setOldVer and resets to false on clone.
     */
    private boolean oldVer = false;

    public int getTestLineNum() {
        return testLineNum;
    }

    public void setTestLineNum(int testLineNum) {
        this.testLineNum = testLineNum;
    }

    /**
     * Always the last column in each layout: index 18, 14 or 13.
     */
    private int testLineNum;


    public double getEX() {
        return EX;
    }

    public void setEX(double EX) {
        this.EX = EX;
    }

    public double getEY() {
        return EY;
    }

    public void setEY(double EY) {
        this.EY = EY;
    }

    public double getHX() {
        return HX;
    }

    public void setHX(double HX) {
        this.HX = HX;
    }

    public double getHY() {
        return HY;
    }

    public void setHY(double HY) {
        this.HY = HY;
    }

    public double getSmoothEX() {
        return smoothEX;
    }

    public void setSmoothEX(double smoothEX) {
        this.smoothEX = smoothEX;
    }

    public double getSmoothEY() {
        return smoothEY;
    }

    public void setSmoothEY(double smoothEY) {
        this.smoothEY = smoothEY;
    }

    public double getSmoothHX() {
        return smoothHX;
    }

    public void setSmoothHX(double smoothHX) {
        this.smoothHX = smoothHX;
    }

    public double getSmoothHY() {
        return smoothHY;
    }

    public void setSmoothHY(double smoothHY) {
        this.smoothHY = smoothHY;
    }

    public double getPS() {
        return PS;
    }

    public void setPS(double PS) {
        this.PS = PS;
    }

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    /**
     * Read from index 11 in the 19-part layout only; otherwise it stays 0.
     */
    private double factor = 0d;
    private String 项目名称;
    private int 测点增量;
    private int 测线编号;
    /**
     * Column 1 in all three layouts, right after 测点增量 at column 0.
     */
    private int 深度;
    private String 测量时间;
    private int 测线间距;
    private String GPS坐标;
    private String 设备型号;
    /**
     * Has no column in any layout, so only the setter or clone fills it.
     */
    private String 设备编号;

    public EHEntity() {
    }

    public EHEntity(String data) {
        //新版
        //[测点增量,深度,X电位ps,X轴电场smoothEX,Y轴电场smoothEY,X轴地转smoothHX,Y轴地转smoothHY,X轴电场,X轴地转,Y轴电场,Y轴地转,XY轴地转转换系数,项目名称,测线编号,测线间距,GPS坐标,测量时间,设备型号,testLineNum]
        String[] split = data.split(",");
        // String.split drops trailing empty strings. A 15-column line whose testLineNum column is
        // empty therefore splits into 14 parts and is read with the 14-part layout, so split[2]
        // goes to Ro rather than PS. A 19-column line with an empty last column matches no layout
        // at all.
        if (split.length == 19) {
            this.测点增量 = StringUtils.toInt(split[0]);
            this.深度 = StringUtils.toInt(split[1]);
            this.PS = StringUtils.toDouble(split[2]);
            this.smoothEX = StringUtils.toDouble(split[3]);
            this.smoothEY = StringUtils.toDouble(split[4]);
            this.smoothHX = StringUtils.toDouble(split[5]);
            this.smoothHY = StringUtils.toDouble(split[6]);
            this.EX = StringUtils.toDouble(split[7]);
            this.HX = StringUtils.toDouble(split[8]);
            this.EY = StringUtils.toDouble(split[9]);
            this.HY = StringUtils.toDouble(split[10]);
            // factor closes the numeric block; text and line values follow from column 12.
            this.factor = StringUtils.toDouble(split[11]);
            this.项目名称 = split[12];
            this.测线编号 = StringUtils.toInt(split[13]);
            this.测线间距 = StringUtils.toInt(split[14]);
            this.GPS坐标 = split[15];
            this.测量时间 = split[16];
            this.设备型号 = split[17];
            this.testLineNum = StringUtils.toInt(split[18]);
        } else if (split.length == 15) {
            //旧版EH
            //[测点增量,深度,X电位PS,X电位Ro,X轴电场EX,X轴地转HX,Y轴电场EY,Y轴地转HY,项目名称,测线编号,测线间距,GPS坐标,测量时间,设备型号,testLineNum]
            this.测点增量 = StringUtils.toInt(split[0]);
            // In the 15-part layout PS and Ro sit at columns 2 and 3. factor and the smooth values
            // have no column here.
            this.深度 = StringUtils.toInt(split[1]);
            this.PS = StringUtils.toDouble(split[2]);
            this.Ro = StringUtils.toDouble(split[3]);
            this.EX = StringUtils.toDouble(split[4]);
            this.HX = StringUtils.toDouble(split[5]);
            this.EY = StringUtils.toDouble(split[6]);
            this.HY = StringUtils.toDouble(split[7]);
            this.项目名称 = split[8];
            this.测线编号 = StringUtils.toInt(split[9]);
            this.测线间距 = StringUtils.toInt(split[10]);
            this.GPS坐标 = split[11];
            this.测量时间 = split[12];
            this.设备型号 = split[13];
            this.testLineNum = StringUtils.toInt(split[14]);
        }else if(split.length==14){
            //没有PS
            //[测点增量,深度,X电位Ro,X轴电场EX,X轴地转HX,Y轴电场EY,Y轴地转HY,项目名称,测线编号,测线间距,GPS坐标,测量时间,设备型号,testLineNum]
            this.测点增量 = StringUtils.toInt(split[0]);
            // The 14-part layout has no PS, so Ro moves to column 2 and every later column sits
            // one lower than in the 15-part layout.
            this.深度 = StringUtils.toInt(split[1]);
            this.Ro = StringUtils.toDouble(split[2]);
            this.EX = StringUtils.toDouble(split[3]);
            this.HX = StringUtils.toDouble(split[4]);
            this.EY = StringUtils.toDouble(split[5]);
            this.HY = StringUtils.toDouble(split[6]);
            this.项目名称 = split[7];
            this.测线编号 = StringUtils.toInt(split[8]);
            this.测线间距 = StringUtils.toInt(split[9]);
            this.GPS坐标 = split[10];
            this.测量时间 = split[11];
            this.设备型号 = split[12];
            this.testLineNum = StringUtils.toInt(split[13]);
        }
    }

    public String get项目名称() {
        return 项目名称;
    }

    public void set项目名称(String 项目名称) {
        this.项目名称 = 项目名称;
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

    public int get深度() {
        return 深度;
    }

    public void set深度(int 深度) {
        this.深度 = 深度;
    }

    public String get测量时间() {
        return 测量时间;
    }

    public void set测量时间(String 测量时间) {
        this.测量时间 = 测量时间;
    }

    public int get测线间距() {
        return 测线间距;
    }

    public void set测线间距(int 测线间距) {
        this.测线间距 = 测线间距;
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

    private boolean select;


    @Override
    public int compareTo(IMeasureData data) {
        return 0;
    }

    @Override
    public EHEntity clone() {
        // Copies through setters. 方位, 测区, select and oldVer are not copied, so the copy has null,
        // null, false and false for them. String fields are shared references.
        EHEntity ehEntity = new EHEntity();
        ehEntity.setId(this.id);
        ehEntity.setPS(this.PS);
        ehEntity.setRo(this.Ro);
        ehEntity.setSmoothEX(this.smoothEX);
        ehEntity.setSmoothEY(this.smoothEY);
        ehEntity.setSmoothHX(this.smoothHX);
        ehEntity.setSmoothHY(this.smoothHY);
        ehEntity.setEY(this.EY);
        ehEntity.setEX(this.EX);
        ehEntity.setHX(this.HX);
        ehEntity.setHY(this.HY);
        ehEntity.setFactor(this.factor);
        ehEntity.set深度(this.深度);
        ehEntity.set项目名称(this.get项目名称());
        ehEntity.set测量时间(this.get测量时间());
        ehEntity.setGPS坐标(this.GPS坐标);
        ehEntity.set测线间距(this.测线间距);
        ehEntity.set测点增量(this.测点增量);
        ehEntity.set测线编号(this.测线编号);
        ehEntity.set设备编号(this.设备编号);
        ehEntity.set设备型号(this.设备型号);
        ehEntity.setTestLineNum(this.testLineNum);
        return ehEntity;
    }

    @Override
    public String toString() {
        // Lists every field except 方位 and 测区. Text fields are wrapped in quotes, so a null prints
        // as 'null'.
        return "EHEntity{" +
                "id='" + id + '\'' +
                ", EX=" + EX +
                ", EY=" + EY +
                ", HX=" + HX +
                ", HY=" + HY +
                ", smoothEX=" + smoothEX +
                ", smoothEY=" + smoothEY +
                ", smoothHX=" + smoothHX +
                ", smoothHY=" + smoothHY +
                ", PS=" + PS +
                ", Ro=" + Ro +
                ", factor=" + factor +
                ", 项目名称='" + 项目名称 + '\'' +
                ", 测点增量=" + 测点增量 +
                ", 测线编号=" + 测线编号 +
                ", 深度=" + 深度 +
                ", 测量时间='" + 测量时间 + '\'' +
                ", 测线间距=" + 测线间距 +
                ", GPS坐标='" + GPS坐标 + '\'' +
                ", 设备型号='" + 设备型号 + '\'' +
                ", 设备编号='" + 设备编号 + '\'' +
                ", testLineNum=" + testLineNum +
                ", select=" + select +
                ", oldVer=" + oldVer +
                '}';
    }

}
