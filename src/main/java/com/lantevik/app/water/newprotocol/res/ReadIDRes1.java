/*
 * Decodes the ID response into a string, with one character for each payload byte via
 * ByteUtils.byteAsciiToChar.
 */
package com.lantevik.app.water.newprotocol.res;

import android.util.Log;

import com.lantevik.app.water.util.ByteUtils;

public class ReadIDRes1 extends BaseRes1<String> {
    public ReadIDRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }

    @Override
    protected String parserData(byte[] data) {
        String s = "";
        // Every byte is kept, including the last one. An empty payload prints an error and returns
        // an empty string rather than null.
        if (data.length > 0) {
            for (int i = 0; i < data.length; i++) {
                char chars = ByteUtils.byteAsciiToChar(data[i]);

                s += chars;

            }
            Log.w("ReadIDRes1", "parserData s: " + s);
        } else {
            System.err.println("数据错误");
        }
        return s;
    }
}
