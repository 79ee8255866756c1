/*
 * Drives a USB serial adapter through interface 0 of a device. open claims the interface and
 * splits its endpoints into a bulk-in read endpoint and a write endpoint. It then sends a fixed
 * series of vendor control requests and starts the read and write threads. The data-bit, stop-bit
 * and flow-control setters each rewrite their own bit group in the shared controlState and resend
 * the whole word with request 0x04, so their settings accumulate. Baud rate and parity send their
 * values directly.
 */
package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Log;

public final class UsbSerialDriver extends SerialPortBase {

    public static final byte[] EMPTY_BYTES = new byte[0];
    public UsbEndpoint readEndpoint;
    public UsbEndpoint writeEndpoint;
    public SerialListener listener;
    /**
     * Packed line settings shared by open, close and the setters: bits 0–3 hold the data-bit
     * count, bits 8–10 the stop-bit code and bits 11–13 the flow-control bits.
     */
    public int controlState = 0;
    public final FlingDecay ioHelper = new FlingDecay(this);
    public boolean ready = true;
    public final UsbInterface usbInterface;

    public UsbSerialDriver(UsbDevice device, UsbDeviceConnection connection) {
        super(connection);
        // Only the first interface is used; open claims it and close releases it.
        usbInterface = device.getInterface(0);
    }

    /**
     * Closes the serial port.
     */
    @Override
    public final void close() {
        this.sendControlRequest(1, 0x100, 0);
        this.sendControlRequest(1, 0x200, 0);
        controlState = 0;
        stopReadThread();
        stopWriteThread();
        connection.releaseInterface(usbInterface);
    }

    @Override
    public final void setListener(SerialListener serialPortListener) {
        listener = serialPortListener;
    }

    /**
     * Open a serial port.
     *
     */
    @Override
    public final boolean open() {
        UsbDeviceConnection connection = this.connection;
        UsbInterface dataInterface = this.usbInterface;
        // A forced claim disconnects a kernel driver if necessary; if the claim fails, no request
        // is sent and open returns false.
        if (connection.claimInterface(dataInterface, true)) {
            Log.i("", "Interface succesfully claimed");
        } else {
            Log.i("", "Interface could not be claimed");
            return false;
        }
        // Assign endpoints
        int numberEndpoints = dataInterface.getEndpointCount();
        for (int j = 0; j <= numberEndpoints - 1; j++) {
            UsbEndpoint currentEndpoint = dataInterface.getEndpoint(j);

            // Every endpoint that is not bulk IN becomes writeEndpoint, so with several such
            // endpoints the last one wins, and without a bulk IN endpoint readEndpoint keeps its
            // previous value.
            if (currentEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                    && currentEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                readEndpoint = currentEndpoint;
            } else {
                writeEndpoint = currentEndpoint;
            }
        }

        ready = true;
        // Each request must return a non-negative response; the first failure ends open with false
        // and skips the rest of the setup.
        if (sendControlRequest(0, 0, 0)<0) return false;
        if (sendControlRequest(0x04, 0x08, 0)<0) return false;
        // 0x08 is what setDataBits stores for its default case when the other bits are clear.
        controlState = 0x08;
        // default setting: 9600 baud
        if (sendControlRequest(1, 0x101, 0)<0) return false;
        if (sendControlRequest(1, 0x202, 0)<0) return false;
        if (sendControlRequest(0x02, 0, 0)<0) return false;
        // 0x4138 is 16696, the same value setBaudRate sends for rates above 4800 up to 9600.
        if (sendControlRequest(0x03, 0x4138, 0)<0) return false;

        // The ChipState is tied to the read endpoint before the threads start, and it and the
        // write endpoint are handed to the threads after both starts.
        ChipState sharedBuffer = new ChipState();
        sharedBuffer.initialize(connection, readEndpoint);

        startReadThread();
        startWriteThread();
        UsbEndpoint param2 = this.writeEndpoint;
        readThread.chipState = sharedBuffer;
        writeThread.endpoint = param2;

        return true;
    }

    /**
     * Sets the baud rate of the serial port.
     * @param baudRate baudrate to use
     */
    @Override
    public final void setBaudRate(int baudRate) {
        int value;
        // Each rate range maps to a fixed value sent with request 0x03; for example, 9600 sends
        // 16696, and a negative rate reaches the final branch and also sends 16696.
        if (baudRate >= 0 && baudRate <= 300) {
            value = 10000;
        } else if (baudRate > 300 && baudRate <= 600) {
            value = 5000;
        } else if (baudRate > 600 && baudRate <= 1200) {
            value = 2500;
        } else if (baudRate > 1200 && baudRate <= 2400) {
            value = 1250;
        } else if (baudRate > 2400 && baudRate <= 4800) {
            value = 625;
        } else if (baudRate > 4800 && baudRate <= 9600) {
            value = 16696;
        } else if (baudRate > 9600 && baudRate <= 19200) {
            value = 32924;
        } else if (baudRate > 19200 && baudRate <= 38400) {
            value = 49230;
        } else if (baudRate > 19200 && baudRate <= 57600) {
            value = 52;
        } else if (baudRate > 57600 && baudRate <= 115200) {
            value = 26;
        } else if (baudRate > 115200 && baudRate <= 230400) {
            value = 13;
        } else if (baudRate > 230400 && baudRate <= 460800) {
            value = 16390;
        } else if (baudRate > 460800) {
            value = 32771;
        } else {
            value = 16696;
        }
        sendControlRequest(0x03, value, 0);
    }

    /**
     * Sets the number of data bits
     * @param dataBits the data bits
     */
    @Override
    public final void setDataBits(int dataBits) {
        // Leaves the count in the low nibble while keeping the higher bits: 5 gives 0x5, 6 gives
        // 0x6, 7 gives 0x7, and any other value gives 0x8.
        switch (dataBits) {
            case 5:
                controlState |= 0x01;
                controlState = controlState & ~0x02;
                controlState |= 0x04;
                controlState = controlState & ~0x08;
                sendControlRequest(0x04, controlState, 0);
                return;
            case 6:
                controlState = controlState & ~0x01;
                controlState |= 0x06;
                controlState = controlState & ~0x08;
                sendControlRequest(0x04, controlState, 0);
                return;
            case 7:
                controlState |= 0x07;
                controlState = controlState & ~0x08;
                sendControlRequest(0x04, controlState, 0);
                return;
            default:
                controlState |= 0x08;
                controlState = controlState & ~0x07;
                sendControlRequest(0x04, controlState, 0);
        }
    }

    /**
     * Sets the parity mode
     * @param parityMode the parity mode
     */
    @Override
    public final void setParity(int parityMode) {
        // The mode travels in the index through seq: modes 0, 1 and 2 add 0, 1 and 2, mode 3 adds
        // 4 and sends its own value, and unknown modes act like 0.
        switch (parityMode) {
            case 0:
                sendControlRequest(0x02, 0x00, 0);
                return;
            case 1:
                sendControlRequest(0x02, 0x00, 1);
                return;
            case 2:
                sendControlRequest(0x02, 0x00, 2);
                return;
            case 3:
                sendControlRequest(0x02, 0x1311, 4);
                return;
            default:
                sendControlRequest(0x02, 0x00, 0);
        }
    }

    /**
     * Sets the number of stop bits
     * @param stopBits the stop bits
     */
    @Override
    public final void setStopBits(int stopBits) {
        // Codes 0 to 4 become 0x000 through 0x400, the code shifted left by 8, in bits 8–10; any
        // other code clears the group as 0 does.
        switch (stopBits) {
            case 0:
                controlState = controlState & ~0x700;
                sendControlRequest(0x04, controlState, 0);
                return;
            case 1:
                controlState |= 0x100;
                controlState = controlState & ~0x600;
                sendControlRequest(0x04, controlState, 0);
                return;
            case 2:
                controlState = controlState & ~0x100;
                controlState |= 0x200;
                controlState = controlState & ~0x400;
                sendControlRequest(0x04, controlState, 0);
                return;
            case 3:
                controlState |= 0x300;
                controlState = controlState & ~0x400;
                sendControlRequest(0x04, controlState, 0);
                return;
            case 4:
                controlState = controlState & ~0x300;
                controlState |= 0x400;
                sendControlRequest(0x04, controlState, 0);
                return;
            default:
                controlState = controlState & ~0x700;
                sendControlRequest(0x04, controlState, 0);
        }
    }

    /**
     * Sets the flow control mode
     * @param flowControlMode the flow control mode
     */
    @Override
    public final void setFlowControl(int flowControlMode) {
        // Mode 1 and unknown modes clear bits 11–13, mode 2 leaves only 0x1000 set in that group,
        // and mode 3 leaves only 0x800.
        switch (flowControlMode) {
            case 1:
                controlState = controlState & ~0x3800;
                sendControlRequest(0x04, controlState, 0);
                return;
            case 2:
                controlState = controlState & ~0x800;
                controlState |= 0x1000;
                controlState = controlState & ~0x2000;
                sendControlRequest(0x04, controlState, 0);
                return;
            case 3:
                controlState |= 0x800;
                controlState = controlState & ~0x3000;
                sendControlRequest(0x04, controlState, 0);
                return;
            default:
                controlState = controlState & ~0x3800;
                sendControlRequest(0x04, controlState, 0);
        }
    }

    public final int sendControlRequest(int request, int data, int seq) {
        final int REQTYPE_HOST_TO_DEVICE = UsbConstants.USB_TYPE_VENDOR | UsbConstants.USB_DIR_OUT;
        // With interface id 0, setParity mode 3 sends index 0 + 1 + 4 = 5.
        int index = usbInterface.getId() + 1 + seq;
        // A vendor OUT transfer with no data buffer and a timeout argument of 0; the result is
        // negative on failure, which open checks.
        int response = connection.controlTransfer(REQTYPE_HOST_TO_DEVICE, request, data, index, null, 0, 0);
        Log.i("", "Control Transfer Response: " + String.valueOf(response));
        return response;
    }
}
