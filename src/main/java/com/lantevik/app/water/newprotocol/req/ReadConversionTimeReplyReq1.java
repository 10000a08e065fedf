/*
 * Builds a 13-byte READ_CONVERSION_TIME_REPLY (03H) frame with an empty payload. The caller's
 * header bytes pass through unchanged, and the checksum is 0x05.
 */
package com.lantevik.app.water.newprotocol.req;

public class ReadConversionTimeReplyReq1 extends BaseReq1 {

    public ReadConversionTimeReplyReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_CONVERSION_TIME_REPLY);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
