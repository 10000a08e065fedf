package com.lantevik.app.water.constant;

import java.util.ArrayList;
import java.util.List;

public class DepthList {
    /**
     * Depths of the current measurement, parallel to FreqList.freqList.
     */
    public static List<String> depthList = new ArrayList<>();
}
