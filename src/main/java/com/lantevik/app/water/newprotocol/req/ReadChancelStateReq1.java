/*
 * Builds a 13-byte READ_CHANCEL_STATE (60H) frame with an empty payload. The caller's header bytes
 * pass through unchanged, and the checksum is 0x62.
 */
package com.lantevik.app.water.newprotocol.req;

/**
 * 读取通道状态
 */
public class ReadChancelStateReq1 extends BaseReq1 {
    public ReadChancelStateReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_CHANCEL_STATE);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
