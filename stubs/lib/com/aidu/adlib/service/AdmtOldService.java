// Stand-in for the outside library com.aidu.adlib (data processing): the legacy processing with its fixed pipeline.
package com.aidu.adlib.service;

import com.aidu.adlib.po.builder.AdmtCfgBuilder;
import com.aidu.adlib.po.config.AdmtCfg;

public class AdmtOldService extends AdmtService {
    /** 3-point smoothing along the measure points and along depth, then each value as the ratio to the mean of its line and depth. */
    private static final AdmtCfg LEGACY = AdmtCfgBuilder.init().xSmo(3).zSmo(3).tranModel("1").build();

    /** A null config runs the fixed legacy pipeline. */
    @Override
    public String handleData(String content, AdmtCfg cfg) {
        return super.handleData(content, cfg == null ? LEGACY : cfg);
    }
}
