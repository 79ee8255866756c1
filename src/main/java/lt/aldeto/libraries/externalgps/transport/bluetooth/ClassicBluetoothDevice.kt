/*
 * Opens a classic Bluetooth RFCOMM connection to the Serial Port Profile service and streams its
 * bytes into the parser. connect sets CONNECTING, then connectToSocket connects and sets CONNECTED
 * before starting the reader thread, because runReadLoop runs only while status is CONNECTED. Each
 * chunk read goes through offer to the parser. disconnect raises the disconnected flag before
 * closing the socket, so the IOException that ends a blocked read does not overwrite the
 * DISCONNECTED status.
 */
package lt.aldeto.libraries.externalgps.transport.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Handler
import android.util.Log
import lt.aldeto.libraries.externalgps.parsers.GPSMessageParserInterface
import lt.aldeto.libraries.externalgps.transport.Status
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue

class ClassicBluetoothDevice(device: BluetoothDevice, parser: GPSMessageParserInterface) : BluetoothDeviceConnection(device, parser) {

    lateinit var handler: Handler
    @Volatile private var disconnected = false
    private var socket: BluetoothSocket? = null
    private var inputStream: InputStream? = null
    /**
     * The standard Serial Port Profile service UUID.
     */
    private val DEFAULT_SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    val connectedDevice get() = device

    abstract class ByteRunner(val byteArray: ByteArray) : Runnable

    /**
     * Repeats target.run while runns is true; since runns is volatile, another thread clearing it
     * stops the loop after the current run ends.
     */
    class CancelThread(@Volatile var runns: Boolean, val target: Runnable) : Thread() {

        override fun run() {
            super.run()
            while (runns) {
                target.run()
            }
        }
    }

    @Volatile private var mBlockingQueue: ArrayBlockingQueue<ByteArray> = ArrayBlockingQueue(10)

    private fun connectToSocket(): Boolean {
        try {
            socket = device.createRfcommSocketToServiceRecord(DEFAULT_SPP_UUID)
            socket?.connect()
            inputStream = socket?.inputStream

            changeStatus(Status.CONNECTED)

            // Runs as a non-daemon thread at Thread.MAX_PRIORITY, which is 10.
            val thread = Thread { runReadLoop(this) }
            thread.name = "EXTERNAL_GPS_THREAD"
            thread.priority = 10
            thread.isDaemon = false
            thread.start()
        } catch (e: IOException) {
            // After a disconnect call the failure is expected, so the DISCONNECTED status is kept.
            if (!disconnected) {
                changeStatus(Status.CONNECTING_FAILED)
            }
            try {
                socket?.close()
            } catch (closeEx: IOException) {
                closeEx.printStackTrace()
            }
            e.printStackTrace()
            return false
        } catch (e2: NullPointerException) {
            e2.printStackTrace()
            if (!disconnected) {
                changeStatus(Status.CONNECTING_FAILED)
            }
            return false
        }

        return true
    }

    override fun connect(): Boolean {
        // Cleared so failures after a fresh connect are reported again.
        disconnected = false
        changeStatus(Status.CONNECTING)
        return connectToSocket()
    }

    override fun disconnect() {
        disconnected = true
        changeStatus(Status.DISCONNECTED)

        try {
            socket?.close()
        } catch (ex: Exception) {
            Log.i("NMEA_CLOSE_EXCEPTION", ex.message?:"SOMETING WRONG")
        }
    }

    companion object {

        private fun runReadLoop(device: ClassicBluetoothDevice) {

            try {
                while (device.status == Status.CONNECTED) {
                    // Ends the loop quietly, leaving status as it is.
                    if (device.socket == null || !device.socket!!.isConnected) {
                        return
                    }

                    val buffer = ByteArray(5000)

                    val read = device.inputStream!!.read(buffer)

                    // A fresh buffer is used per read and only the filled part is passed on, since
                    // read may return fewer bytes; zero or negative counts are skipped.
                    if (read > 0) {
                        device.offer(buffer.copyOf(read))
                    }
                }
            } catch (e: IOException) {
                if (!device.disconnected) {
                    device.changeStatus(Status.DISCONNECTED)
                }
                e.printStackTrace()
            } catch (e2: NullPointerException) {
                e2.printStackTrace()

                if (!device.disconnected){
                    device.changeStatus(Status.CONNECTING_FAILED)
                }
            }
        }
    }
}
