/*
 * Builds the CLY_READ_FILE_NUMS (0x74) frame with two zero parameter bytes, so the length byte is
 * 4 and the checksum is 0x78.
 */
package com.lantevik.app.water.bluetooth.req;

public class ClyReadFileNumsReq extends BaseReq {
    public ClyReadFileNumsReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, CLY_READ_FILE_NUMS);
    }

    @Override
    protected byte[] getParams() {
        return new byte[]{0, 0};
    }
}
