/*
 * Computes MD5 digests as uppercase 32-digit hex strings, either for a whole file read through a
 * read-only memory map or for a string's bytes. Both methods print the stack trace and return null
 * when hashing fails.
 */
package com.lantevik.app.water.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5 {
    //计算大文件的md5值
    public static String getMd5ByFile(File file) throws FileNotFoundException {
        String value = null;
        // A missing file throws here, before the try block, so the exception reaches the caller
        // instead of producing null.
        FileInputStream in = new FileInputStream(file);
        try {
            // The whole file is mapped in one region sized by File.length(). Files larger than
            // Integer.MAX_VALUE bytes can't be mapped, and that exception is caught, leaving null.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            // BigInteger drops leading zeros, so the hex is left-padded to 32 characters,
            // like encode().
            value = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Uppercased so the file digest matches the format of encode.
        return value == null ? null : value.toUpperCase();
    }

    /*字符串的MD5值（大写十六进制）*/
    public static String encode(String origin) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            // getBytes() uses the platform default charset, so non-ASCII text hashes according to
            // that encoding.
            byte[] btInput = origin.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            java.security.MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // Each byte becomes two hex digits, high nibble first. Masking with 0xf after the
                // shift drops the sign-extension bits, so negative bytes map correctly. The 16
                // digest bytes give 32 characters.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
