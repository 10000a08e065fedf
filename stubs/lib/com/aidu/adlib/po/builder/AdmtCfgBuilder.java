// Stand-in for the outside library com.aidu.adlib (data processing): builds an AdmtCfg.
package com.aidu.adlib.po.builder;

import com.aidu.adlib.po.config.AdmtCfg;

public class AdmtCfgBuilder {
    private final String[] arrange = new String[3];
    private final String[] amp = new String[3];
    private final String[] thr = new String[3];
    private final int[] smo = new int[3];
    private String tranModel;
    private String modelCoe;

    public static AdmtCfgBuilder init() {
        return new AdmtCfgBuilder();
    }

    public AdmtCfgBuilder xArrange(String value) {
        arrange[0] = value;
        return this;
    }

    public AdmtCfgBuilder yArrange(String value) {
        arrange[1] = value;
        return this;
    }

    public AdmtCfgBuilder zArrange(String value) {
        arrange[2] = value;
        return this;
    }

    public AdmtCfgBuilder xAmp(String value) {
        amp[0] = value;
        return this;
    }

    public AdmtCfgBuilder yAmp(String value) {
        amp[1] = value;
        return this;
    }

    public AdmtCfgBuilder zAmp(String value) {
        amp[2] = value;
        return this;
    }

    public AdmtCfgBuilder xThr(String value) {
        thr[0] = value;
        return this;
    }

    public AdmtCfgBuilder yThr(String value) {
        thr[1] = value;
        return this;
    }

    public AdmtCfgBuilder zThr(String value) {
        thr[2] = value;
        return this;
    }

    public AdmtCfgBuilder xSmo(int value) {
        smo[0] = value;
        return this;
    }

    public AdmtCfgBuilder ySmo(int value) {
        smo[1] = value;
        return this;
    }

    public AdmtCfgBuilder zSmo(int value) {
        smo[2] = value;
        return this;
    }

    public AdmtCfgBuilder tranModel(String value) {
        tranModel = value;
        return this;
    }

    public AdmtCfgBuilder modelCoe(String value) {
        modelCoe = value;
        return this;
    }

    public AdmtCfg build() {
        return new AdmtCfg(arrange.clone(), amp.clone(), thr.clone(), smo.clone(), tranModel, modelCoe);
    }
}
