package com.lantevik.app.water.host;

import com.lantevik.app.water.serialport.XrdSerialPort;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;

/**
 * The handset's native serial library (native-xrd-lib) behind XrdSerialPort: the library is not
 * loaded; open gives the serial line the host wired to that port, and switching the RS-485
 * direction does nothing, as the host's line needs no switching.
 */
@Implements(XrdSerialPort.class)
public class HostXrdSerialPort {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static FileDescriptor open(String path, int baudrate) {
        return HostSerial.open(path);
    }

    @Implementation
    protected static void setRS485ttyS3(int value) {
    }
}
