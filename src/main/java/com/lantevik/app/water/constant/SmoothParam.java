/*
 * Holds one compile-time int constant, 5, inlined wherever callers use it.
 */
package com.lantevik.app.water.constant;

public class SmoothParam {
    /**
    * 约定，最低的数据的个数，小于此个数，不用进行平滑处理
     * */
    public static final int arrMinLen = 5;
}
