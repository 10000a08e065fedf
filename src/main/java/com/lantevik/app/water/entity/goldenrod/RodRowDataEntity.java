/*
 * Holds one block of raw float samples together with the device id, channel id and total channel
 * count they belong to. All three identifiers are kept as strings and are never parsed or checked.
 */
package com.lantevik.app.water.entity.goldenrod;

import java.util.List;

public class RodRowDataEntity {
    private String deviceId;
    private String ChannelId;
    private String totalChannelCount;
    /**
     * The setter stores and the getter returns the caller's list itself, so changes to that list
     * show up here and the other way round.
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
        this.ChannelId = channelId;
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
