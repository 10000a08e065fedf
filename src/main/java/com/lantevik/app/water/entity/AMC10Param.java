/*
 * Holds one probe's calibration as fifty-four doubles with getters only. No constructor or setter
 * assigns them, so a new instance reads 0.0 everywhere until the fields are filled by direct field
 * access, such as reflection. Each getter returns exactly its namesake field with no scaling or
 * checks. The getter names capitalise the field's leading letter, so getKX returns kX and getCX
 * returns cX.
 */
package com.lantevik.app.water.entity;

/**
 * Calibration of an AMC-10 probe for DataFileUtils.calcAMC10: inclinometer gains (kX, kY) and
 * offsets (cX, cY, dX, dY), and the sixteen coefficients of the X (c), Y (d) and Z (e) sensors.
 */
public class AMC10Param {
    /**
     * Six scalars kept apart from the three coefficient tables below; cX and dX here are distinct
     * from the c and d tables.
     */
    private double kX, kY, cX, cY, dX, dY;
    /**
     * Coefficients c0 to c15; the getter's number matches the field's, e.g. getC10 returns c10,
     * giving sixteen in all.
     */
    private double c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15;
    /**
     * Coefficients d0 to d15, sixteen values indexed the same way as the c table.
     */
    private double d0, d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11, d12, d13, d14, d15;
    /**
     * Coefficients e0 to e15, sixteen values indexed the same way; together with c and d that
     * makes forty-eight.
     */
    private double e0, e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11, e12, e13, e14, e15;

    public double getKX() {
        return kX;
    }

    public double getKY() {
        return kY;
    }

    public double getCX() {
        return cX;
    }

    public double getCY() {
        return cY;
    }

    public double getDX() {
        return dX;
    }

    public double getDY() {
        return dY;
    }

    public double getC0() {
        return c0;
    }

    public double getC1() {
        return c1;
    }

    public double getC2() {
        return c2;
    }

    public double getC3() {
        return c3;
    }

    public double getC4() {
        return c4;
    }

    public double getC5() {
        return c5;
    }

    public double getC6() {
        return c6;
    }

    public double getC7() {
        return c7;
    }

    public double getC8() {
        return c8;
    }

    public double getC9() {
        return c9;
    }

    public double getC10() {
        return c10;
    }

    public double getC11() {
        return c11;
    }

    public double getC12() {
        return c12;
    }

    public double getC13() {
        return c13;
    }

    public double getC14() {
        return c14;
    }

    public double getC15() {
        return c15;
    }

    public double getD0() {
        return d0;
    }

    public double getD1() {
        return d1;
    }

    public double getD2() {
        return d2;
    }

    public double getD3() {
        return d3;
    }

    public double getD4() {
        return d4;
    }

    public double getD5() {
        return d5;
    }

    public double getD6() {
        return d6;
    }

    public double getD7() {
        return d7;
    }

    public double getD8() {
        return d8;
    }

    public double getD9() {
        return d9;
    }

    public double getD10() {
        return d10;
    }

    public double getD11() {
        return d11;
    }

    public double getD12() {
        return d12;
    }

    public double getD13() {
        return d13;
    }

    public double getD14() {
        return d14;
    }

    public double getD15() {
        return d15;
    }

    public double getE0() {
        return e0;
    }

    public double getE1() {
        return e1;
    }

    public double getE2() {
        return e2;
    }

    public double getE3() {
        return e3;
    }

    public double getE4() {
        return e4;
    }

    public double getE5() {
        return e5;
    }

    public double getE6() {
        return e6;
    }

    public double getE7() {
        return e7;
    }

    public double getE8() {
        return e8;
    }

    public double getE9() {
        return e9;
    }

    public double getE10() {
        return e10;
    }

    public double getE11() {
        return e11;
    }

    public double getE12() {
        return e12;
    }

    public double getE13() {
        return e13;
    }

    public double getE14() {
        return e14;
    }

    public double getE15() {
        return e15;
    }
}
