package com.lantevik.app.water.host;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowUsbRequest;

import java.nio.ByteBuffer;

/** A bulk IN request to the USB instrument: queue() hands over the buffer and returns at once, requestWait() completes it. */
@Implements(UsbRequest.class)
public class HostUsbRequest extends ShadowUsbRequest {
    static volatile HostUsbRequest queued;

    @RealObject
    UsbRequest request;
    ByteBuffer buffer;

    @Implementation
    protected boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint) {
        return true;
    }

    @Implementation
    protected boolean queue(ByteBuffer buffer) {
        this.buffer = buffer;
        queued = this;
        return true;
    }
}
