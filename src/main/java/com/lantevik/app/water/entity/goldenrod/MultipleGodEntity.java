/*
 * Holds one multi-channel measurement record: the EX, EY and HZ readings with Ro, smoothed copies
 * of the three readings, Ps, a factor, and survey metadata such as point, line, depth, GPS text
 * and device model. The String constructor parses a comma-separated line by position, and
 * saveContent writes a line back in the same order, so the two must change together. The
 * Chinese-named methods that IMeasureData requires forward to the plain getters and setters, so
 * either name reaches the same field. clone gives a separate copy that can be edited without
 * touching the original.
 */
package com.lantevik.app.water.entity.goldenrod;

import com.lantevik.app.water.entity.IMeasureData;

public class MultipleGodEntity implements IMeasureData {

    /**
     * Raw channel readings, read from fields 3, 4 and 5 of a saved line and written back at the
     * same positions by saveContent.
     */
    private double EX;
    private double EY;
    private double HZ;

    /**
     * Read from field 2 of a saved line; it stays 0 when the line is shorter than that.
     */
    private double Ro = 0;

    /**
     * The smoothed values are set only through setters and clone; they are neither parsed from nor
     * written to the text line.
     */
    private double smoothEX;
    private double smoothEY;
    private double smoothHZ;
    /**
     * Ps and factor below are, like the smoothed values, kept only in memory, and both start at 0.
     */
    private double Ps = 0;

    /**
     * 计算系数
     */
    private double factor = 0;

    /**
     * 测点
     */
    protected int point;
    /**
     * 测线编号
     */
    protected int lineNo;
    /**
     * 测线间距
     */
    protected int lineSpace;

    /**
     * 设备型号
     */
    protected String deviceMode;

    /**
     * 项目名称
     */
    protected String projectName;

    /**
     * 测量时间
     */
    protected String time;

    /**
     * 探测深度
     */
    protected double depth;


    /**
     * Taken verbatim from field 7, so a comma inside it would shift every later field when the
     * saved line is parsed again.
     */
    protected String GPS坐标;
    /**
     * 记录id
     */
    protected String id;

    /**
     * 设备id
     */
    protected String deviceId;

    /**
     * 测线数量
     */
    protected int testLineNum;

    /**
     * 选中
     */
    protected boolean selected;

    public MultipleGodEntity() {
    }

    /**
     * Builds a record from one saved line by field position; fields not present in the line keep
     * their defaults.
     */
    public MultipleGodEntity(String content) {
        // A null or empty line leaves every field at its default value, with no error.
        if (content == null || content.isEmpty()) return;
        // Newlines are removed before splitting, so a trailing line break does not end up inside
        // the last field.
        content = content.replace("\n", "");
        String[] dataArray = content.split(",");
        // Indices past 11 are ignored, and a short line leaves the later fields at their defaults.
        // A non-numeric value at a numeric index throws NumberFormatException, because
        // Integer.parseInt and Double.parseDouble are called directly.
        for (int i = 0; i < dataArray.length; i++) {
            String v = dataArray[i];
            // Index 0 sets point and, through set测线编号, lineNo as well; index 10 then replaces
            // lineNo when the line has it. For a 10-field line beginning "5,", point and lineNo
            // both end as 5.
            if (i == 0) this.set测线编号(this.point = Integer.parseInt(v));
            else if (i == 1) depth = Double.parseDouble(v);
            else if (i == 2) this.Ro = Double.parseDouble(v);
            else if (i == 3) this.EX = Double.parseDouble(v);
            else if (i == 4) this.EY = Double.parseDouble(v);
            else if (i == 5) this.HZ = Double.parseDouble(v);
            else if (i == 6) this.projectName = v;
            else if (i == 7) this.GPS坐标 = v;
            else if (i == 8) this.time = v;
            else if (i == 9) this.deviceMode = v;
            else if (i == 10) this.lineNo = Integer.parseInt(v);
            else if (i == 11) this.testLineNum = Integer.parseInt(v);
        }
    }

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

    public double getHZ() {
        return HZ;
    }

    public void setHZ(double HZ) {
        this.HZ = HZ;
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

    public double getSmoothHZ() {
        return smoothHZ;
    }

    public void setSmoothHZ(double smoothHZ) {
        this.smoothHZ = smoothHZ;
    }

    public double getRo() {
        return Ro;
    }

    public void setRo(double ro) {
        Ro = ro;
    }

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public double getPs() {
        return Ps;
    }

    public void setPs(double ps) {
        Ps = ps;
    }

    /**
     * Reports every pair as equal, whatever the field values, so this comparison gives records no
     * ranking.
     */
    @Override
    public int compareTo(IMeasureData o) {
        return 0;
    }

    /**
     * The debug text leaves out the smoothed values, Ps, factor, id, testLineNum and selected.
     */
    @Override
    public String toString() {
        return "MultipleGodEntity{" +
                "EX=" + EX +
                ", EY=" + EY +
                ", HZ=" + HZ +
                ", Ro=" + Ro +
                ", point=" + point +
                ", lineNo=" + lineNo +
                ", lineSpace=" + lineSpace +
                ", deviceMode='" + deviceMode + '\'' +
                ", projectName='" + projectName + '\'' +
                ", time='" + time + '\'' +
                ", depth=" + depth +
                ", GPS坐标='" + GPS坐标 + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }

    /**
     * Writes the 11 fields that the String constructor reads at indices 0 to 10, with no trailing
     * comma. testLineNum at index 11 is not written, so a record parsed back from this text has
     * testLineNum 0. Doubles are appended in Double.toString form, so a depth of 2 becomes "2.0",
     * and a null string becomes the text "null", which comes back as that text when parsed.
     */
    public String saveContent() {
        StringBuilder builder = new StringBuilder();
        builder.append(point).append(",");
        builder.append(depth).append(",");
        builder.append(Ro).append(",");
        builder.append(EX).append(",");
        builder.append(EY).append(",");
        builder.append(HZ).append(",");
        builder.append(projectName).append(",");
        builder.append(GPS坐标).append(",");
        builder.append(time).append(",");
        builder.append(deviceMode).append(",");
        builder.append(lineNo);
        return builder.toString();
    }

    /**
     * The line number is kept only in lineNo, so this method and setLineNo change the same value.
     */
    @Override
    public void set测线编号(int lineNo) {
        this.setLineNo(lineNo);
    }

    @Override
    public int get测线编号() {
        return this.getLineNo();
    }

    /**
     * No point increment is stored: this getter returns 0 and the setter below discards its
     * argument.
     */
    @Override
    public int get测点增量() {
        return 0;
    }

    @Override
    public void set测点增量(int point) {

    }

    /**
     * These interface accessors only forward to the plain getters and setters for spacing, model,
     * project and time.
     */
    @Override
    public void set测线间距(int lineSpace) {
        this.setLineSpace(lineSpace);
    }

    @Override
    public int get测线间距() {
        return this.getLineSpace();
    }

    @Override
    public void set设备型号(String deviceMode) {
        this.setDeviceMode(deviceMode);
    }

    @Override
    public String get设备型号() {
        return this.getDeviceMode();
    }

    @Override
    public void set项目名称(String projectName) {
        this.setProjectName(projectName);
    }

    @Override
    public String get项目名称() {
        return this.getProjectName();
    }

    @Override
    public void set测量时间(String time) {
        this.setTime(time);
    }

    @Override
    public String get测量时间() {
        return this.getTime();
    }

    /**
     * Copies every field one by one into a new instance. String fields share the same String
     * objects, which cannot change, so edits to the copy never reach the original.
     */
    @Override
    public IMeasureData clone() {
        MultipleGodEntity entity = new MultipleGodEntity();
        entity.EX = this.EX;
        entity.EY = this.EY;
        entity.HZ = this.HZ;
        entity.smoothEX = this.smoothEX;
        entity.smoothEY = this.smoothEY;
        entity.smoothHZ = this.smoothHZ;
        entity.Ro = this.Ro;
        entity.Ps = this.Ps;
        entity.factor = this.factor;
        entity.id = this.id;
        entity.point = this.point;
        entity.lineNo = this.lineNo;
        entity.lineSpace = this.lineSpace;
        entity.deviceMode = this.deviceMode;
        entity.projectName = this.projectName;
        entity.time = this.time;
        entity.depth = this.depth;
        entity.GPS坐标 = this.GPS坐标;
        entity.deviceId = this.deviceId;
        entity.testLineNum = this.testLineNum;
        entity.selected = this.selected;
        return entity;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public double getDepth() {
        return depth;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public String getGPS坐标() {
        return GPS坐标;
    }

    public void setGPS坐标(String GPS坐标) {
        this.GPS坐标 = GPS坐标;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getTestLineNum() {
        return testLineNum;
    }

    public void setTestLineNum(int testLineNum) {
        this.testLineNum = testLineNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getLineNo() {
        return lineNo;
    }

    public void setLineNo(int lineNo) {
        this.lineNo = lineNo;
    }

    public int getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
