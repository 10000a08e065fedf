/*
 * Builds a 13-byte READ_CONVERSION_TIME (30H) frame with an empty payload. The caller's header
 * bytes pass through unchanged, and the checksum is 0x32.
 */
package com.lantevik.app.water.newprotocol.req;

/**
 * 读取转换时间
 */
public class ReadConversionTimeReq1 extends BaseReq1 {

    public ReadConversionTimeReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_CONVERSION_TIME);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
