/*
 * Builds a 13-byte HEARTBEAT (06H) frame with an empty payload. The caller's header bytes pass
 * through unchanged, and the checksum is 0x08.
 */
package com.lantevik.app.water.newprotocol.req;

/**
 * 心跳协议
 */
public class HeartbeatReq1 extends BaseReq1 {

    public HeartbeatReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, HEARTBEAT);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
