/*
 * Returns the first payload byte sign-extended to a short, so 0x80 becomes -128.
 */
package com.lantevik.app.water.bluetooth.res;

/**
 * 写入型号
 */
public class WriteModelRes extends BaseRes<Short> {

    protected WriteModelRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected Short parserData(byte[] data) {
        return (short) data[0];
    }
}
