package lt.bratero.fieldsareameasure.core.peripherals

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * The app's view of the Bluetooth adapter, for reconnecting to the last external GPS receiver.
 */
class AppBluetoothManger(
    private val context: Context,
    private val btManager: BluetoothManager
) {
    /**
     * False on a device without Bluetooth.
     */
    fun isBluetoothAdapterEnabled(): Boolean = btManager.adapter?.isEnabled == true

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from Android 12; before that it is granted
     * with the install-time Bluetooth permissions.
     */
    fun isBluetoothConnectPermissionGiven(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

    /**
     * The device with this hardware address, or null when the address is missing or malformed or
     * there is no adapter.
     */
    fun getDevice(address: String?): BluetoothDevice? {
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address))
            return null
        return btManager.adapter?.getRemoteDevice(address)
    }
}
