/*
 * Exposes one static, unsynchronized HashMap that is empty at class load, for app-wide use.
 */
package com.lantevik.app.water.constant;

import java.util.HashMap;
import java.util.Map;

public class FreqDepthMap {
    /**
     * 频率和有效深度的对应
     */
    public static Map<String, String> freqDepthMap = new HashMap<>();


}
