/*
 * Response for the handshake command; its payload is discarded, so getData always returns null
 * unless setData replaces it.
 */
package com.lantevik.app.water.newprotocol.res;

public class HandShakeRes1 extends BaseRes1<Void>{
    public HandShakeRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }

    @Override
    protected  Void parserData(byte[] data) {
        return null;
    }
}
