// Stand-in for the felhr UsbSerial library's PL2303SerialDevice (not on Maven Central): a Prolific PL2303 device, read as a plain bulk-transfer port.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class PL2303SerialDevice extends UsbSerialDevice {

    public PL2303SerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        super(device, connection);
    }
}
