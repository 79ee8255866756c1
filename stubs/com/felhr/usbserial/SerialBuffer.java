// Stand-in for the felhr UsbSerial library's SerialBuffer (not on Maven Central): the buffer a queued USB read fills.
package com.felhr.usbserial;

import java.nio.ByteBuffer;

public class SerialBuffer {

    public final ByteBuffer payload;

    public SerialBuffer(int size) {
        payload = ByteBuffer.allocate(size);
    }

    /**
     * Returns the bytes a finished read put in the buffer and empties it for the next one.
     */
    public synchronized byte[] take() {
        payload.flip();
        byte[] data = new byte[payload.remaining()];
        payload.get(data);
        payload.clear();
        return data;
    }
}
