package com.lantevik.app.water.util;

/**
 * Checks the CRC of a received "A5 … AA" frame that ends with CRC and CR LF.
 */
public class CRCCheckUtils {

    /**
     * The CRC-16/MODBUS of every byte before the last four must equal the two bytes in front of
     * CR LF, high byte first (the order BaseRequest writes).
     */
    public static boolean checkCRC(byte[] frame) {
        if (frame == null || frame.length < 5) {
            return false;
        }
        int n = frame.length;
        byte[] data = new byte[n - 4];
        System.arraycopy(frame, 0, data, 0, data.length);
        byte[] crc = ByteUtils.getCRC(data);
        return frame[n - 4] == crc[1] && frame[n - 3] == crc[0];
    }
}
