/*
 * Builds a command-50 request with no payload, so BaseRequest sends one zero byte with a count of
 * 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class ReadDataReq extends BaseRequest {
    public ReadDataReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 50);
    }

    @Override
    protected byte[] getParams() {
        return null;
    }
}
