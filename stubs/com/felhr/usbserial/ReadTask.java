// Stand-in for the felhr UsbSerial library's reader thread (not on Maven Central): waits for the queued USB request, passes the bytes on and queues the next read.
package com.felhr.usbserial;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbRequest;

public class ReadTask extends Thread {

    public volatile UsbSerialInterface.UsbReadCallback callback;
    public final UsbRequest requestQueue;
    private final UsbDeviceConnection connection;
    private final SerialBuffer buffer;
    private volatile boolean reading = true;

    public ReadTask(UsbDeviceConnection connection, UsbRequest requestQueue, SerialBuffer buffer) {
        super("UsbSerialRead");
        this.connection = connection;
        this.requestQueue = requestQueue;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        while (reading) {
            UsbRequest done = connection.requestWait();
            if (done == null) {
                break;
            }
            if (done != requestQueue || !reading) {
                continue;
            }
            byte[] data = buffer.take();
            if (data.length > 0 && callback != null) {
                callback.onReceivedData(data);
            }
            requestQueue.queue(buffer.payload, UsbSerialDevice.READ_SIZE);
        }
    }

    public void stopReading() {
        reading = false;
        requestQueue.cancel();
    }
}
