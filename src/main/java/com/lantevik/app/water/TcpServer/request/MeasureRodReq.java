/*
 * Builds a command-50 request carrying the caller's payload array; it frames exactly like
 * MeasureCommonReq given the same bytes.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class MeasureRodReq extends BaseRequest {

    private byte[] param;

    public MeasureRodReq(BaseRespose baseResponse, byte[] param) {
        super(baseResponse);
        setCmd((byte) 50);

        this.param = param;
    }

    @Override
    protected byte[] getParams() {
        return param;
    }
}
