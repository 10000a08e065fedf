/*
 * Builds the CLY_HANDSHAKE (0x72) frame with two zero parameter bytes, so the length byte is 4 and
 * the checksum is 0x76.
 */
package com.lantevik.app.water.bluetooth.req;

public class ClyHandShakeReq extends BaseReq {
    public ClyHandShakeReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.CLY_HANDSHAKE);
    }

    @Override
    protected byte[] getParams() {
        return new byte[]{0, 0};
    }
}
