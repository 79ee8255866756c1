/*
 * Connects to a Bluetooth device over an RFCOMM socket and starts a reader thread that copies each
 * line it reads into lastMessage while the status stays CONNECTED. Failures while connecting or
 * reading set CONNECTING_FAILED unless disconnect has already been called, because closing the
 * socket makes a pending read throw.
 */
package lt.aldeto.libraries.externalgps.providers.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.UUID
import lt.aldeto.libraries.externalgps.providers.NMEADeviceManager
import lt.aldeto.libraries.externalgps.providers.Status

class NmeaBluetoothDevice(private val device: BluetoothDevice) : NMEADeviceManager() {

    @Volatile
    private var disconnected: Boolean = false
    private var inputStream: InputStream? = null
    private var socket: BluetoothSocket? = null

    val connectedDevice: BluetoothDevice
        get() = this.device

    private val DEFAULT_SPP_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB")

    /**
     * Reading this property performs the whole connection: socket.connect blocks the calling
     * thread, and on success status becomes CONNECTED before the reader thread starts, so the
     * thread's loop condition holds from its first pass.
     */
    private // setup and connect to socket
    val isConnected: Boolean
        get() {

            try {
                this.socket = this.device.createRfcommSocketToServiceRecord(DEFAULT_SPP_UUID)
                this.socket?.connect()
                this.inputStream = this.socket?.inputStream
                changeStatus(Status.CONNECTED)
                Thread(object : Runnable {
                    override fun run() {
                        try {
                            val isr = InputStreamReader(inputStream!!)
                            val reader = BufferedReader(isr, 200)

                            // The loop ends when another status is set, for example by disconnect,
                            // or when the socket reports it is no longer connected; readLine
                            // blocks until a full line arrives.
                            while ((status === Status.CONNECTED)) {
                                if ((socket == null) || !socket!!.isConnected) return
                                val newSample = reader.readLine()
                                lastMessage = newSample
                            }
                        } catch (ex: IOException) {
                            if (!disconnected)
                                changeStatus(Status.CONNECTING_FAILED)
                            ex.printStackTrace()
                        } catch (ex: NullPointerException) {
                            ex.printStackTrace()
                            if (!disconnected)
                                changeStatus(Status.CONNECTING_FAILED)
                        }

                    }
                }).start()

            } catch (ex: IOException) {
                if (!disconnected)
                    changeStatus(Status.CONNECTING_FAILED)
                ex.printStackTrace()
                // Releases the partly opened socket before reporting the failure to the caller.
                try {
                    this.socket?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return false
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
                if (!disconnected)
                    changeStatus(Status.CONNECTING_FAILED)
                return false
            }

            return true
        }

    override fun connect(): Boolean {
        // Cleared before connecting so that failures of this new attempt are reported again.
        disconnected = false
        changeStatus(Status.CONNECTING)
        return isConnected
    }

    override fun disconnect() {
        // Set before closing the socket so the reader thread's exception from the interrupted read
        // is not turned into CONNECTING_FAILED.
        disconnected = true
        changeStatus(Status.DISCONNECTED)
        try {
            if (this.socket != null)
                this.socket!!.close()
        } catch (e: Exception) {
            Log.i("NMEA_CLOSE_EXCEPTION", e.message)
        }

    }
}
