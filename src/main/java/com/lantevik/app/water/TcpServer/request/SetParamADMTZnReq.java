/*
 * Builds a command-20 request carrying the caller's parameter bytes; SetParamCommonReq and
 * SetParamRodReq send the same command code.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class SetParamADMTZnReq extends BaseRequest {

    private static final String TAG = SetParamADMTZnReq.class.getSimpleName();
    private byte[] param;

    public SetParamADMTZnReq(BaseRespose baseResponse, byte[] params) {
        super(baseResponse);
        setCmd((byte) 20);
        param = params;
    }


    @Override
    protected byte[] getParams() {
        return param;
    }
}
