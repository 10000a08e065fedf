package com.lantevik.app.water.util;

import java.io.UnsupportedEncodingException;

public class EncodingUtils {

    /**
     * The bytes decoded with charset, or with the platform charset when charset is unknown.
     */
    public static String getString(byte[] data, String charset) {
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
