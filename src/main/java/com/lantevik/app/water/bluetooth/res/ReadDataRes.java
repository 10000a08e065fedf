/*
 * Decodes a payload of consecutive 4-byte groups into floats, converting each group with
 * ByteUtils.byte2float.
 */
package com.lantevik.app.water.bluetooth.res;

import com.lantevik.app.water.util.ByteUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取频率数据
 */
public class ReadDataRes extends BaseRes<List<Float>> {

    protected ReadDataRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected List<Float> parserData(byte[] data) {
        List<Float> list = new ArrayList<>();
        // A length that is not a multiple of four only logs to stderr and yields an empty list.
        // For example, 12 bytes give three floats, and an empty payload gives an empty list.
        if ((data.length % 4) != 0) {
            System.err.println("数据错误");
            // TODO 后续优化
        } else {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            while (buffer.hasRemaining()) {
                byte[] body = new byte[4];
                buffer.get(body);
                Float value = ByteUtils.byte2float(body, 0);
                list.add(value);
            }
        }
        return list;
    }
}
