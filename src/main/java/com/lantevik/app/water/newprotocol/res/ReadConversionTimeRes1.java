/*
 * Decodes the conversion-time response into a list of three integers, one for each payload byte.
 */
package com.lantevik.app.water.newprotocol.res;

import com.lantevik.app.water.util.ByteUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ReadConversionTimeRes1 extends BaseRes1<List<Integer>> {
    public ReadConversionTimeRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }

    @Override
    protected List<Integer> parserData(byte[] data) {
        // Only a payload of exactly three bytes is decoded. Any other length prints an error to
        // standard error and leaves data null, so callers must check for null.
        if (data.length == 3) {
            List<Integer> times = new ArrayList<>();
            // Each byte is placed first in a four-byte buffer padded with zeros before
            // ByteUtils.byteToInt reads it.
            times.add(ByteUtils.byteToInt(ByteBuffer.wrap(new byte[]{data[0], 0x0, 0x0, 0x0})));
            times.add(ByteUtils.byteToInt(ByteBuffer.wrap(new byte[]{data[1], 0x0, 0x0, 0x0})));
            times.add(ByteUtils.byteToInt(ByteBuffer.wrap(new byte[]{data[2], 0x0, 0x0, 0x0})));
            return times;
        } else {
            System.err.println("数据错误");
        }
        return null;
    }
}
