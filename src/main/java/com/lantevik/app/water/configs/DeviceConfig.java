/*
 * Keeps measurement settings in three lists, one per config kind, plus a list of device id
 * strings. Each kind has a lookup that scans its list for the entry whose device mode equals the
 * given mode. It also has an upsert that overwrites the matching entry in place, or appends the
 * argument when nothing matches. The device mode acts as the key, so saving through the
 * set...Config methods keeps one entry per mode. The list getters hand out the live lists, so
 * edits made through them change this object.
 */
package com.lantevik.app.water.configs;

import java.util.ArrayList;
import java.util.List;

public class DeviceConfig {

    /**
     * Starts empty, so getZnConfig returns a default instance until an entry is stored;
     * setZnConfigs swaps in the given list object rather than merging into it.
     */
    private List<DeviceADMTZnConfig> znConfigs = new ArrayList();

    private List<DeviceADMTRodConfig> rodConfigs = new ArrayList();

    private List<DeviceADMTOldVConfig> oldVConfigs = new ArrayList<>();

    /**
     * Plain list of ids kept beside the mode-keyed configs; nothing in this class looks entries up
     * in it or checks it for duplicates.
     */
    private List<String> deviceIds = new ArrayList();

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public List<DeviceADMTZnConfig> getZnConfigs() {
        return znConfigs;
    }

    public void setZnConfigs(List<DeviceADMTZnConfig> znConfigs) {
        this.znConfigs = znConfigs;
    }

    /**
     * Linear scan that returns the first entry whose device mode equals the argument. On a miss it
     * returns a fresh DeviceADMTZnConfig that is not added to the list, so edits to it are lost
     * unless it is passed to setZnConfig afterwards.
     */
    public DeviceADMTZnConfig getZnConfig(String selectDeviceMode) {
        for (DeviceADMTZnConfig config : znConfigs) {
            if (config.getDeviceMode().equals(selectDeviceMode)) {
                return config;
            }
        }
        return new DeviceADMTZnConfig();
    }

    /**
     * Upsert keyed by device mode. The loop does not stop at the first hit, so if the list holds
     * two entries for mode "A", both are overwritten; properties not named below keep their stored
     * values. With no match the argument object itself is appended, so later changes the caller
     * makes to that object show up in the list.
     */
    public void setZnConfig(DeviceADMTZnConfig config) {
        boolean hasConfigured = false;
        for (DeviceADMTZnConfig d : znConfigs) {
            if (d.getDeviceMode().equals(config.getDeviceMode())) {

                d.setFftMethod(config.getFftMethod());
                d.setResolution(config.getResolution());
                d.setRepeatTimes(config.getRepeatTimes());
                d.setDepthGapMode(config.getDepthGapMode());
                d.setSpeed(config.getSpeed());
                d.setStart(config.getStart());
                d.setStep(config.getStep());
                d.setDeviceMode(config.getDeviceMode());
                d.setDeviceModeCache(config.getDeviceModeCache());
                d.setStackTimes(config.getStackTimes());
                d.setStartDepth(config.getStartDepth());
                d.setEndDepth(config.getEndDepth());
                d.setSampleChannelCnt(config.getSampleChannelCnt());
                d.setSelectSampleMethod(config.getSelectSampleMethod());

                hasConfigured = true;
            }
        }
        if (!hasConfigured) {
            znConfigs.add(config);
        }
    }

    public List<DeviceADMTRodConfig> getRodConfigs() {
        return rodConfigs;
    }

    public void setRodConfigs(List<DeviceADMTRodConfig> rodConfigs) {
        this.rodConfigs = rodConfigs;
    }

    /**
     * Same lookup as getZnConfig over the rod list, with a new, unstored DeviceADMTRodConfig on a
     * miss.
     */
    public DeviceADMTRodConfig getRodConfig(String selectDeviceMode) {
        for (DeviceADMTRodConfig config : rodConfigs) {
            if (config.getDeviceMode().equals(selectDeviceMode)) {
                return config;
            }
        }
        return new DeviceADMTRodConfig();
    }

    /**
     * Same upsert as setZnConfig, but the property set differs: frequency bounds, index bounds,
     * measure depth and detector type are written here, while resolution and repeat times are not.
     */
    public void setRodConfig(DeviceADMTRodConfig config) {
        boolean hasConfigured = false;
        for (DeviceADMTRodConfig d : rodConfigs) {
            if (d.getDeviceMode().equals(config.getDeviceMode())) {

                d.setFftMethod(config.getFftMethod());
                d.setSpeed(config.getSpeed());
                d.setStart(config.getStart());
                d.setStep(config.getStep());
                d.setDeviceMode(config.getDeviceMode());
                d.setDeviceModeCache(config.getDeviceModeCache());
                d.setStackTimes(config.getStackTimes());
                d.setStartDepth(config.getStartDepth());
                d.setEndDepth(config.getEndDepth());
                d.setStartFreq(config.getStartFreq());
                d.setEndFreq(config.getEndFreq());
                d.setStartIdx(config.getStartIdx());
                d.setEndIdx(config.getEndIdx());
                d.setDepthGapMode(config.getDepthGapMode());
                d.setMeasureDepth(config.getMeasureDepth());
                d.setDetectorType(config.getDetectorType());
                d.setSampleChannelCnt(config.getSampleChannelCnt());
                d.setSelectSampleMethod(config.getSelectSampleMethod());

                hasConfigured = true;
            }
        }
        if (!hasConfigured) {
            rodConfigs.add(config);
        }
    }

    public List<DeviceADMTOldVConfig> getOldVConfigs() {
        return oldVConfigs;
    }

    public void setOldVConfigs(List<DeviceADMTOldVConfig> oldVConfigs) {
        this.oldVConfigs = oldVConfigs;
    }

    public DeviceADMTOldVConfig getOldVConfig(String selectDeviceMode) {
        for (DeviceADMTOldVConfig config : oldVConfigs) {
            if (config.getDeviceMode().equals(selectDeviceMode)) {
                return config;
            }
        }
        return new DeviceADMTOldVConfig();
    }

    /**
     * Upsert for the OldV list; on a match it also overwrites the stored device id with the
     * argument's.
     */
    public void setOldVConfig(DeviceADMTOldVConfig config) {
        boolean hasConfigured = false;
        for (DeviceADMTOldVConfig d : oldVConfigs) {
            if (d.getDeviceMode().equals(config.getDeviceMode())) {

                d.setDeviceMode(config.getDeviceMode());
                d.setDeviceId(config.getDeviceId());
                d.setMeasureType(config.getMeasureType());
                d.setDepth(config.getDepth());
                d.setSelectmodel(config.getSelectmodel());
                d.setSelectSampleMethod(config.getSelectSampleMethod());
                d.setSelectADTime(config.getSelectADTime());
                d.setStart(config.getStart());
                d.setStep(config.getStep());
                d.setSelectchancel(config.getSelectchancel());
                d.setModelSelectPosition(config.getModelSelectPosition());
                hasConfigured = true;
            }
        }
        if (!hasConfigured) {
            oldVConfigs.add(config);
        }
    }


}
