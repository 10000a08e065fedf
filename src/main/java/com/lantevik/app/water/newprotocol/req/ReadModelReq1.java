/*
 * Builds a 13-byte READ_MODEL (12H) frame with an empty payload. The caller's header bytes pass
 * through unchanged, and the checksum is 0x14.
 */
package com.lantevik.app.water.newprotocol.req;

/**
 * 读取模式
 */
public class ReadModelReq1 extends BaseReq1 {


    public ReadModelReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_MODEL);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
