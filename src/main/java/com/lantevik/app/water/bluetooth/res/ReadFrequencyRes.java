/*
 * Decodes the payload into ints, one ByteUtils.byteToInt call per step over a shared buffer.
 */
package com.lantevik.app.water.bluetooth.res;

import com.lantevik.app.water.util.ByteUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 读取频率采集频率
 */
public class ReadFrequencyRes extends BaseRes<List<Integer>> {

    protected ReadFrequencyRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected List<Integer> parserData(byte[] data) {
        // A length not divisible by four logs to stderr and returns the immutable
        // Collections.emptyList. A valid payload, such as 8 bytes giving two values, returns a
        // mutable ArrayList instead.
        if ((data.length % 4) != 0) {
            System.err.println("数据错误");
            // TODO 后续优化
            return Collections.emptyList();
        } else {
            ArrayList<Integer> list = new ArrayList<>();
            ByteBuffer buffer = ByteBuffer.wrap(data);
            while (buffer.hasRemaining()) {
                int value = ByteUtils.byteToInt(buffer);
                list.add(value);
            }
            return list;
        }
    }
}
