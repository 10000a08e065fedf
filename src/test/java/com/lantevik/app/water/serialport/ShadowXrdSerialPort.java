package com.lantevik.app.water.serialport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the handset's native RS-485 library (native-xrd-lib) behind XrdSerialPort: the
 * library is not loaded and switching the RS-485 direction does nothing, as a plain serial line
 * needs no switching.
 */
@Implements(XrdSerialPort.class)
public class ShadowXrdSerialPort {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void setRS485ttyS3(int value) {
    }
}
