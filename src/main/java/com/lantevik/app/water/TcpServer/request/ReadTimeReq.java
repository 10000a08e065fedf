/*
 * Builds a command-22 request with no payload, so BaseRequest sends one zero byte with a count of
 * 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class ReadTimeReq extends BaseRequest {
    public ReadTimeReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 22);
    }

    @Override
    protected byte[] getParams() {
        return null;
    }
}
