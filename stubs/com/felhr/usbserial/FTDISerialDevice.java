// Stand-in for the felhr UsbSerial library's FTDISerialDevice (not on Maven Central): an FTDI device, read as a plain bulk-transfer port.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class FTDISerialDevice extends UsbSerialDevice {

    public FTDISerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        super(device, connection);
    }
}
