/*
 * Builds the READ_SAMPLE_METHOD (0x52) frame with no parameters, so the length byte is 2 and the
 * checksum is 0x54.
 */
package com.lantevik.app.water.bluetooth.req;

public class ReadSampleMethodReq extends BaseReq {
    public ReadSampleMethodReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.READ_SAMPLE_METHOD);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
