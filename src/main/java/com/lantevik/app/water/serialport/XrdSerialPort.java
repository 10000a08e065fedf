/*
 * Declares JNI entry points for opening a serial device at a baud rate, closing it, and setting
 * RS485 values per tty. They bind to native-xrd-lib, which is loaded when the class initializes.
 */
package com.lantevik.app.water.serialport;

import java.io.FileDescriptor;

/**
 * @Description 串口
 */
public class XrdSerialPort {

    public static native FileDescriptor open(String path, int baudrate);

    public native void close();

    public static native void setRS485ttyS0(int value);

    public static native void setRS485ttyS2(int value);

    public static native void setRS485ttyS3(int value);

    public static native void setRS485ttyS4(int value);

    static {
        System.loadLibrary("native-xrd-lib");
    }
}
