package com.lantevik.app.water.serialport;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A serial device (e.g. /dev/ttyS3) opened and set to baudrate by the handset's native serial
 * library (XrdSerialPort), read and written through the descriptor it returns.
 */
public class SerialPort {

    private final FileInputStream mFileInputStream;
    private final FileOutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate) throws SecurityException, IOException {
        FileDescriptor fd = XrdSerialPort.open(device.getAbsolutePath(), baudrate);
        if (fd == null) {
            throw new IOException("Cannot open " + device);
        }
        mFileInputStream = new FileInputStream(fd);
        mFileOutputStream = new FileOutputStream(fd);
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }
}
