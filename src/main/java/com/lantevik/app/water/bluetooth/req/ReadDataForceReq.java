/*
 * Builds the READ_DATA_FORCE (0x62) frame with no parameters, so the length byte is 2 and the
 * checksum is 0x64.
 */
package com.lantevik.app.water.bluetooth.req;

public class ReadDataForceReq extends BaseReq {
    public ReadDataForceReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.READ_DATA_FORCE);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
