/*
 * Decodes the progress response as its first payload byte, sign-extended: 0x7F gives 127 and 0xFF
 * gives -1.
 */
package com.lantevik.app.water.newprotocol.res;

public class ReadDataScheduleRes1 extends BaseRes1<Integer> {
    public ReadDataScheduleRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }

    @Override
    protected Integer parserData(byte[] data) {
        // An empty payload throws ArrayIndexOutOfBoundsException, which propagates out of
        // response.
        return (int) data[0];
    }
}
