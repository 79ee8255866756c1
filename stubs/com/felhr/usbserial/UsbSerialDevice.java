// Stand-in for the felhr UsbSerial library's UsbSerialDevice (not on Maven Central): a plain bulk-transfer serial port with no chip-specific line setup.
package com.felhr.usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

public class UsbSerialDevice implements UsbSerialInterface {

    /** Bytes asked for by each queued read. */
    public static final int READ_SIZE = 16384;

    private final UsbDevice device;
    protected final UsbDeviceConnection connection;
    /** The interface to claim; the first interface of the device unless set before open. */
    public UsbInterface usbInterface;
    /** Set by open: the reader thread with its queued request. */
    public ReadTask readTask;
    public final SerialBuffer readBuffer = new SerialBuffer(READ_SIZE);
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
     * Claims the interface, finds its bulk input endpoint and starts the reader on it.
     */
    public boolean open() {
        if (usbInterface == null) {
            usbInterface = device.getInterface(0);
        }
        if (!connection.claimInterface(usbInterface, true)) {
            return false;
        }
        UsbEndpoint inEndpoint = null;
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                inEndpoint = endpoint;
            }
        }
        if (inEndpoint == null) {
            return false;
        }
        UsbRequest request = new UsbRequest();
        request.initialize(connection, inEndpoint);
        readTask = new ReadTask(connection, request, readBuffer);
        readTask.start();
        return true;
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
     * Hands each received chunk to the callback, from the reader thread.
     */
    public boolean read(UsbReadCallback callback) {
        if (readTask == null) {
            return false;
        }
        readTask.callback = callback;
        readTask.requestQueue.queue(readBuffer.payload, READ_SIZE);
        return true;
    }

    /**
     * This port has no break line, so the callback is told at once.
     */
    public void getBreak(UsbBreakCallback callback) {
        callback.onBreakInterrupt();
    }

    public void setListener(UsbBreakCallback callback) {
        getBreak(callback);
    }

    public void close() {
        if (readTask != null) {
            readTask.stopReading();
            readTask = null;
        }
        if (usbInterface != null) {
            connection.releaseInterface(usbInterface);
        }
        connection.close();
    }
}
