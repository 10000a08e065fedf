/*
 * Carries one flat set of data-process parameters, the leaf of the tree under
 * DataProcessDescConfig. It stores per-x, y, z groups of integer and float values, a few scalar
 * values, and descriptive text and dates kept as raw strings. Every accessor reads or writes one
 * field with no checks or conversion, and toString prints each field on one line for logging.
 */
package com.lantevik.app.water.network.response;

public class DataProcessParamConfig {

    /**
     * Unset numeric fields stay at Java defaults: 0 for ints and 0.0 for floats; unset strings
     * stay null.
     */
    private int id;
    /**
     * Integer values come in x, y, z triples here and in the smo group below; each accessor
     * touches only its own letter.
     */
    private int xarrange;
    private int yarrange;
    private int zarrange;
    /**
     * Float triples for amp and, below, thr; toString prints them via float formatting, so a whole
     * value such as 2 appears as "2.0".
     */
    private float xamp;
    private float yamp;
    private float zamp;
    private float xthr;
    private float ythr;
    private float zthr;
    /**
     * Integer triple, printed without a decimal point, unlike the float groups above.
     */
    private int xsmo;
    private int ysmo;
    private int zsmo;
    /**
     * Three float scalars with no range checks; any float, including negatives or NaN, is stored
     * as given.
     */
    private float resiMaxVal;
    private float tranModel;
    private float modelCoe;
    /**
     * Stored as a plain int with no bounds applied by this class.
     */
    private int configNum;
    /**
     * Free text fields; toString wraps them in single quotes, so a null shows as 'null' with the
     * quotes.
     */
    private String useScene;
    private String paramDesc;
    /**
     * Dates are kept as unparsed strings, so their format is whatever the sender supplied and
     * nothing here validates or compares them.
     */
    private String createDate;
    private String updateDate;
    private String pdetail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getXarrange() {
        return xarrange;
    }

    public void setXarrange(int xarrange) {
        this.xarrange = xarrange;
    }

    public int getYarrange() {
        return yarrange;
    }

    public void setYarrange(int yarrange) {
        this.yarrange = yarrange;
    }

    public int getZarrange() {
        return zarrange;
    }

    public void setZarrange(int zarrange) {
        this.zarrange = zarrange;
    }

    public float getXamp() {
        return xamp;
    }

    public void setXamp(float xamp) {
        this.xamp = xamp;
    }

    public float getYamp() {
        return yamp;
    }

    public void setYamp(float yamp) {
        this.yamp = yamp;
    }

    public float getZamp() {
        return zamp;
    }

    public void setZamp(float zamp) {
        this.zamp = zamp;
    }

    public float getXthr() {
        return xthr;
    }

    public void setXthr(float xthr) {
        this.xthr = xthr;
    }

    public float getYthr() {
        return ythr;
    }

    public void setYthr(float ythr) {
        this.ythr = ythr;
    }

    public float getZthr() {
        return zthr;
    }

    public void setZthr(float zthr) {
        this.zthr = zthr;
    }

    public int getXsmo() {
        return xsmo;
    }

    public void setXsmo(int xsmo) {
        this.xsmo = xsmo;
    }

    public int getYsmo() {
        return ysmo;
    }

    public void setYsmo(int ysmo) {
        this.ysmo = ysmo;
    }

    public int getZsmo() {
        return zsmo;
    }

    public void setZsmo(int zsmo) {
        this.zsmo = zsmo;
    }

    public float getResiMaxVal() {
        return resiMaxVal;
    }

    public void setResiMaxVal(float resiMaxVal) {
        this.resiMaxVal = resiMaxVal;
    }

    public float getTranModel() {
        return tranModel;
    }

    public void setTranModel(float tranModel) {
        this.tranModel = tranModel;
    }

    public float getModelCoe() {
        return modelCoe;
    }

    public void setModelCoe(float modelCoe) {
        this.modelCoe = modelCoe;
    }

    public int getConfigNum() {
        return configNum;
    }

    public void setConfigNum(int configNum) {
        this.configNum = configNum;
    }

    public String getUseScene() {
        return useScene;
    }

    public void setUseScene(String useScene) {
        this.useScene = useScene;
    }

    public String getParamDesc() {
        return paramDesc;
    }

    public void setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * The accessor pair is spelled getpDetail/setpDetail while the field is pdetail, so anything
     * that matches by accessor name sees "pDetail" and anything that matches by field name sees
     * "pdetail".
     */
    public String getpDetail() {
        return pdetail;
    }

    public void setpDetail(String pdetail) {
        this.pdetail = pdetail;
    }

    /**
     * Prints every field in declaration order, quoting only the string fields, e.g. id=3,
     * xamp=0.5, useScene='null' when useScene is unset.
     */
    @Override
    public String toString() {
        return "DataProcessParamConfig{" +
                "id=" + id +
                ", xarrange=" + xarrange +
                ", yarrange=" + yarrange +
                ", zarrange=" + zarrange +
                ", xamp=" + xamp +
                ", yamp=" + yamp +
                ", zamp=" + zamp +
                ", xthr=" + xthr +
                ", ythr=" + ythr +
                ", zthr=" + zthr +
                ", xsmo=" + xsmo +
                ", ysmo=" + ysmo +
                ", zsmo=" + zsmo +
                ", resiMaxVal=" + resiMaxVal +
                ", tranModel=" + tranModel +
                ", modelCoe=" + modelCoe +
                ", configNum=" + configNum +
                ", useScene='" + useScene + '\'' +
                ", paramDesc='" + paramDesc + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", pdetail='" + pdetail + '\'' +
                '}';
    }
}
