/*
 * Builds a command-20 request carrying the caller's parameter bytes; it frames exactly like
 * SetParamCommonReq given the same bytes.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class SetParamRodReq extends BaseRequest {

    private static final String TAG = SetParamRodReq.class.getSimpleName();
    private byte[] param;

    public SetParamRodReq(BaseRespose baseResponse, byte[] params) {
        super(baseResponse);
        setCmd((byte) 20);
        param = params;
    }


    @Override
    protected byte[] getParams() {
        return param;
    }
}
