/*
 * Builds a command-32 request whose one-byte payload is the sample type passed to the constructor,
 * framed by BaseRequest.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class CalibrateReadDataReq extends BaseRequest {

    private byte[] param;

    public CalibrateReadDataReq(BaseRespose baseResponse, byte sampleType) {
        super(baseResponse);
        setCmd((byte) 32);

        param = new byte[1];
        param[0] = sampleType;
    }


    @Override
    protected byte[] getParams() {
        return param;
    }
}
