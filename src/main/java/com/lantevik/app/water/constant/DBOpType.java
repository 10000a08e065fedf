package com.lantevik.app.water.constant;

/**
 * Result of DBUtils.createProInfoToDB: 1 stored; the others name what differs from the stored
 * project, and nothing is stored then.
 */
public enum DBOpType {
    SUCCESS(1),
    MEASURE_TYPE_SINGLE_LINE(2),
    MEASURE_TYPE_DIFFERENT(3),
    SINGLE_LINE_ONLY(4),
    PROBE_TYPE_DIFFERENT(5),
    START_DEPTH_DIFFERENT(6),
    END_DEPTH_DIFFERENT(7),
    RESOLUTION_DIFFERENT(8),
    MEASURE_DEPTH_DIFFERENT(9),
    DEVICE_MODE_DIFFERENT(10),
    DEPTH_GAP_MODE_DIFFERENT(11);

    private final int code;

    DBOpType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static DBOpType getType(int code) {
        for (DBOpType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException("DBOpType " + code);
    }
}
