/*
 * Builds a command-36 request whose payload is the fwVersion array exactly as passed;
 * SetADConvertReq uses the same command code.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class FwUpdateReq extends BaseRequest {
    private byte[] param;

    public FwUpdateReq(BaseRespose baseResponse,byte[] fwVersion) {
        super(baseResponse);
        setCmd((byte) 36);
        param = fwVersion;
    }

    @Override
    protected byte[] getParams() {
        return param;
    }
}
