/*
 * Adds to the inherited BaseClient state a channel id and a total channel count, both starting at
 * 1 and replaced by their setters without any range check.
 */
package com.lantevik.app.water.ui.main.entity;

import com.lantevik.app.water.serverclient.BaseClient;

public class ZnClient extends BaseClient {

    private int channelId = 1;
    private int totalChannelCnt = 1; //总的通道数目

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getTotalChannelCnt() {
        return totalChannelCnt;
    }

    public void setTotalChannelCnt(int totalChannelCnt) {
        this.totalChannelCnt = totalChannelCnt;
    }

}
