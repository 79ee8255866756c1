/*
 * Drives a USB serial adapter through interface 0 of a device. open claims the interface, picks
 * the bulk in and out endpoints, runs a fixed sequence of control transfers, sends the line
 * settings and starts read and write workers; it returns false at the first failed step. The
 * setters patch the 7-byte line-settings buffer and resend it only when a value changes. close
 * stops both workers before releasing the interface.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Log;

public final class UsbDeviceDriver extends UsbDriverBase {

	public UsbEndpoint inEndpoint;
	public UsbEndpoint outEndpoint;
	/**
	 * Line settings sent as one block: bytes 0–3 hold the baud rate little-endian, byte 4 the
	 * stop-bit code, byte 5 the parity code and byte 6 the data bits.
	 */
	public final byte[] commandBuffer = new byte[]{-128, 0x25, 0x00, 0x00, 0x00, 0x00, 0x08};
	public final UsbInterface usbInterface;

	public UsbDeviceDriver(UsbDevice usbDevice, UsbDeviceConnection connection) {
		super(connection);
		usbInterface = usbDevice.getInterface(0);
	}

	@Override
	public void close() {
		stopReadWorker();
		stopWriteWorker();
		connection.releaseInterface(usbInterface);
	}

	@Override
	public void setReadCallback(ReadCallback callback) {
	}

	@Override
	public boolean open() {
		// Passing true as force lets the claim detach a kernel driver bound to the interface.
		boolean interfaceClaimed = connection.claimInterface(usbInterface, true);
		if (interfaceClaimed) {
			Log.i("sf6", "Interface succesfully claimed");
			for (int i = 0; i <= usbInterface.getEndpointCount() - 1; i += 1) {
				UsbEndpoint endpoint = usbInterface.getEndpoint(i);
				// Type 2 and direction 128 are Android's bulk-transfer type and device-to-host
				// direction; direction 0 is host-to-device. If several endpoints match, the last
				// one wins.
				if (endpoint.getType() == 2 && endpoint.getDirection() == 128) {
					inEndpoint = endpoint;
				} else if (endpoint.getType() == 2 && endpoint.getDirection() == 0) {
					outEndpoint = endpoint;
				}
			}
			byte[] bArr = new byte[1];
			// Each step must return a non-negative result or open returns false. Calls that pass
			// bArr read one byte into it, which is overwritten each time and never inspected.
			if (controlTransfer(0xC0, 0x01, 0x8484, 0x00, bArr) >= 0) {
				if (controlTransfer(0x40, 0x01, 0x0404, 0x00, null) >= 0) {
					if (controlTransfer(0xC0, 0x01, 0x8484, 0x00, bArr) >= 0) {
						// Short-circuit evaluation stops at the first failing transfer. The last
						// call in this group sends commandBuffer with the same request the setters
						// use.
						if ((controlTransfer(0xC0, 0x01, 0x8383, 0x00, bArr) >= 0) &&
								(controlTransfer(0xC0, 0x01, 0x8484, 0x00, bArr) >= 0) &&
								(controlTransfer(0x40, 0x01, 0x0404, 0x01, null) >= 0) &&
								(controlTransfer(0xC0, 0x01, 0x8484, 0x00, bArr) >= 0) &&
								(controlTransfer(0xC0, 0x01, 0x8383, 0x00, bArr) >= 0) &&
								(controlTransfer(0x40, 0x01, 0x0000, 0x01, null) >= 0) &&
								(controlTransfer(0x40, 0x01, 0x0001, 0x00, null) >= 0) &&
								(controlTransfer(0x40, 0x01, 0x0002, 0x0044, null) >= 0) &&
								(controlTransfer(0x21, 0x22, 0x0003, 0x00, null) >= 0) &&
								(controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer) >= 0)) {
							if (controlTransfer(0x40, 0x01, 0x0505, 0x00001311, null) >= 0) {
								// The initializer is set up with the connection and the in
								// endpoint before the workers start. The read worker then gets it
								// as its request, and the write worker gets the out endpoint.
								DeviceInitializer initializer = new DeviceInitializer();
								initializer.initialize(connection, inEndpoint);
								startReadWorker();
								startWriteWorker();
								UsbEndpoint endpoint2 = outEndpoint;
								readWorker.request = initializer;
								writeWorker.endpoint = endpoint2;
								return true;
							}
						}
					}
				}
			}
			return false;
		}
		Log.i("sf6", "Interface could not be claimed");
		return false;
	}

	@Override
	public void setBaudRate(int i) {
		// Splits the rate little-endian and resends only if any byte differs; for example, 115200
		// (0x1C200) becomes 0x00, 0xC2, 0x01, 0x00.
		byte field = (byte) (i & 0xFF);
		byte byte1 = (byte) ((i >> 8) & 0xFF);
		byte byte2 = (byte) ((i >> 16) & 0xFF);
		byte byte3 = (byte) ((i >> 24) & 0xFF);
		if (field != commandBuffer[0] || byte1 != commandBuffer[1] || byte2 != commandBuffer[2] || byte3 != commandBuffer[3]) {
			commandBuffer[0] = field;
			commandBuffer[1] = byte1;
			commandBuffer[2] = byte2;
			commandBuffer[3] = byte3;
			controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
		}
	}

	@Override
	public void setDataBits(int i) {
		// Only 5 to 8 are accepted and stored as-is in byte 6; other values are ignored, and an
		// unchanged value sends nothing.
		if (i != 5) {
			if (i != 6) {
				if (i != 7) {
					if (i != 8) return;
					else if (commandBuffer[6] != 8) {
						commandBuffer[6] = 8;
						controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
					} else return;
				} else if (commandBuffer[6] != 7) {
					commandBuffer[6] = 7;
					controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
				} else return;
			} else if (commandBuffer[6] != 6) {
				commandBuffer[6] = 6;
				controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
			} else return;
		} else if (commandBuffer[6] != 5) {
			commandBuffer[6] = 5;
			controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
		} else return;
	}

	@Override
	public void setFlowControl(int i) {
	}

	@Override
	public void setParity(int i) {
		// Values 0 to 4 are stored as-is in byte 5; anything else is ignored.
		if (i != 0) {
			if (i != 1) {
				if (i != 2) {
					if (i != 3) {
						if (i != 4) return;
						else if (commandBuffer[5] != 4) {
							commandBuffer[5] = 4;
							controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
						} else return;
					} else if (commandBuffer[5] != 3) {
						commandBuffer[5] = 3;
						controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
					} else return;
				} else if (commandBuffer[5] != 2) {
					commandBuffer[5] = 2;
					controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
				} else return;
			} else if (commandBuffer[5] != 1) {
				commandBuffer[5] = 1;
				controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
			} else return;
		} else if (commandBuffer[5] != 0) {
			commandBuffer[5] = 0;
			controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
		} else return;
	}

	@Override
	public void setStopBits(int i) {
		// Maps 1 to code 0, 2 to code 2 and 3 to code 1 in byte 4; other values are ignored.
		if (i != 1) {
			if (i != 2) {
				if (i != 3) return;
				else if (commandBuffer[4] != 1) {
					commandBuffer[4] = 1;
					controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
				} else return;
			} else if (commandBuffer[4] != 2) {
				commandBuffer[4] = 2;
				controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
			} else return;
		} else if (commandBuffer[4] != 0) {
			commandBuffer[4] = 0;
			controlTransfer(0x21, 0x20, 0x0000, 0x00, commandBuffer);
		} else return;
	}

	/**
	 * A null buffer is sent with length 0. The result is logged and returned; per
	 * UsbDeviceConnection it is the transferred length, or negative on failure.
	 */
	public final int controlTransfer(int requestType, int request, int value, int index, byte[] bArr) {
		int length = bArr != null ? bArr.length : 0;
		int controlTransfer = connection.controlTransfer(requestType, request, value, index, bArr, length, 0);
		Log.i("sf6", "Control Transfer Response: " + String.valueOf(controlTransfer));
		return controlTransfer;
	}
}
