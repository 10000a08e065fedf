/*
 * Builds a command-35 request carrying the caller's byte array as its payload; a null array is
 * framed as one zero byte with a count of 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class SetFirmWareUpdateMedianReq extends BaseRequest {

    private static final String TAG = SetFirmWareUpdateMedianReq.class.getSimpleName();
    private byte[] param;

    public SetFirmWareUpdateMedianReq(BaseRespose baseResponse, byte[] params) {
        super(baseResponse);
        setCmd((byte) 35);
        param = params;
    }


    @Override
    protected byte[] getParams() {
        return param;
    }
}
