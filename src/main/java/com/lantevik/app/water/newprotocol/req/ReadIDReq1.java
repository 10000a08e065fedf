/*
 * Builds a 13-byte READ_ID (16H) frame with an empty payload. The caller's header bytes pass
 * through unchanged, and the checksum is 0x18.
 */
package com.lantevik.app.water.newprotocol.req;

/**
 * 读取设备ID
 */
public class ReadIDReq1 extends BaseReq1 {
    /**
     * 读取设备ID
     */
    public ReadIDReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_ID);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
