/*
 * Decodes the frequency response into a list of floats, using four payload bytes for each value.
 */
package com.lantevik.app.water.newprotocol.res;

import com.lantevik.app.water.util.ByteUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ReadFrequencyRes1 extends BaseRes1<List<Float>> {
    public ReadFrequencyRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }

    @Override
    protected List<Float> parserData(byte[] data) {
        List<Float> datas = new ArrayList<>();
        // A length not divisible by four prints an error and returns an empty list, never null. An
        // empty payload passes the check and also gives an empty list.
        if (data.length % 4 != 0) {
            System.err.println("数据错误");
        } else {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            // Each pass consumes exactly four bytes, so an 8-byte payload yields two floats in
            // payload order.
            while (buffer.hasRemaining()) {
                byte[] floatBytes = new byte[4];
                buffer.get(floatBytes);
                datas.add(ByteUtils.byte2float(floatBytes, 0));
            }
        }
        return datas;
    }
}
