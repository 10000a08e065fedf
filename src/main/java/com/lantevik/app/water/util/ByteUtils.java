package com.lantevik.app.water.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Byte conversions of the instrument protocols. Multi-byte numbers are little-endian (low byte
 * first) unless the name says otherwise; the frames swap big-endian wire fields into that order
 * before converting them.
 */
public class ByteUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Two upper-case hex digits, e.g. (byte) 0xA5 gives "A5".
     */
    public static String toHexString(byte b) {
        return new String(new char[]{HEX[(b >> 4) & 0x0F], HEX[b & 0x0F]});
    }

    /**
     * Log form in brackets, e.g. "[AA 01 FF]".
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(toHexString(bytes[i]));
        }
        return sb.append(']').toString();
    }

    /**
     * Wire form sent as text over TCP and USB: upper-case hex with no separators, e.g. "AA01FF".
     */
    public static String toHexString2(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(toHexString(b));
        }
        return sb.toString();
    }

    /**
     * Inverse of toHexString2. Whitespace is skipped and an odd count gets a leading zero, so "ABC"
     * gives {0x0A, 0xBC}.
     */
    public static byte[] hexToByteArray(String hex) {
        String s = hex.replaceAll("\\s", "");
        if (s.length() % 2 != 0) {
            s = "0" + s;
        }
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * The byte as unsigned, 0..255.
     */
    public static int hexToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * Four bytes, low byte first: 0x1234 gives {0x34, 0x12, 0, 0}.
     */
    public static byte[] intToByte(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /**
     * Three bytes, low byte first.
     */
    public static byte[] intToByte3(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16)};
    }

    /**
     * Four bytes, high byte first (firmware length of the 0x24 update command).
     */
    public static byte[] intToByte4(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * Two bytes, low byte first; inverse of byteToShort.
     */
    public static byte[] shortToByte(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /**
     * IEEE-754 bits, low byte first; inverse of byte2float.
     */
    public static byte[] float2byte(float value) {
        return intToByte(Float.floatToIntBits(value));
    }

    /**
     * Reads four bytes, low byte first, and advances the buffer.
     */
    public static int byteToInt(ByteBuffer buffer) {
        return (buffer.get() & 0xFF) | (buffer.get() & 0xFF) << 8 | (buffer.get() & 0xFF) << 16 | (buffer.get() & 0xFF) << 24;
    }

    /**
     * Same layout as byteToInt: four bytes, low byte first.
     */
    public static int byteToInt2(ByteBuffer buffer) {
        return byteToInt(buffer);
    }

    /**
     * The four-byte length field of a ZN frame, low byte first.
     */
    public static int byteToInt2ByByteBuffer2(byte[] bytes) {
        return byteToInt2(ByteBuffer.wrap(bytes));
    }

    /**
     * Unsigned value of up to four bytes, low byte first: {0x02, 0x01} gives 258.
     */
    public static int byteToInt3(byte[] bytes) {
        int value = 0;
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
            value = value << 8 | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * {low, high}: {0x06, 0x00} gives 6.
     */
    public static short byteToShort(byte[] bytes) {
        return (short) ((bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8);
    }

    /**
     * Reads two bytes, low byte first, and advances the buffer.
     */
    public static short byteToShort(ByteBuffer buffer) {
        return byteToShort(new byte[]{buffer.get(), buffer.get()});
    }

    /**
     * A 16-bit sample at offset, low byte first.
     */
    public static short byteToShort2(byte[] bytes, int offset) {
        return byteToShort(new byte[]{bytes[offset], bytes[offset + 1]});
    }

    /**
     * A 16-bit sample in the buffer's own order (high byte first unless the buffer says otherwise).
     */
    public static short byteToShort2(ByteBuffer buffer) {
        return buffer.getShort();
    }

    /**
     * Unsigned value, high byte first: {0x0F, 0xFF} gives 4095.
     */
    public static int bytesToIntBigEndian(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = value << 8 | (b & 0xFF);
        }
        return value;
    }

    /**
     * IEEE-754 float from four bytes at index, low byte first.
     */
    public static float byte2float(byte[] bytes, int index) {
        return Float.intBitsToFloat(byteToInt(ByteBuffer.wrap(bytes, index, 4)));
    }

    /**
     * IEEE-754 float from four bytes at index taken as a number written high byte first in the
     * given radix (16 for the rod readings).
     */
    public static float byte2float2(byte[] bytes, int index, int radix) {
        StringBuilder digits = new StringBuilder();
        for (int i = index; i < index + 4; i++) {
            digits.append(Integer.toString((bytes[i] & 0xFF) + 0x100, radix).substring(1));
        }
        return Float.intBitsToFloat((int) Long.parseLong(digits.toString(), radix));
    }

    /**
     * IEEE-754 double from eight bytes at index, low byte first.
     */
    public static double bytesToDoubleLE(byte[] bytes, int index) {
        long bits = 0;
        for (int i = index + 7; i >= index; i--) {
            bits = bits << 8 | (bytes[i] & 0xFF);
        }
        return Double.longBitsToDouble(bits);
    }

    public static char byteAsciiToChar(byte b) {
        return (char) (b & 0xFF);
    }

    /**
     * ASCII text such as the four-byte device number "0J56".
     */
    public static String byteAsciiToChar(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = byteAsciiToChar(bytes[i]);
        }
        return new String(chars);
    }

    /**
     * UTF-8 text of the whole payload.
     */
    public static String byteToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * UTF-8 text up to the first zero byte, trimmed (text in a fixed-size, zero-padded payload).
     */
    public static String byteToString2(byte[] bytes) {
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8).trim();
    }

    /**
     * CRC-16/MODBUS (initial 0xFFFF, polynomial 0xA001) as intToByte gives it: {low, high, 0, 0}.
     * Frames carry it high byte first, i.e. crc[1] then crc[0].
     */
    public static byte[] getCRC(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int n = 0; n < 8; n++) {
                crc = (crc & 1) != 0 ? crc >> 1 ^ 0xA001 : crc >> 1;
            }
        }
        return intToByte(crc);
    }

    /**
     * Rounds to scale decimals, a tie going toward zero: 1.23445 with scale 4 gives 1.2344.
     */
    public static double roundHalfDown(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_DOWN).doubleValue();
    }
}
