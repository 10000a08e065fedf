/*
 * Builds a signature by joining the given strings with "&" and hashing the UTF-8 bytes of the
 * result with MD5 into a 32-character lowercase hex string.
 */
package com.lantevik.app.water.util;

import java.security.MessageDigest;

public class SignUtils {
    /**
     * 以 & 拼接参数后计算 MD5，返回小写十六进制字符串
     */
    public static String checkSign(String... strings) {
        try {
            String sign = StringUtils.join(strings, "&");
            MessageDigest currentAlgorithm = java.security.MessageDigest.getInstance("MD5");   //获取MD5

            currentAlgorithm.update(sign.getBytes("utf-8"));         //更新摘要
            byte[] md = currentAlgorithm.digest();

            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < md.length; i++) {
                // Bytes below 0x10 give a single hex digit, so a leading zero is added: 0x0A
                // becomes "0a" rather than "a", which keeps two characters per byte.
                if (Integer.toHexString(0xFF & md[i]).length() == 1) {
                    hexValue.append("0");
                    hexValue.append(Integer.toHexString(0xFF & md[i]));
                } else {
                    hexValue.append(Integer.toHexString(0xFF & md[i]));
                }
            }

            String md5Keystring = hexValue.toString();
            return md5Keystring;
        } catch (Exception e) {
            e.printStackTrace();
            return "";

        }
    }
}
