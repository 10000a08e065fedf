/*
 * Builds a command-20 request carrying the caller's parameter bytes as its payload, framed and
 * checksummed by BaseRequest.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class SetParamCommonReq extends BaseRequest {

    private byte[] param;

    public SetParamCommonReq(BaseRespose baseResponse, byte[] params) {
        super(baseResponse);
        setCmd((byte) 20);
        param = params;
    }


    @Override
    protected byte[] getParams() {
        return param;
    }
}
