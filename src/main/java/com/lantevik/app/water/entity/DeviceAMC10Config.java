/*
 * Mutable holder for one device configuration: a device mode string, two integer codes, an
 * interval, a start and step pair, and a group of double values. Each value is read and written
 * through a plain getter and setter with no validation.
 */
package com.lantevik.app.water.entity;

public class DeviceAMC10Config {
    /**
     * It starts as an empty string rather than null, so reading it right after construction never
     * yields null.
     */
    private String deviceMode = "";
    private int measureType = 0;
    private int measureMode = 0;
    /**
     * The interval defaults to 5. The other numeric fields default to 0, except step.
     */
    private long interval = 5;
    private int start = 0;
    /**
     * Step starts at 1 instead of 0, so a freshly built config never holds a zero step.
     */
    private int step = 1;
    private double Z = 0;
    private double X = 0;
    private double Y = 0;
    private double X_angle = 0;
    /**
     * Unlike its neighbours, this field name begins in lower case, but its accessors are still
     * getY_angle and setY_angle.
     */
    private double y_angle = 0;
    private double H = 0;
    private double T = 0;
    private double Yaw = 0;
    private double An = 0;

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public int getMeasureType() {
        return measureType;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }

    public int getMeasureMode() {
        return measureMode;
    }

    public void setMeasureMode(int measureMode) {
        this.measureMode = measureMode;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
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

    public double getZ() {
        return Z;
    }

    /**
     * The parameter is lower case and the field upper case, so the two names differ and no "this."
     * is needed.
     */
    public void setZ(double z) {
        Z = z;
    }

    public double getX() {
        return X;
    }

    public void setX(double x) {
        X = x;
    }

    public double getY() {
        return Y;
    }

    public void setY(double y) {
        Y = y;
    }

    public double getX_angle() {
        return X_angle;
    }

    public void setX_angle(double x_angle) {
        X_angle = x_angle;
    }

    public double getY_angle() {
        return y_angle;
    }

    public void setY_angle(double y_angle) {
        this.y_angle = y_angle;
    }

    public double getH() {
        return H;
    }

    public void setH(double h) {
        H = h;
    }

    public double getT() {
        return T;
    }

    public void setT(double t) {
        T = t;
    }

    public double getYaw() {
        return Yaw;
    }

    public void setYaw(double yaw) {
        Yaw = yaw;
    }

    public double getAn() {
        return An;
    }

    public void setAn(double an) {
        An = an;
    }
}
