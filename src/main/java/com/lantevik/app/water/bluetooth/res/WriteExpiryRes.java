/*
 * Reports success only when the first payload byte equals 1; 0, 2 or any other value gives false.
 */
package com.lantevik.app.water.bluetooth.res;

/**
 * 写入有效期
 */
public class WriteExpiryRes extends BaseRes<Boolean> {

    protected WriteExpiryRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected Boolean parserData(byte[] data) {
        return ((short) data[0]) == 1;
    }
}
