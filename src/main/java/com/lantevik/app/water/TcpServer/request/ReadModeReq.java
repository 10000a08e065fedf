/*
 * Builds a command-18 request with no payload, so BaseRequest sends one zero byte with a count of
 * 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class ReadModeReq extends BaseRequest {

    public ReadModeReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 18);
    }

    @Override
    protected byte[] getParams() {
        return null;
    }
}
