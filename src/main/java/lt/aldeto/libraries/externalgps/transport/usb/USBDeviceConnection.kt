/*
 * Opens an Android USB device as a serial port and passes the bytes it reads to the parser-backed
 * DeviceConnection through offer. connect picks a serial driver by looking up the combined vendor
 * and product id in several sorted id tables, with a CDC driver as the fallback. It then opens the
 * port, applies the settings from configs and registers usbReadCallback on the read task. The
 * shared status controls the rest: the read callback forwards data, and the autoDisconnecter loop
 * keeps running, only while status is CONNECTED. disconnect changes status first and then hands
 * closing of the port to its listener.
 */
package lt.aldeto.libraries.externalgps.transport.usb

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.nio.ByteBuffer
import java.util.Arrays
import lt.aldeto.libraries.externalgps.parsers.GPSMessageParserInterface
import lt.aldeto.libraries.externalgps.transport.DeviceConnection
import lt.aldeto.libraries.externalgps.transport.Status
import com.felhr.usbserial.CDCSerialDevice
import com.felhr.deviceids.CP210xIds
import com.felhr.deviceids.FTDISioIds
import com.felhr.usbserial.CH34xSerialDevice
import unnamed.SortedConstants
import com.felhr.deviceids.CH34xIds
import com.felhr.usbserial.PL2303SerialDevice
import com.felhr.usbserial.UsbSerialInterface.UsbReadCallback
import com.felhr.usbserial.CP2102SerialDevice
import com.felhr.usbserial.UsbSerialDevice
import com.felhr.deviceids.Helpers
import com.felhr.usbserial.FTDISerialDevice

class USBDeviceConnection(
    val device: UsbDevice,
    val usbManager: UsbManager,
    val configs: USBDeviceManagerConfigs,
    parser: GPSMessageParserInterface
) : DeviceConnection(parser) {

    /**
     * Null until connect finds a driver; the listener registered in disconnect clears it again.
     */
    var serialPort: UsbSerialDevice? = null
    var byteArrayInputStream = PipedInputStream(100)
    var byteOutputStream = PipedOutputStream()
    /**
     * Checks every 1.5 s while the status is CONNECTED and calls disconnect once the device is no
     * longer in usbManager.deviceList. A Thread can be started only once, so each connect runs it
     * as the target of a new Thread.
     */
    val autoDisconnecter = Thread({
        while (status == Status.CONNECTED) {
            if (usbManager.deviceList[device.deviceName] == null) {
                //Device is disconnected
                Log.d("NmeaUSBDevice", "disconnected USB ${status.name}")
                disconnect()
            } else {
                Thread.sleep(1500)
            }
        }
    }, "EXT_GPS_Disconnecter")
    /**
     * Runs for each chunk the read task delivers; chunks that arrive while not CONNECTED, such as
     * after disconnect, are dropped rather than offered.
     */
    val usbReadCallback = UsbReadCallback { data ->
        if (status == Status.CONNECTED) {
            offer(data)
        }
    }
    override fun connect(): Boolean {
        changeStatus(Status.CONNECTING)

        // Interface 0 is claimed with force set to true, and every failure path below releases it
        // and closes the connection.
        val intf = device.getInterface(0)
        val connection = usbManager.openDevice(device)
        // openDevice yields null when the device cannot be opened, so connecting ends here as
        // CONNECTING_FAILED.
        if (connection == null) {
            changeStatus(Status.CONNECTING_FAILED)
            return false
        }

        connection.claimInterface(intf, true)
        // The first table that contains the id wins; Arrays.binarySearch gives correct results
        // only if each keys array is sorted ascending, and a non-negative index means the id was
        // found.
        val serialPort = when {
            Arrays.binarySearch(
                CP210xIds.keys,
                Helpers.combine(device.vendorId, device.productId)
            ) >= 0 -> CP2102SerialDevice(device, connection)

            Arrays.binarySearch(
                FTDISioIds.keys,
                Helpers.combine(device.vendorId, device.productId)
            ) >= 0 -> FTDISerialDevice(device, connection)

            Arrays.binarySearch(
                SortedConstants.keys,
                Helpers.combine(device.vendorId, device.productId)
            ) >= 0 -> PL2303SerialDevice(device, connection)

            Arrays.binarySearch(
                CH34xIds.keys,
                Helpers.combine(device.vendorId, device.productId)
            ) >= 0 -> CH34xSerialDevice(
                connection
            ).apply {
                usbInterface = device.getInterface(0)
                readEnabled = false
                writeEnabled = false
                flushOnOpen = false
                autoSync = false
            }

            else -> {
                // No table matched: use CDC if any interface has the CDC data class, otherwise
                // null leads to CONNECTING_FAILED.
                var driver: UsbSerialDevice? = null
                for (ifaceCount in 0 until device.interfaceCount) {
                    if (device.getInterface(ifaceCount).interfaceClass == UsbConstants.USB_CLASS_CDC_DATA) {
                        driver = CDCSerialDevice(device, connection)
                        break
                    }
                }
                driver
            }
        }
        this.serialPort = serialPort
        if (serialPort != null) {
            Log.d("NMEA", "serialPort != null")
            if (serialPort.open()) {
                // A fresh, connected pipe pair is made on each successful open, since connecting a
                // pipe that is already connected throws.
                byteArrayInputStream = PipedInputStream(100)
                byteOutputStream = PipedOutputStream()
                byteArrayInputStream.connect(byteOutputStream)
                // Line settings are applied only after open succeeds; the configs defaults are
                // 4800 baud, 8 data bits and 1 stop bit.
                serialPort.setBaudRate(configs.baudRate())
                serialPort.setDataBits(configs.dataBits())
                serialPort.setStopBits(configs.stopBits())
                serialPort.setParity(configs.parity())
                serialPort.setFlowControl(configs.flowControl())
                // Points the read task at usbReadCallback and queues the port's read buffer with a
                // length of 16384; the buffer is read while holding its own lock.
                serialPort.readTask?.apply {
                    callback = usbReadCallback
                    requestQueue.queue(
                        synchronized(serialPort.readBuffer) { serialPort.readBuffer.payload as ByteBuffer },
                        16384
                    )
                }

            } else {
                connection.releaseInterface(intf)
                connection.close()
                changeStatus(Status.CONNECTING_FAILED)
                return false
            }
        } else {
            Log.d("NMEA", "serialPort == null")
            connection.releaseInterface(intf)
            connection.close()
            changeStatus(Status.CONNECTING_FAILED)
            return false
        }
        // Status must be CONNECTED before the watcher starts, or its while loop would exit at
        // once.
        changeStatus(Status.CONNECTED)
        Thread(autoDisconnecter, "EXT_GPS_Disconnecter").start()
        return true
    }

    override fun disconnect() {
        // Setting DISCONNECTED first stops usbReadCallback from offering data and ends the
        // autoDisconnecter loop once its current sleep finishes.
        changeStatus(Status.DISCONNECTED)
        // The port is closed and cleared inside the listener lambda, not directly here; when
        // serialPort is null, nothing more happens.
        serialPort?.setListener {
            serialPort!!.close()
            serialPort = null
        }
    }
}
