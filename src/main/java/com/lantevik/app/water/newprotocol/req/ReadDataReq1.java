/*
 * Builds a 13-byte READ_DATA (62H) frame with an empty payload. The caller's header bytes pass
 * through unchanged, and the checksum is 0x64.
 */
package com.lantevik.app.water.newprotocol.req;

/**
 * 读取通道数据
 */
public class ReadDataReq1 extends BaseReq1 {


    public ReadDataReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_DATA);
    }

    @Override
    protected byte[] getParams() {
        return new byte[]{};
    }
}
