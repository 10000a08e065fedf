/*
 * Builds a command-102 request whose single payload byte is the check type passed to the
 * constructor, framed by BaseRequest.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class ReadCheckDataReq extends BaseRequest {

    private byte[] param;

    public ReadCheckDataReq(BaseRespose baseResponse, byte checkType) {
        super(baseResponse);
        setCmd((byte) 102);

        param = new byte[1];
        param[0] = checkType;
    }


    @Override
    protected byte[] getParams() {
        return param;
    }
}
