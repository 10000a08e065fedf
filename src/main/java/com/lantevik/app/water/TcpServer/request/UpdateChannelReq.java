/*
 * Builds a command-49 request with no payload, so BaseRequest sends one zero byte with a count of
 * 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class UpdateChannelReq  extends BaseRequest {
    public UpdateChannelReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 49);
    }

    @Override
    protected byte[] getParams() {
        return null;
    }
}
