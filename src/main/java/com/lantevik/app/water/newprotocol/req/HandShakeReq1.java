/*
 * Builds a 13-byte HANDSHAKE (10H) frame with an empty payload. The caller's header bytes pass
 * through unchanged, and the checksum is 0x12.
 */
package com.lantevik.app.water.newprotocol.req;

/**
 * 握手协议
 */
public class HandShakeReq1 extends BaseReq1 {

    public HandShakeReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, HANDSHAKE);
    }

    @Override
    protected byte[] getParams() {
        return new byte[]{};
    }
}
