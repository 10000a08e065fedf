/*
 * Builds the READ_FILE_DATA (0x68) frame with model and sampleMethod fixed at 0x00. The parameters
 * come from ByteUtils.shortToByte applied to fileNum cast to short, so values above 32767 wrap.
 */
package com.lantevik.app.water.bluetooth.req;

import com.lantevik.app.water.util.ByteUtils;

public class ReadFileReq extends BaseReq {

    public int fileNum; //文件序号

    public ReadFileReq(int fileNum) {
        super((byte) 0x00, (byte) 0x00, READ_FILE_DATA);
        this.fileNum = fileNum;
    }

    @Override
    protected byte[] getParams() {
        return ByteUtils.shortToByte((short) fileNum);

    }
}
