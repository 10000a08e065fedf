/*
 * Builds the WRITE_SAMPLE_METHOD (0x54) frame. The header carries the current sampleMethod, while
 * the single parameter carries newSampleMethod, so the length byte is 3.
 */
package com.lantevik.app.water.bluetooth.req;

public class WriteSampleMethodReq extends BaseReq {
    private final byte newSampleMethod;
    public WriteSampleMethodReq(byte model, byte sampleMethod, byte newSampleMethod) {
        super(model, sampleMethod, BaseReq.WRITE_SAMPLE_METHOD);
        this.newSampleMethod = newSampleMethod;
    }

    @Override
    protected byte[] getParams() {
        return new byte[]{newSampleMethod};
    }
}
