/*
 * Builds a 14-byte WRITE_CONVERSION_TIME (32H) frame whose payload is one byte, taken from the
 * caller's parameter array.
 */
package com.lantevik.app.water.newprotocol.req;

/**
 * 写入转换时间
 */
public class WriteConversionTimeReq1 extends BaseReq1 {
    byte adTimeByte;

    public WriteConversionTimeReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte[] param) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, WRITE_CONVERSION_TIME);
        // Only a 4-byte array is read, and only its first byte; any other length leaves adTimeByte
        // at 0, and that zero is still sent.
        if (param.length == 4) {
            adTimeByte = param[0];
        }
    }

    @Override
    protected byte[] getParams() {
        return new byte[]{adTimeByte};
    }


}
