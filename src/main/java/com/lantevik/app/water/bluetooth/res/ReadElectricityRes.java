/*
 * Built for both READ_ELECTRICITY codes. The first payload byte is sign-extended, so 0x90 yields
 * -112.
 */
package com.lantevik.app.water.bluetooth.res;

/**
 * 读取电量
 */
public class ReadElectricityRes extends BaseRes<Short> {

    protected ReadElectricityRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected Short parserData(byte[] data) {
        return (short) data[0];
    }
}
