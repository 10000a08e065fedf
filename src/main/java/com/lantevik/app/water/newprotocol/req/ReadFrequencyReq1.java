/*
 * Builds a 13-byte READ_FREQUENCY (50H) frame with an empty payload. The caller's header bytes
 * pass through unchanged, and the checksum is 0x52.
 */
package com.lantevik.app.water.newprotocol.req;

public class ReadFrequencyReq1 extends BaseReq1 {


    public ReadFrequencyReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_FREQUENCY);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }

}
