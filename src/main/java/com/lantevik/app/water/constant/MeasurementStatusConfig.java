/*
 * Keeps one process-wide measuring flag in an AtomicBoolean so threads read and write it
 * atomically. It starts false.
 */
package com.lantevik.app.water.constant;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeasurementStatusConfig {
    private static AtomicBoolean measurementStatus = new AtomicBoolean(false);

    public static boolean getMeasurementStatus() {
        return measurementStatus.get();
    }

    public static void setMeasurementStatus(boolean b) {
        measurementStatus.set(b);
    }

    /**
     * Same effect as setMeasurementStatus(false).
     */
    public static void resetMeasurementStatus() {
        measurementStatus.set(false);
    }


}
