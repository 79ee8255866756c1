// Stand-in for the felhr UsbSerial library's UsbSerialDevice (not on Maven Central): a plain bulk-transfer serial port with no chip-specific line setup.
package com.felhr.usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

public class UsbSerialDevice implements UsbSerialInterface {

    private final UsbDevice device;
    private final UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint inEndpoint;
    private volatile Thread readThread;
    private int baudRate, dataBits, stopBits, parity, flowControl;

    protected UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        if (device == null || connection == null || device.getInterfaceCount() == 0) {
            return null;
        }
        return new UsbSerialDevice(device, connection);
    }

    /**
     * Claims the first interface and finds its bulk input endpoint.
     */
    public boolean open() {
        usbInterface = device.getInterface(0);
        if (!connection.claimInterface(usbInterface, true)) {
            return false;
        }
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                inEndpoint = endpoint;
            }
        }
        return inEndpoint != null;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    public void setParity(int parity) {
        this.parity = parity;
    }

    public void setFlowControl(int flowControl) {
        this.flowControl = flowControl;
    }

    /**
     * Reads on a background thread and hands each received chunk to the callback.
     */
    public boolean read(final UsbReadCallback callback) {
        if (inEndpoint == null) {
            return false;
        }
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[16384];
            while (readThread == Thread.currentThread()) {
                int read = connection.bulkTransfer(inEndpoint, buffer, buffer.length, 100);
                if (read > 0) {
                    byte[] data = new byte[read];
                    System.arraycopy(buffer, 0, data, 0, read);
                    callback.onReceivedData(data);
                }
            }
        }, "UsbSerialRead");
        readThread = thread;
        thread.start();
        return true;
    }

    /**
     * This port has no break line, so the callback is told at once.
     */
    public void getBreak(UsbBreakCallback callback) {
        callback.onBreakInterrupt();
    }

    public void close() {
        readThread = null;
        if (usbInterface != null) {
            connection.releaseInterface(usbInterface);
        }
        connection.close();
    }
}
