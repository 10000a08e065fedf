/*
 * Builds the READ_FILE_NUMS (0x70) frame with two zero parameter bytes, so the length byte is 4
 * and the checksum is 0x74.
 */
package com.lantevik.app.water.bluetooth.req;

public class ReadFileNumsReq extends BaseReq {
    public ReadFileNumsReq(byte model, byte sampleMethod) {
        super(model, sampleMethod, READ_FILE_NUMS);
    }

    @Override
    protected byte[] getParams() {
        return new byte[]{0, 0};
    }
}
