/*
 * Builds a 13-byte READ_SUPPORT_MODEL (40H) frame with an empty payload. The caller's header bytes
 * pass through unchanged, and the checksum is 0x42.
 */
package com.lantevik.app.water.newprotocol.req;

public class ReadSupportModelReq1 extends BaseReq1 {

    /**
     * 读取支持模式
     */
    public ReadSupportModelReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_SUPPORT_MODEL);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
