/*
 * Builds the HANDSHAKE (0x10) frame with no parameters, so the length byte is 2 and the checksum
 * is 0x12.
 */
package com.lantevik.app.water.bluetooth.req;

public class HandShakeReq extends BaseReq {
    public HandShakeReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.HANDSHAKE);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
