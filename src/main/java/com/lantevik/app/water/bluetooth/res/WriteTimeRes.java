/*
 * True only when the first payload byte is 1, false for any other value; an empty payload throws
 * rather than returning false.
 */
package com.lantevik.app.water.bluetooth.res;

/**
 * 写入时间
 */
public class WriteTimeRes extends BaseRes<Boolean> {

    protected WriteTimeRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected Boolean parserData(byte[] data) {
        return ((short) data[0]) == 1;
    }
}
