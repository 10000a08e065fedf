/*
 * Builds a command-36 request whose payload is the single value byte passed to the constructor;
 * FwUpdateReq uses the same command code.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class SetADConvertReq extends BaseRequest {
    private byte[] param;

    public SetADConvertReq(BaseRespose baseResponse, byte value) {
        super(baseResponse);
        setCmd((byte) 36);
        this.param = new byte[1];
        this.param[0] = value;
    }

    @Override
    protected byte[] getParams() {
        return param;
    }
}
