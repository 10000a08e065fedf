/*
 * Builds a command-49 request with no payload; it produces the same frame as UpdateChannelReq for
 * the same response.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class UpdateChannel6BReq extends BaseRequest {
    public UpdateChannel6BReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 49);
    }

    @Override
    protected byte[] getParams() {
        return null;
    }
}
