/*
 * Builds the command-33 heartbeat, which has no payload, so BaseRequest sends one zero byte with a
 * count of 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class HeartbeatReq extends BaseRequest {
    public HeartbeatReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 33);
    }

    @Override
    protected byte[] getParams() {
        //心跳无数据!
        return null;
    }
}
