/*
 * Builds a command-16 request with no payload, so BaseRequest sends one zero byte with a count of
 * 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class ReadParamReq extends BaseRequest {
    public ReadParamReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 16);
    }

    @Override
    protected byte[] getParams() {
        return null;
    }
}
