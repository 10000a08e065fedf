package com.lantevik.app.water.constant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeviceModeMapConfigTest {

    @Test
    public void reportedModelsMapToTheirFamily() {
        assertEquals("OLD", DeviceModeMapConfig.getMode("AIDU_ADMT1_300H"));
        assertEquals("SX", DeviceModeMapConfig.getMode("AIDU_ADMT1_1200SX_32D"));
        assertEquals("AX", DeviceModeMapConfig.getMode("AIDU_ADMT1_500AX"));
        assertEquals("SY", DeviceModeMapConfig.getMode("AIDU_ADMT_300S_Y"));
        assertEquals("ZN", DeviceModeMapConfig.getMode("ADMT-600ZNX"));
        assertEquals("ZN", DeviceModeMapConfig.getMode("ADZN3000"));
        assertEquals("ADMT-ROD", DeviceModeMapConfig.getMode("ADMT-8HT3"));
        assertEquals("GOLDEN_ROD_MULTIPLE", DeviceModeMapConfig.getMode("ADMT-10HE"));
    }

    @Test
    public void familyNamesStayAndUnknownNamesGiveEmpty() {
        // files store the family; getModelByFileContent's result is mapped again by its callers
        assertEquals("ADMT-ROD", DeviceModeMapConfig.getMode("ADMT-ROD"));
        assertEquals("GOLDEN_ROD_MULTIPLE", DeviceModeMapConfig.getMode("GOLDEN_ROD_MULTIPLE"));
        assertEquals("", DeviceModeMapConfig.getMode("ADMT-3"));
        assertEquals("", DeviceModeMapConfig.getMode(""));
        assertEquals("", DeviceModeMapConfig.getMode(null));
    }
}
