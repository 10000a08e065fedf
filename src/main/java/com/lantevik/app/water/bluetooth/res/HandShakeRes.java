/*
 * Reply built by BaseRes.response for the HANDSHAKE command; it has no payload value, so getData
 * returns null.
 */
package com.lantevik.app.water.bluetooth.res;

/**
 * 握手
 */
public class HandShakeRes extends BaseRes<Void> {

    protected HandShakeRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected Void parserData(byte[] data) {
        return null;
    }
}
