/*
 * Builds a 13-byte READ_ID_REPLY (01H) frame with an empty payload. The caller's header bytes pass
 * through unchanged, and the checksum is 0x03.
 */
package com.lantevik.app.water.newprotocol.req;

/**
 * 读取设备ID应答
 */
public class ReadIDrReplyReq1 extends BaseReq1 {
    public ReadIDrReplyReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_ID_REPLY);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }

}
