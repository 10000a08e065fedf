/*
 * Builds a command-32 request with no payload, the same code that CalibrateReadDataReq sends with
 * a sample-type byte.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class StopClientReq extends BaseRequest {
    public StopClientReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 32);
    }

    @Override
    protected byte[] getParams() {
        return null;
    }
}
