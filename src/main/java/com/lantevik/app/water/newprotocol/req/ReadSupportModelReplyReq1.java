/*
 * Builds a 13-byte READ_SUPPORT_MODEL_REPLY (04H) frame with an empty payload. The caller's header
 * bytes pass through unchanged, and the checksum is 0x06.
 */
package com.lantevik.app.water.newprotocol.req;

public class ReadSupportModelReplyReq1 extends BaseReq1 {


    public ReadSupportModelReplyReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_SUPPORT_MODEL_REPLY);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
