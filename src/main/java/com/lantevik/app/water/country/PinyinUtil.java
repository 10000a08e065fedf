package com.lantevik.app.water.country;

/**
 * 提供拼音相关的工具类
 */
public class PinyinUtil {

    /**
     * @param name 名字
     * @return 原样返回传入的名字
     */
    public static String getPingYin(String name) {
        // 不做转换，直接返回
        return name;
    }
}
