/*
 * Builds a request with command byte (byte) -16, which is 0xF0 on the wire, carrying the caller's
 * parameter bytes as its payload.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class SetParamRodF0Req extends BaseRequest {

    private static final String TAG = SetParamRodF0Req.class.getSimpleName();
    private byte[] param;

    public SetParamRodF0Req(BaseRespose baseResponse, byte[] params) {
        super(baseResponse);
        setCmd((byte) -16);
        param = params;
    }


    @Override
    protected byte[] getParams() {
        return param;
    }
}
