/*
 * Connects to a Bluetooth Low Energy GPS over GATT and feeds each notified characteristic value
 * into the base connection through offer. Once the link is up, the callback discovers services and
 * enables notifications for the profile's characteristic through the client configuration
 * descriptor. Only then does it report CONNECTED, and values are passed on only while that status
 * holds. The disconnected flag tells a disconnect the caller asked for apart from a dropped link.
 * disconnect writes it on the caller's thread, and the GATT callback thread reads it.
 */
package lt.aldeto.libraries.externalgps.transport.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import lt.aldeto.libraries.externalgps.btleprofiles.BluetoothLEProfile
import lt.aldeto.libraries.externalgps.parsers.GPSMessageParserInterface
import lt.aldeto.libraries.externalgps.transport.Status
import java.util.UUID

/**
 * A Bluetooth Low Energy GPS: connects over GATT, subscribes to the profile's characteristic and
 * hands every notified value to the parser.
 */
@SuppressLint("MissingPermission")
class LowEnergyBleutoothDevice(
    val context: Context,
    device: BluetoothDevice,
    val profile: BluetoothLEProfile,
    parser: GPSMessageParserInterface
) : BluetoothDeviceConnection(device, parser) {

    @Volatile private var disconnected = false
    /**
     * Null before connect, after a failed connectGatt, and after disconnect.
     */
    private var gatt: BluetoothGatt? = null

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && !disconnected) {
                // A link lost after CONNECTED reports DISCONNECTED. A link lost during CONNECTING,
                // before discovery finished, reports CONNECTING_FAILED.
                changeStatus(if (this@LowEnergyBleutoothDevice.status == Status.CONNECTED) Status.DISCONNECTED else Status.CONNECTING_FAILED)
                gatt.close()
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val characteristic = gatt.getService(profile.serviceUUID)?.getCharacteristic(profile.characteristicUUID)
            // If discovery fails or the service or characteristic is missing, the connection is
            // marked failed and dropped. The disconnection callback that follows then closes the
            // GATT.
            if (status != BluetoothGatt.GATT_SUCCESS || characteristic == null) {
                changeStatus(Status.CONNECTING_FAILED)
                gatt.disconnect()
                return
            }
            gatt.setCharacteristicNotification(characteristic, true)
            // The descriptor write tells the device to start sending notifications. When the
            // descriptor is missing, only the local notification flag is set.
            characteristic.getDescriptor(CLIENT_CONFIG_UUID)?.let { descriptor ->
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                gatt.writeDescriptor(descriptor)
            }
            // CONNECTED is reported as soon as the descriptor write is queued, not when it
            // completes.
            changeStatus(Status.CONNECTED)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            val value = characteristic.value
            // Values that arrive before CONNECTED or after a disconnect are dropped.
            if (this@LowEnergyBleutoothDevice.status == Status.CONNECTED && value != null) {
                offer(value)
            }
        }
    }

    override fun connect(): Boolean {
        disconnected = false
        changeStatus(Status.CONNECTING)
        // autoConnect is false, so Android makes one direct connection attempt rather than waiting
        // for the device to appear.
        gatt = device.connectGatt(context, false, gattCallback)
        if (gatt == null) {
            changeStatus(Status.CONNECTING_FAILED)
            return false
        }
        return true
    }

    override fun disconnect() {
        // The flag is set first, so the STATE_DISCONNECTED callback that follows neither changes
        // the status again nor closes the GATT a second time.
        disconnected = true
        changeStatus(Status.DISCONNECTED)
        gatt?.disconnect()
        gatt?.close()
        gatt = null
    }

    companion object {
        /**
         * The standard Client Characteristic Configuration descriptor that turns notifications on.
         */
        val CLIENT_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
