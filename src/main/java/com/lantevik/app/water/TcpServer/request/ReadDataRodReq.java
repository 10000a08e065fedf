/*
 * Builds a command-52 request carrying the caller's payload array, the same code that
 * ReadAutoModeDataReq sends without a payload.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class ReadDataRodReq extends BaseRequest {

    private byte[] param;

    public ReadDataRodReq(BaseRespose baseResponse,byte[] param) {
        super(baseResponse);
        setCmd((byte) 52);

        this.param = param;
    }

    @Override
    protected byte[] getParams() {
        return param;
    }
}
