// Stand-in for the felhr UsbSerial library's CH34xSerialDevice (not on Maven Central): a WCH CH34x device, read as a plain bulk-transfer port on the interface set before open.
package com.felhr.usbserial;

import android.hardware.usb.UsbDeviceConnection;

public class CH34xSerialDevice extends UsbSerialDevice {

    /** Line options the caller sets before open; this plain port only reads, so they are kept as given. */
    public boolean readEnabled = true;
    public boolean writeEnabled = true;
    public boolean flushOnOpen = true;
    public boolean autoSync = true;

    public CH34xSerialDevice(UsbDeviceConnection connection) {
        super(null, connection);
    }
}
