/*
 * Copies every payload byte, in order and unchanged, into a boxed list; an empty payload gives an
 * empty list rather than an error.
 */
package com.lantevik.app.water.bluetooth.res;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取采样方式
 */
public class ReadSampleMethodRes extends BaseRes<List<Byte>> {

    protected ReadSampleMethodRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected List<Byte> parserData(byte[] data) {
        ArrayList<Byte> list = new ArrayList<>();
        for (byte forData : data) {
            list.add(forData);
        }
        return list;
    }
}
