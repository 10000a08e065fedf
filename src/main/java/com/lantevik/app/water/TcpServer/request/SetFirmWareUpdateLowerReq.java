/*
 * Builds a command-37 request carrying the caller's byte array as its payload; a null array is
 * framed as one zero byte with a count of 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class SetFirmWareUpdateLowerReq extends BaseRequest {

    private static final String TAG = SetFirmWareUpdateLowerReq.class.getSimpleName();
    private byte[] param;

    public SetFirmWareUpdateLowerReq(BaseRespose baseResponse, byte[] params) {
        super(baseResponse);
        setCmd((byte) 37);
        param = params;
    }


    @Override
    protected byte[] getParams() {
        return param;
    }
}
