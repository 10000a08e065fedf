/*
 * Same float-list parsing as ReadDataRes, kept as its own class for the READ_DATA_RETRY command.
 */
package com.lantevik.app.water.bluetooth.res;

/**
 * 重传读取频率数据
 */
public class ReadDataRetryRes extends ReadDataRes {

    protected ReadDataRetryRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

}
