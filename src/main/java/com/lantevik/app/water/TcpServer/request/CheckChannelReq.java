/*
 * Builds a command-48 request with no payload, so BaseRequest frames it with one zero byte and a
 * count of 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class CheckChannelReq extends BaseRequest {

    public CheckChannelReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 48);
    }


    @Override
    protected byte[] getParams() {
        return null;
    }
}
