/*
 * Connects to a USB serial GPS device, applies the line settings from configs, and assembles the
 * received byte chunks into NMEA sentences. connect opens the device and registers
 * usbReadCallback. Only then does it mark the manager CONNECTED and start a thread that watches
 * the USB device list. Both the callback and that thread act only while status is CONNECTED, so
 * disconnect stops them both. Text is buffered in messagePart and published to lastMessage when
 * the next '$' arrives.
 */
package lt.aldeto.libraries.externalgps.providers.usb

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log
import com.felhr.usbserial.UsbSerialDevice
import com.felhr.usbserial.UsbSerialInterface
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.nio.charset.Charset
import lt.aldeto.libraries.externalgps.providers.NMEADeviceManager
import lt.aldeto.libraries.externalgps.providers.Status

/*******************************************************************************
 * Reads NMEA sentences from a USB serial device.
 */
class NmeaUSBDevice(
    val device: UsbDevice, val usbManager: UsbManager,
    val configs: USBDeviceManagerConfigs
) : NMEADeviceManager() {

    var serialPort: UsbSerialDevice? = null
    var byteArrayInputStream = PipedInputStream(100)
    var byteOutputStream = PipedOutputStream()
    var timeout = 5000 // 5sec

    /**
     * Time of the last received data, in milliseconds.
     */
    @Volatile
    var lastPoll: Long = 0

    /***
     * NMEA sentence currently being assembled from received chunks.
     */
    @Volatile
    var messagePart = ""

    /**
     * While CONNECTED, checks every 1.5 seconds whether the device is still in the manager's
     * device list. Once it has gone, it calls disconnect, which changes the status and so ends the
     * loop.
     */
    val autoDisconnecter = Thread({
        while (status === Status.CONNECTED) {
            if (usbManager.deviceList[device.deviceName] == null) {
                Log.d("NmeaUSBDevice", "disconnected USB " + status.name)
                disconnect()
            } else {
                Thread.sleep(1500L)
            }
        }
    }, "EXT_GPS_Disconnecter")


    override fun connect(): Boolean {
        changeStatus(Status.CONNECTING)
        // Interface 0 is claimed with force set to true, detaching any kernel driver, before the
        // serial wrapper is built on the same connection.
        val usbInterface = device.getInterface(0)

        val usbDeviceConnection = usbManager.openDevice(device)
        usbDeviceConnection.claimInterface(usbInterface, true)
        serialPort = UsbSerialDevice.createUsbSerialDevice(device, usbDeviceConnection)
        // Set before the port opens, so lastPoll marks the connection attempt until the first data
        // arrives.
        lastPoll = System.currentTimeMillis()
        if (serialPort != null) {
            Log.d("NMEA", "serialPort != null")
            if (serialPort!!.open()) {
                byteArrayInputStream = PipedInputStream(100)
                byteOutputStream = PipedOutputStream()
                byteArrayInputStream.connect(byteOutputStream)
                serialPort!!.setBaudRate(configs.baudRate())
                serialPort!!.setDataBits(configs.dataBits())
                serialPort!!.setStopBits(configs.stopBits())
                serialPort!!.setParity(configs.parity())
                serialPort!!.setFlowControl(configs.flowControl())
                // The callback is registered before the status becomes CONNECTED, so its status
                // check drops any chunk that arrives in between.
                serialPort!!.read(usbReadCallback)
                changeStatus(Status.CONNECTED)
                // The new thread runs autoDisconnecter's loop, which must start after CONNECTED is
                // set or it would exit at once.
                Thread(autoDisconnecter, "EXT_GPS_Disconnecter").start()
                return true
            } else {
                changeStatus(Status.CONNECTING_FAILED)
                return false
            }

        } else {
            Log.d("NMEA", "serialPort == null")
            changeStatus(Status.CONNECTING_FAILED)
            return false
        }
    }

    override fun disconnect() {
        // The status changes before the port closes, which stops the read callback and ends the
        // disconnecter loop. The port is then closed and cleared.
        changeStatus(Status.DISCONNECTED)
        val port = serialPort
        if (port != null) {
            serialPort = null
            port.close()
        }
    }

    val usbReadCallback = object : UsbSerialInterface.UsbReadCallback {
        override fun onReceivedData(byteArray: ByteArray?) {
            if (status === Status.CONNECTED) {
                lastPoll = System.currentTimeMillis()

                var string = ""
                if(byteArray != null) {
                    string= String(byteArray, Charset.defaultCharset())
                }

                // A '$' starts a new sentence, so the text before it completes the buffered one.
                // For example, buffer "$GPGGA,1*47" plus chunk "\r\n$GPRMC" gives
                // "$GPGGA,1*47\r\n", which is published, and the buffer restarts at "$GPRMC".
                if (string.contains("$")) {
                    val start = string.indexOf("$")
                    messagePart += string.substring(0, start)
                    // A buffer is published only if it holds both '$' and '*'. A fragment received
                    // before the first '$' is therefore dropped.
                    if (messagePart.contains("$")&&messagePart.contains("*")) {
                        lastMessage = messagePart
                    }

                    messagePart = string.substring(start)
                } else {
                    messagePart += string
                }
            }
        }
    }


}
