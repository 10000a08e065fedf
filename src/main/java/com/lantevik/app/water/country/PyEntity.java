package com.lantevik.app.water.country;

/**
 * 对外提供拼音的通用接口
 */
public interface PyEntity {
    /**
     * 返回该对象对应的拼音
     *
     * @return 当前对象的拼音
     */
    String getPinyin();
}
