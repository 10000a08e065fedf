/*
 * Builds the READ_DATA (0x60) frame with no parameters, so the length byte is 2 and the checksum
 * is 0x62.
 */
package com.lantevik.app.water.bluetooth.req;

public class ReadDataReq extends BaseReq {
    public ReadDataReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.READ_DATA);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
