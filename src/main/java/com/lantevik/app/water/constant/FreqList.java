/*
 * Holds three static ArrayLists of strings shared app-wide. All start empty and are
 * unsynchronized, so concurrent writers need outside locking.
 */
package com.lantevik.app.water.constant;

import java.util.ArrayList;
import java.util.List;

public class FreqList {


    /**
     * 全局变量，和频率的对应关系
     */
    public static List<String> freqList = new ArrayList<>();

    public static List<String> freqDeduplicationList = new ArrayList<>();

    /**
     * 在arrFreq数组里面的下标
     */
    public static List<String> idxFreqList = new ArrayList<>();


}
