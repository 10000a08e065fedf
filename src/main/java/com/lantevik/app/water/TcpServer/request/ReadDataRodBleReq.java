/*
 * Builds a command-53 request carrying the caller's payload array; a null array is framed as one
 * zero byte with a count of 1.
 */
package com.lantevik.app.water.TcpServer.request;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;

public class ReadDataRodBleReq extends BaseRequest {

    private byte[] param;

    public ReadDataRodBleReq(BaseRespose baseResponse,byte[] param) {
        super(baseResponse);
        setCmd((byte) 53);

        this.param = param;
    }

    @Override
    protected byte[] getParams() {
        return param;
    }
}
