/*
 * Decodes the write-conversion-time reply as its first payload byte, boxed. Later bytes are
 * ignored, and an empty payload throws ArrayIndexOutOfBoundsException out of response.
 */
package com.lantevik.app.water.newprotocol.res;

public class WriteConversionTimeRes1 extends BaseRes1<Byte>{
    public WriteConversionTimeRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }
    @Override
    protected Byte parserData(byte[] data) {
        return data[0];
    }
}
