/*
 * Builds the READ_MODEL (0x40) frame with no parameters, so the length byte is 2 and the checksum
 * is 0x42.
 */
package com.lantevik.app.water.bluetooth.req;

public class ReadModelReq extends BaseReq {
    public ReadModelReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.READ_MODEL);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
