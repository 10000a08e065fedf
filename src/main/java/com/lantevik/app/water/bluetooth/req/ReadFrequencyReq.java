/*
 * Builds the READ_METHODS (0x50) frame with no parameters, so the length byte is 2 and the
 * checksum is 0x52.
 */
package com.lantevik.app.water.bluetooth.req;

public class ReadFrequencyReq extends BaseReq {
    public ReadFrequencyReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.READ_METHODS);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
