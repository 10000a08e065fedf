/*
 * Holds a response whose payload is the first data byte sign-extended to a short, so 0x7F gives
 * 127 and 0xFF gives -1.
 */
package com.lantevik.app.water.serial;

public class ReadElectricityRes  extends SerialRes<Short> {
    public ReadElectricityRes(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }

    @Override
    protected Short parserData(byte[] data) {
        return (short)data[0];
    }
}
