package com.lantevik.app.water.constant;

/**
 * 探头的类型
 */
public class ProbeType {
    /**
     * 测电的探头
     */
    public static final String ELC_PROBE = "ELC_PROBE";

    /**
     * 测磁的探头
     */
    public static final String MAG_PROBE = "MAG_PROBE";

    /**
     * 测电和测磁的探头
     */
    public static final String BOTH = "BOTH";
}
