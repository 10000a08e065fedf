/*
 * Builds a command-54 request with no payload, so BaseRequest sends one zero byte with a count of
 * 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class StopMeasureReq  extends BaseRequest {
    public StopMeasureReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 54);
    }

    @Override
    protected byte[] getParams() {
        return null;
    }
}
