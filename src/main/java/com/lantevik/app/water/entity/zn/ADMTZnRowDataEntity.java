/*
 * Groups one channel's raw sample list with its device and channel identifiers, all kept as
 * strings, and holds these values only, with no parsing or conversion between them.
 */
package com.lantevik.app.water.entity.zn;

import java.util.List;

public class ADMTZnRowDataEntity {
    private String deviceId;
    /**
     * Capitalised unlike the other fields; setChannelId writes it without this. because the
     * parameter name differs in case.
     */
    private String ChannelId;
    private String sampleChannelCount;
    private String totalChannelCount;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * outside changes to the list show up here.
     */
    private List<Float> rowDataList;
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String channelId) {
        ChannelId = channelId;
    }

    public String getSampleChannelCount() {
        return sampleChannelCount;
    }

    public void setSampleChannelCount(String sampleChannelCount) {
        this.sampleChannelCount = sampleChannelCount;
    }

    public String getTotalChannelCount() {
        return totalChannelCount;
    }

    public void setTotalChannelCount(String totalChannelCount) {
        this.totalChannelCount = totalChannelCount;
    }

    public List<Float> getRowDataList() {
        return rowDataList;
    }

    public void setRowDataList(List<Float> rowDataList) {
        this.rowDataList = rowDataList;
    }


}
