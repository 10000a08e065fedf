/*
 * Checks DeviceModeMapConfig.getMode, which turns the model an instrument reports, or a family
 * name already stored, into the family name. It also checks the lookups built on it: each mapped
 * model must reach a processing preset in the bundled asset, and some models must show their own
 * name string.
 */
package com.lantevik.app.water.constant;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.lantevik.app.water.util.DeviceModelUtils;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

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
        // A name not in the map, an empty name and null all give the empty string rather than
        // null.
        assertEquals("", DeviceModeMapConfig.getMode("ADMT-3"));
        assertEquals("", DeviceModeMapConfig.getMode(""));
        assertEquals("", DeviceModeMapConfig.getMode(null));
    }

    @Test
    public void everyModelFindsItsProcessingPreset() throws Exception {
        // a logged-out user's preset: MainActivity.setDataProcessingByDeviceModel matches the shown
        // (already mapped) model against the asset's entries, both through getOutDeviceModel
        Set<String> presets = JSON.parseArray(new String(Files.readAllBytes(Paths.get("src/main/assets/data_processing.json")),
                StandardCharsets.UTF_8), FixDataProcessParamConfig.class).stream()
                .map(c -> DeviceModelUtils.getOutDeviceModel(c.getDeviceModel())).collect(Collectors.toSet());
        // Every key of deviceModeMap goes through getOutDeviceModel twice and must be in the
        // preset set; comparing the misses with an empty set makes a failure print the models that
        // lack a preset. The asset path above is relative, so it resolves against the working
        // directory, which must be the module's root.
        assertEquals(Collections.emptySet(), DeviceModeMapConfig.deviceModeMap.keySet().stream()
                .filter(m -> !presets.contains(DeviceModelUtils.getOutDeviceModel(DeviceModelUtils.getOutDeviceModel(m))))
                .collect(Collectors.toSet()));
    }

    @Test
    public void multiBoardRodsShowTheirOwnName() {
        // ADMT-10HE, whose family is GOLDEN_ROD_MULTIPLE above, gets the multi-board name string.
        assertEquals(R.string.device_name_admt_gold_multiple, DeviceModelUtils.getShowNameRes("ADMT-10HE"));
        assertEquals(R.string.device_name_admt_38h, DeviceModelUtils.getShowNameRes("ADMT-8HT3"));
    }
}
