/*
 * Builds the READ_EXPIRY (0x34) frame with no parameters, so the length byte is 2 and the checksum
 * is 0x36.
 */
package com.lantevik.app.water.bluetooth.req;

public class ReadExpiryReq extends BaseReq {
    public ReadExpiryReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.READ_EXPIRY);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
