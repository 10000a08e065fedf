/*
 * Builds the READ_DATA_RETRY (0x64) frame with no parameters, so the length byte is 2 and the
 * checksum is 0x66.
 */
package com.lantevik.app.water.bluetooth.req;

public class ReadDataRetryReq extends BaseReq {
    public ReadDataRetryReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.READ_DATA_RETRY);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
