/*
 * Builds a 13-byte BYE (09H) frame with an empty payload. The caller's header bytes pass through
 * unchanged, and the checksum is 0x0B.
 */
package com.lantevik.app.water.newprotocol.req;

public class ByeReq1 extends BaseReq1 {

    public ByeReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, BYE);
    }

    @Override
    protected byte[] getParams() {
        return new byte[]{};
    }
}
