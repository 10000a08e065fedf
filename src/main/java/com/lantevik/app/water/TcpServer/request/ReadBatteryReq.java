/*
 * Builds a command-25 request with no payload, so BaseRequest sends one zero byte with a count of
 * 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class ReadBatteryReq extends BaseRequest {
    public ReadBatteryReq(BaseRespose baseResponse) {
        super(baseResponse);
        setCmd((byte) 25);
    }

    @Override
    protected byte[] getParams() {
        //无数据!
        return null;
    }
}
