/*
 * Handshake reply type with no payload value: parserData ignores its input, so getData returns
 * null.
 */
package com.lantevik.app.water.bluetooth.res;

public class ClyHandShakeRes extends BaseRes<Void> {
    protected ClyHandShakeRes(byte model, byte sampleMethod, byte cmd, byte[] bytes, byte[] datas) {
        super(model, sampleMethod, cmd, bytes, datas);
    }

    @Override
    protected Void parserData(byte[] data) {
        return null;
    }
}
