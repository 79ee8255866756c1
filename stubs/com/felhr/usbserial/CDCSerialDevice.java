// Stand-in for the felhr UsbSerial library's CDCSerialDevice (not on Maven Central): a CDC-ACM device, read as a plain bulk-transfer port.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class CDCSerialDevice extends UsbSerialDevice {

    public CDCSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        super(device, connection);
    }
}
