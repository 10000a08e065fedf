/*
 * Builds a command-101 request whose single payload byte is the sample type passed to the
 * constructor, framed by BaseRequest.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class ResetReadDataReq extends BaseRequest {

    private byte[] param;

    public ResetReadDataReq(BaseRespose baseResponse,byte sampleType) {
        super(baseResponse);
        setCmd((byte) 101);

        param = new byte[1];
        param[0] = sampleType;
    }

    @Override
    protected byte[] getParams() {
        return param;
    }
}
