/*
 * Returns the first payload byte unchanged as a Byte; an empty payload throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lantevik.app.water.bluetooth.res;

/**
 * 写入采样方式
 */
public class WriteSampleMethodRes extends BaseRes<Byte> {

    protected WriteSampleMethodRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected Byte parserData(byte[] data) {
        return data[0];
    }
}
