/*
 * Builds a command-52 request with no payload; ReadDataRodReq uses the same code but sends a
 * caller-supplied payload.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class ReadAutoModeDataReq extends BaseRequest {
    public ReadAutoModeDataReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 52);
    }

    @Override
    protected byte[] getParams() {
        //无数据!
        return null;
    }
}
