/*
 * Builds the READ_TIME (0x30) frame with no parameters, so the length byte is 2 and the checksum
 * is 0x32.
 */
package com.lantevik.app.water.bluetooth.req;

public class ReadTimeReq extends BaseReq {
    public ReadTimeReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, (byte) BaseReq.READ_TIME);
    }

    @Override
    public byte[] getParams() {
        return new byte[0];
    }
}
