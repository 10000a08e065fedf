/*
 * Builds the WRITE_MODEL (0x42) frame whose single parameter repeats the header's model byte, so
 * the length byte is 3.
 */
package com.lantevik.app.water.bluetooth.req;

public class WriteModelReq extends BaseReq {
    public WriteModelReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.WRITE_MODEL);
    }

    @Override
    protected byte[] getParams() {
        return new byte[]{(byte)getModel()};
    }
}
