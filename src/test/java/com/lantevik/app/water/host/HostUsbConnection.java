/*
 * Shadows UsbDeviceConnection so the app's USB traffic reaches the instrument plugged in through
 * HostUsb. Bulk OUT transfers go straight to the instrument. Bulk IN data flows through the
 * HostUsbRequest the app queued last: requestWait() fills that request's buffer from
 * HostUsb.FROM_DEVICE. The app must queue a request before it waits.
 */
package com.lantevik.app.water.host;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import device.Instrument;

/** A connection to the USB instrument: bulk OUT transfers reach it, bulk IN requests complete with what it sends. */
@Implements(UsbDeviceConnection.class)
public class HostUsbConnection extends ShadowUsbDeviceConnection {

    /**
     * Any IN endpoint, or an unplugged port, gives -1, the transfer-failed value; the timeout is
     * ignored.
     */
    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        Instrument instrument = HostUsb.instrument;
        if (instrument == null || endpoint.getDirection() != UsbConstants.USB_DIR_OUT) {
            return -1;
        }
        instrument.feed(Arrays.copyOfRange(buffer, offset, offset + length));
        return length;
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    /** Waits for the queued IN request to complete with the next bytes the instrument sent; null once it is unplugged. */
    @Implementation
    protected UsbRequest requestWait() {
        HostUsbRequest request = HostUsbRequest.queued;
        try {
            // Polling in 100 ms steps means an unplug ends the wait within about that time.
            while (HostUsb.instrument != null && request != null) {
                byte[] bytes = HostUsb.FROM_DEVICE.poll(100, TimeUnit.MILLISECONDS);
                if (bytes != null) {
                    // With 100 bytes waiting and 64 bytes left in the buffer, 64 are put and the
                    // other 36 go back to the head of the queue, so the next request gets them
                    // first.
                    int n = Math.min(bytes.length, request.buffer.remaining());
                    request.buffer.put(bytes, 0, n);
                    if (n < bytes.length) {
                        HostUsb.FROM_DEVICE.addFirst(Arrays.copyOfRange(bytes, n, bytes.length));
                    }
                    return request.request;
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag before returning null.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Implementation
    protected UsbRequest requestWait(long timeout) {
        return requestWait();
    }
}
