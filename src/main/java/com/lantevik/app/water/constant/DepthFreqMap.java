package com.lantevik.app.water.constant;

import java.util.HashMap;
import java.util.Map;

public class DepthFreqMap {
    /**
     * Frequency of each depth of the current measurement.
     */
    public static Map<String, String> depthFreqMap = new HashMap<>();
}
