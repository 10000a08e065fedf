/*
 * Holds one compile-time int constant, 10, the surface point limit.
 */
package com.lantevik.app.water.constant;

public class SurveyPointLimitNum {
    /**
     * 地表测点的数量 10个
     */
    public static final int POINT_LIMIT = 10;
}
