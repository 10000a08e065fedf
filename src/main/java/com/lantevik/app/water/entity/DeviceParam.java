/*
 * Plain data holder for one device's parameter set. It holds a name string, an id string, three
 * lists of small parameter records, and twenty separate lists of Meter and Freq pairs numbered
 * FTD_List1 through FTD_List20. The four record types are non-static inner classes, so each
 * instance is tied to an enclosing DeviceParam. Every field is read and written through its getter
 * and setter with no copying or checks.
 */
package com.lantevik.app.water.entity;

import java.util.List;

public class DeviceParam {
    /**
     * Field names start with capitals, and the accessors repeat the same spelling after get and
     * set.
     */
    private String DeviceName;
    private String DeviceID;
    /**
     * Every list field stays null until its setter runs, so callers must check for null before
     * iterating.
     */
    private List<FFT_MethodParam> FFT_Method;
    private List<ADtimeParam> ADtime;
    private List<SSModParam> SSMod;
    /**
     * The twenty FTD lists are distinct fields rather than an array. Code that walks all of them
     * has to call each numbered getter from 1 to 20.
     */
    private List<FTDParam> FTD_List1;
    private List<FTDParam> FTD_List2;
    private List<FTDParam> FTD_List3;
    private List<FTDParam> FTD_List4;
    private List<FTDParam> FTD_List5;
    private List<FTDParam> FTD_List6;
    private List<FTDParam> FTD_List7;
    private List<FTDParam> FTD_List8;
    private List<FTDParam> FTD_List9;
    private List<FTDParam> FTD_List10;
    private List<FTDParam> FTD_List11;
    private List<FTDParam> FTD_List12;
    private List<FTDParam> FTD_List13;
    private List<FTDParam> FTD_List14;
    private List<FTDParam> FTD_List15;
    private List<FTDParam> FTD_List16;
    private List<FTDParam> FTD_List17;
    private List<FTDParam> FTD_List18;
    private List<FTDParam> FTD_List19;
    /**
     * This is the last numbered list. Adding a 21st list means a new field plus its own getter and
     * setter.
     */
    private List<FTDParam> FTD_List20;

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public List<FFT_MethodParam> getFFT_Method() {
        return FFT_Method;
    }

    public void setFFT_Method(List<FFT_MethodParam> FFT_Method) {
        this.FFT_Method = FFT_Method;
    }

    public List<ADtimeParam> getADtime() {
        return ADtime;
    }

    public void setADtime(List<ADtimeParam> ADtime) {
        this.ADtime = ADtime;
    }

    public List<SSModParam> getSSMod() {
        return SSMod;
    }

    public void setSSMod(List<SSModParam> SSMod) {
        this.SSMod = SSMod;
    }

    /**
     * The getter hands back the stored list itself, so changes made through it show up in this
     * object.
     */
    public List<FTDParam> getFTD_List1() {
        return FTD_List1;
    }

    /**
     * The caller's reference is stored as given, so a later change to that list also changes this
     * field.
     */
    public void setFTD_List1(List<FTDParam> FTD_List1) {
        this.FTD_List1 = FTD_List1;
    }

    public List<FTDParam> getFTD_List2() {
        return FTD_List2;
    }

    public void setFTD_List2(List<FTDParam> FTD_List2) {
        this.FTD_List2 = FTD_List2;
    }

    public List<FTDParam> getFTD_List3() {
        return FTD_List3;
    }

    public void setFTD_List3(List<FTDParam> FTD_List3) {
        this.FTD_List3 = FTD_List3;
    }

    public List<FTDParam> getFTD_List4() {
        return FTD_List4;
    }

    public void setFTD_List4(List<FTDParam> FTD_List4) {
        this.FTD_List4 = FTD_List4;
    }

    public List<FTDParam> getFTD_List5() {
        return FTD_List5;
    }

    public void setFTD_List5(List<FTDParam> FTD_List5) {
        this.FTD_List5 = FTD_List5;
    }

    public List<FTDParam> getFTD_List6() {
        return FTD_List6;
    }

    public void setFTD_List6(List<FTDParam> FTD_List6) {
        this.FTD_List6 = FTD_List6;
    }

    public List<FTDParam> getFTD_List7() {
        return FTD_List7;
    }

    public void setFTD_List7(List<FTDParam> FTD_List7) {
        this.FTD_List7 = FTD_List7;
    }

    public List<FTDParam> getFTD_List8() {
        return FTD_List8;
    }

    public void setFTD_List8(List<FTDParam> FTD_List8) {
        this.FTD_List8 = FTD_List8;
    }

    public List<FTDParam> getFTD_List9() {
        return FTD_List9;
    }

    public void setFTD_List9(List<FTDParam> FTD_List9) {
        this.FTD_List9 = FTD_List9;
    }

    public List<FTDParam> getFTD_List10() {
        return FTD_List10;
    }

    public void setFTD_List10(List<FTDParam> FTD_List10) {
        this.FTD_List10 = FTD_List10;
    }

    public List<FTDParam> getFTD_List11() {
        return FTD_List11;
    }

    public void setFTD_List11(List<FTDParam> FTD_List11) {
        this.FTD_List11 = FTD_List11;
    }

    public List<FTDParam> getFTD_List12() {
        return FTD_List12;
    }

    public void setFTD_List12(List<FTDParam> FTD_List12) {
        this.FTD_List12 = FTD_List12;
    }

    public List<FTDParam> getFTD_List13() {
        return FTD_List13;
    }

    public void setFTD_List13(List<FTDParam> FTD_List13) {
        this.FTD_List13 = FTD_List13;
    }

    public List<FTDParam> getFTD_List14() {
        return FTD_List14;
    }

    public void setFTD_List14(List<FTDParam> FTD_List14) {
        this.FTD_List14 = FTD_List14;
    }

    public List<FTDParam> getFTD_List15() {
        return FTD_List15;
    }

    public void setFTD_List15(List<FTDParam> FTD_List15) {
        this.FTD_List15 = FTD_List15;
    }

    public List<FTDParam> getFTD_List16() {
        return FTD_List16;
    }

    public void setFTD_List16(List<FTDParam> FTD_List16) {
        this.FTD_List16 = FTD_List16;
    }

    public List<FTDParam> getFTD_List17() {
        return FTD_List17;
    }

    public void setFTD_List17(List<FTDParam> FTD_List17) {
        this.FTD_List17 = FTD_List17;
    }

    public List<FTDParam> getFTD_List18() {
        return FTD_List18;
    }

    public void setFTD_List18(List<FTDParam> FTD_List18) {
        this.FTD_List18 = FTD_List18;
    }

    public List<FTDParam> getFTD_List19() {
        return FTD_List19;
    }

    public void setFTD_List19(List<FTDParam> FTD_List19) {
        this.FTD_List19 = FTD_List19;
    }

    public List<FTDParam> getFTD_List20() {
        return FTD_List20;
    }

    public void setFTD_List20(List<FTDParam> FTD_List20) {
        this.FTD_List20 = FTD_List20;
    }


    /**
     * This is an inner class, not a static one. Creating an instance with new needs an enclosing
     * DeviceParam, as in param.new FFT_MethodParam().
     */
    public class FFT_MethodParam {
        /**
         * These fields are Integer wrappers, so an unset value reads as null. Unboxing a null into
         * an int throws NullPointerException.
         */
        private Integer FFT_I;
        private Integer FFT_S;
        private Integer PROB_I;
        private Integer PROB_S;

        public Integer getFFT_I() {
            return FFT_I;
        }

        public void setFFT_I(Integer FFT_I) {
            this.FFT_I = FFT_I;
        }

        public Integer getFFT_S() {
            return FFT_S;
        }

        public void setFFT_S(Integer FFT_S) {
            this.FFT_S = FFT_S;
        }

        public Integer getPROB_I() {
            return PROB_I;
        }

        public void setPROB_I(Integer PROB_I) {
            this.PROB_I = PROB_I;
        }

        public Integer getPROB_S() {
            return PROB_S;
        }

        public void setPROB_S(Integer PROB_S) {
            this.PROB_S = PROB_S;
        }
    }

    /**
     * Holds a Cur, Max and Min triple. Nothing here checks that Cur lies between Min and Max.
     */
    public class ADtimeParam {
        private Integer Cur;
        private Integer Max;
        private Integer Min;

        public Integer getCur() {
            return Cur;
        }

        public void setCur(Integer cur) {
            Cur = cur;
        }

        public Integer getMax() {
            return Max;
        }

        public void setMax(Integer max) {
            Max = max;
        }

        public Integer getMin() {
            return Min;
        }

        public void setMin(Integer min) {
            Min = min;
        }
    }

    /**
     * Like the other record types, this inner class needs an enclosing DeviceParam instance to be
     * created.
     */
    public class SSModParam {
        private Integer SMod;
        private Integer Depth;

        public Integer getSMod() {
            return SMod;
        }

        public void setSMod(Integer SMod) {
            this.SMod = SMod;
        }

        public Integer getDepth() {
            return Depth;
        }

        public void setDepth(Integer depth) {
            Depth = depth;
        }
    }

    /**
     * Inner class holding one Meter and Freq pair. Each of the twenty FTD lists is made of these.
     */
    public class FTDParam {
        /**
         * Meter is a nullable Integer while Freq is a primitive float. An unset Meter therefore
         * reads null, but an unset Freq reads 0.0.
         */
        private Integer Meter;
        private float Freq;

        public Integer getMeter() {
            return Meter;
        }

        public void setMeter(Integer meter) {
            Meter = meter;
        }

        public float getFreq() {
            return Freq;
        }

        /**
         * The value is a float, not a double, so it keeps only about seven significant digits.
         */
        public void setFreq(float freq) {
            Freq = freq;
        }
    }
}
