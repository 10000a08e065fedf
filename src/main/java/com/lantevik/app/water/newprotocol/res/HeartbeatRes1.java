/*
 * Response whose payload is discarded: parserData returns null, so getData stays null until
 * setData is called.
 */
package com.lantevik.app.water.newprotocol.res;

public class HeartbeatRes1 extends BaseRes1<Void> {
    public HeartbeatRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }

    @Override
    protected Void parserData(byte[] data) {
        return null;
    }
}
