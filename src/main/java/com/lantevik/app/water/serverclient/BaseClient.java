/*
 * Holds the per-device state that the serial and Bluetooth clients share: identity and sort order,
 * sampling model, connect type, last heartbeat, connected and selected flags, the request template
 * and the latest response. Every member is a plain getter or setter with no locking. The command
 * helpers read the template through getBaseReq1 to build each outgoing request, and call
 * setConnected(false) when building or sending fails.
 */
package com.lantevik.app.water.serverclient;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.newprotocol.req.BaseReq1;

import java.util.Date;

public abstract class BaseClient {

    /**
     * Template whose type, model, channel, sample method and id are copied into every request the
     * command helpers build; it must be set before any of them runs, as they read it without a
     * null check.
     */
    private BaseReq1 baseReq1;

    String deviceId = "";

    int sortNo = 0;

    String samplingModel = "";

    // 连接方式
    String connectType = "";

    //心跳时间
    Date lastHeartbeatTime;

    //是否连接
    boolean isConnected = false;

    //选中
    private boolean select;

    private BaseRespose respose;

    public BaseRespose getRespose() {
        return respose;
    }

    public void setRespose(BaseRespose respose) {
        this.respose = respose;
    }

    public BaseReq1 getBaseReq1() {
        return baseReq1;
    }

    public void setBaseReq1(BaseReq1 baseReq1) {
        this.baseReq1 = baseReq1;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getSamplingModel() {
        return samplingModel;
    }

    public void setSamplingModel(String samplingModel) {
        this.samplingModel = samplingModel;
    }

    public Date getLastHeartbeatTime() {
        return lastHeartbeatTime;
    }

    public void setLastHeartbeatTime(Date lastHeartbeatTime) {
        this.lastHeartbeatTime = lastHeartbeatTime;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
