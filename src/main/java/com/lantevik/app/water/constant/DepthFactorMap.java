package com.lantevik.app.water.constant;

import java.util.HashMap;
import java.util.Map;

public class DepthFactorMap {
    /**
     * Correction factor of each depth of the current measurement ("1.0" unless downloaded).
     */
    public static Map<String, String> depthFactorMap = new HashMap<>();
}
