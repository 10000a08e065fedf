/*
 * Decodes the model response into a string built from every payload byte except the last, one
 * character per byte.
 */
package com.lantevik.app.water.newprotocol.res;

import android.util.Log;

import com.lantevik.app.water.util.ByteUtils;

public class ReadModelRes1 extends BaseRes1<String> {
    public ReadModelRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }

    @Override
    protected String parserData(byte[] data) {
        String s="";
        // A one-byte payload yields an empty string with no error. An empty payload prints an
        // error and also yields an empty string, never null.
        if (data.length > 0) {
            // the last byte is not part of the model name
            for (int i = 0; i < data.length-1; i++) {
                char chars = ByteUtils.byteAsciiToChar(data[i]);
                s+=chars;
            }
            Log.w("ReadModelRes1", "parserData s: "+s);
        } else {
            System.err.println("数据错误");
        }
        return s;
    }
}
