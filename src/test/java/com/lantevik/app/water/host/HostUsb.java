package com.lantevik.app.water.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.LinkedBlockingDeque;

import device.Instrument;

/**
 * An instrument on the phone's USB port, as the port gives it: a CDC serial device (STM32 Virtual
 * ComPort: a control interface, then a data interface with a bulk IN and a bulk OUT endpoint),
 * attached with the app's permission. What the app sends on bulk OUT goes to the stand-in; what
 * the stand-in sends is what the app's bulk IN requests complete with. Switching the instrument
 * off unplugs it.
 */
final class HostUsb {
    /** The attached instrument, null when nothing is plugged in. */
    static volatile Instrument instrument;
    static final LinkedBlockingDeque<byte[]> FROM_DEVICE = new LinkedBlockingDeque<>();

    private HostUsb() {
    }

    static Instrument attach(String model) {
        UsbInterface control = new UsbInterface(0, 0, "CDC control", UsbConstants.USB_CLASS_COMM, 2, 1);
        control.setEndpoints(new Parcelable[]{new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_INT, 8, 16)});
        UsbInterface data = new UsbInterface(1, 0, "CDC data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0x80, 50);
        configuration.setInterfaces(new Parcelable[]{control, data});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 1155, 22352, UsbConstants.USB_CLASS_COMM, 0, 0,
                "STMicroelectronics", "STM32 Virtual ComPort", "2.00", new UsbConfiguration[]{configuration}, model,
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return model;
                    }
                });
        UsbManager manager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        FROM_DEVICE.clear();
        Instrument attached = Instrument.create(model, 0, false, FROM_DEVICE::add);
        attached.onClose(() -> {
            instrument = null;
            shadowOf(manager).removeUsbDevice(device);
        });
        instrument = attached;
        shadowOf(manager).addOrUpdateUsbDevice(device, true);
        return attached;
    }
}
