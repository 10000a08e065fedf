/*
 * Builds a command-24 request whose payload is the caller's byte array exactly as passed, framed
 * and checksummed by BaseRequest.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class SyncTimeReq extends BaseRequest {
    private byte[] param;

    public SyncTimeReq(BaseRespose baseResponse, byte[] param) {
        super(baseResponse);
        setCmd((byte) 24);

        this.param = param;
    }

    @Override
    protected byte[] getParams() {
        return param;
    }
}
