/*
 * Decodes the electricity response as the first payload byte widened to a short with sign
 * extension, so 0x80 gives -128. Later bytes are ignored, and an empty payload throws.
 */
package com.lantevik.app.water.newprotocol.res;

public class ReadElectricityRes1 extends BaseRes1<Short>{
    public ReadElectricityRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }

    @Override
    protected Short parserData(byte[] data) {
        return (short) data[0];
    }
}
