/*
 * Builds a 13-byte READ_ELECTRICITY (20H) frame with an empty payload. The caller's header bytes
 * pass through unchanged, and the checksum is 0x22.
 */
package com.lantevik.app.water.newprotocol.req;

/**
 * 读取电流模式
 */
public class ReadElectricityReq1 extends BaseReq1 {


    public ReadElectricityReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, READ_ELECTRICITY);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
