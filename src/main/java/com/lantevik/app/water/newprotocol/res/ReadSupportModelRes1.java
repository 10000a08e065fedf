/*
 * Splits the supported-model payload into three-byte records and turns each record into a pair of
 * four-byte arrays. The first array holds the record's first byte followed by three zeros. The
 * second holds the other two bytes in reverse order followed by two zeros. The result is a list of
 * these pairs, in record order.
 */
package com.lantevik.app.water.newprotocol.res;

import android.util.Log;

import com.lantevik.app.water.util.ByteUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReadSupportModelRes1 extends BaseRes1<List<List<byte[]>>> {

    public ReadSupportModelRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }

    @Override
    protected List<List<byte[]>> parserData(byte[] data) {
        Log.d("ReadSupportModelRes1", "parserData data= " + ByteUtils.toHexString(data));
        // A length not divisible by three prints an error and returns Collections.emptyList, which
        // is immutable. An empty payload passes the check and gives an empty, mutable list.
        if (data.length % 3 == 0) {
            List<List<byte[]>> datas = new ArrayList<>();
            for (int i = 0; i < data.length; i += 3) {
                List<byte[]> bs = new ArrayList<>();
                // j 0 builds the first array of the pair and j 1 builds the second, so each inner
                // list always has exactly two entries.
                for (int j = 0; j < 2; j++) {
                    if (j == 0) {
                        bs.add(new byte[]{data[i + j], 0x0, 0x0, 0x0});
                    } else {
                        // the two depth bytes are swapped into a 4-byte buffer
                        byte[] depthByte = new byte[4];
                        for (int k = 0; k < 2; k++) {
                            if (k == 0) {
                                // With j 1, k 0 reads index i+2 and k 1 reads index i+1. For
                                // example, the record 05 01 02 gives the arrays 05 00 00 00 and 02
                                // 01 00 00.
                                depthByte[k] = data[i + j + k + 1];
                            } else {
                                depthByte[k] = data[i + j + k - 1];
                            }
                        }
                        depthByte[2] = 0x0;
                        depthByte[3] = 0x0;
                        bs.add(depthByte);
                        Log.d("ReadSupportModelRes1", "parserData depthByte= " + ByteUtils.toHexString(depthByte));
                    }
                }
                datas.add(bs);
            }
            return datas;
        } else {
            System.err.println("数据错误");
        }
        return Collections.emptyList();
    }
}
