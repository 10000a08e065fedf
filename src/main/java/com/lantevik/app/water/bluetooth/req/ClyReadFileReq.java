/*
 * Builds the CLY_READ_FILE_DATA (0x76) frame with model and sampleMethod fixed at 0x00; the
 * parameters are the file name's bytes in the platform default charset.
 */
package com.lantevik.app.water.bluetooth.req;

public class ClyReadFileReq extends BaseReq {

    private final String fileName;

    public ClyReadFileReq(String fileName) {
        super((byte) 0x00, (byte) 0x00, CLY_READ_FILE_DATA);
        this.fileName = fileName;
    }

    @Override
    protected byte[] getParams() {
        return fileName.getBytes();

    }
}
