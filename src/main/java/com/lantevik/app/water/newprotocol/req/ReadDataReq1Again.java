/*
 * Builds a 13-byte READ_DATA_AGAIN (64H) frame with an empty payload. The caller's header bytes
 * pass through unchanged, and the checksum is 0x66.
 */
package com.lantevik.app.water.newprotocol.req;

public class ReadDataReq1Again extends BaseReq1 {


    public ReadDataReq1Again(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_DATA_AGAIN);
    }

    @Override
    protected byte[] getParams() {
        return new byte[]{};
    }
}
