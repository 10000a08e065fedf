/*
 * Builds a command-50 request carrying the caller's payload array; MeasureRodReq and ReadDataReq
 * use the same code, and a null array becomes one zero byte.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class MeasureCommonReq extends BaseRequest {
    private byte[] param;

    public MeasureCommonReq(BaseRespose baseResponse, byte[] param) {
        super(baseResponse);
        setCmd((byte) 50);

        this.param = param;
    }

    @Override
    protected byte[] getParams() {
        return param;
    }
}
