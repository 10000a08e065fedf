/*
 * Builds the READ_ELECTRICITY (0x20) frame with no parameters, so the length byte is 2 and the
 * checksum is 0x22.
 */
package com.lantevik.app.water.bluetooth.req;

public class ReadElectricityReq extends BaseReq {
    public ReadElectricityReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, BaseReq.READ_ELECTRICITY);
    }

    @Override
    protected byte[] getParams() {
        return new byte[0];
    }
}
