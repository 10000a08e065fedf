/*
 * Holds one measurement record as plain mutable data: text fields for device type, depth, id and
 * line name, a set of float readings, and a selected flag. Nothing is computed here; each getter
 * returns a field and each setter overwrites it without checks. Depth is kept as a string, so
 * numeric use needs parsing by the caller.
 */
package com.lantevik.app.water.ui.main.entity;

public class MeasureResult {
    /**
     * These four strings start null, unlike the empty-string defaults in the client classes, so
     * callers must check for null before using them.
     */
    private String deviceType;
    private String depth;
    private  String id;

    private String lineName;
    /**
     * Float readings start at 0.0f, so a zero can mean a real reading or one never set.
     */
    private float detaZ;
    private float detaX;
    private float detaY;
    private float detaH;
    private float detaT;
    private float Xangle;
    private float Yangle;
    private float Az;
    private float EX;
    private float EY;
    private float HX;
    private float HY;
    private float ps;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected = false;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public float getDetaZ() {
        return detaZ;
    }

    public void setDetaZ(float detaZ) {
        this.detaZ = detaZ;
    }

    public float getDetaX() {
        return detaX;
    }

    public void setDetaX(float detaX) {
        this.detaX = detaX;
    }

    public float getDetaY() {
        return detaY;
    }

    public void setDetaY(float detaY) {
        this.detaY = detaY;
    }

    public float getDetaH() {
        return detaH;
    }

    public void setDetaH(float detaH) {
        this.detaH = detaH;
    }

    public float getDetaT() {
        return detaT;
    }

    public void setDetaT(float detaT) {
        this.detaT = detaT;
    }

    public float getXangle() {
        return Xangle;
    }

    /**
     * Field Xangle and parameter xangle differ only in case, which Java treats as distinct names;
     * renaming the parameter to match would make this a self-assignment that leaves the field
     * unchanged, and setYangle and setAz depend on the same difference.
     */
    public void setXangle(float xangle) {
        Xangle = xangle;
    }

    public float getYangle() {
        return Yangle;
    }

    public void setYangle(float yangle) {
        Yangle = yangle;
    }

    public float getAz() {
        return Az;
    }

    public void setAz(float az) {
        Az = az;
    }

    public float getEX() {
        return EX;
    }

    public void setEX(float EX) {
        this.EX = EX;
    }

    public float getEY() {
        return EY;
    }

    public void setEY(float EY) {
        this.EY = EY;
    }

    public float getHX() {
        return HX;
    }

    public void setHX(float HX) {
        this.HX = HX;
    }

    public float getHY() {
        return HY;
    }

    public void setHY(float HY) {
        this.HY = HY;
    }

    public float getPs() {
        return ps;
    }

    public void setPs(float ps) {
        this.ps = ps;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
