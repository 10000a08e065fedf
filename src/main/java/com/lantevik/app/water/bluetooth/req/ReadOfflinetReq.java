/*
 * Builds the READ_DATA_OFFLINE (0x66) frame with no parameters, so the length byte is 2 and the
 * checksum is 0x68.
 */
package com.lantevik.app.water.bluetooth.req;

public class ReadOfflinetReq extends BaseReq {
    public ReadOfflinetReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.READ_DATA_OFFLINE);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
