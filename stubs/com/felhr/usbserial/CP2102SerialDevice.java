// Stand-in for the felhr UsbSerial library's CP2102SerialDevice (not on Maven Central): a Silicon Labs CP210x device, read as a plain bulk-transfer port.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class CP2102SerialDevice extends UsbSerialDevice {

    public CP2102SerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        super(device, connection);
    }
}
