/*
 * Sends command 48; param is never assigned, so getParams returns null and the frame carries one
 * zero payload byte.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class CheckErrorReq extends BaseRequest {
    private byte[] param;
    public CheckErrorReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 48);
    }

    @Override
    protected byte[] getParams() {
        return param;
    }
}
