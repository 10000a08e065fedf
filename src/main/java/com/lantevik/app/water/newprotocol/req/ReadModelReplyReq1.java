/*
 * Builds a 13-byte READ_MODEL_REPLY (02H) frame with an empty payload. The caller's header bytes
 * pass through unchanged, and the checksum is 0x04.
 */
package com.lantevik.app.water.newprotocol.req;

public class ReadModelReplyReq1 extends BaseReq1 {


    public ReadModelReplyReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_MODEL_REPLY);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
