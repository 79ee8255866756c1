package lt.bratero.fieldsareameasure.core.peripherals

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.widget.Toast

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceConnection
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceManagerConfigs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.utils.Preferences

/**
 * Manages USB connections to external GPS receivers.
 *
 * This class handles:
 * - Requesting USB permissions from the user
 * - Establishing USB serial connections to external GPS devices
 * - Managing USB device attachment events
 * - Configuring USB serial parameters (baud rate, data bits, etc.)
 *
 * Permission flow:
 * 1. Device attached broadcast received
 * 2. Request USB permission from user
 * 3. On permission granted, start GPS connection
 */
class AppUsbManager(
    val context: Context,
    val usbManager: UsbManager,
    val externalGPS: ExternalGPS,
    val preferencesManager: PreferencesManager,
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
) {
    /**
     * Must match the action of the PendingIntent and the filter of mUsbReceiver, or the permission
     * result is never delivered. The intent is limited to this package and the receiver is not
     * exported.
     */
    private val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"

    /**
     * Counts permission re-requests from connectToExternalDevice. Values 0 and 1 allow a new
     * request; at 2 a toast is shown instead. It is reset to 0 once permission is held.
     */
    var retry: Int = 0

    /**
     * Requests permission from the user to access a USB device.
     *
     * @param device The USB device to request permission for
     */
    fun requestPermissionToConnectToDevice(device: UsbDevice) {
        // From R upward the intent is mutable so the system can add EXTRA_DEVICE and
        // EXTRA_PERMISSION_GRANTED to it. Both R+ branches build the same intent.
        val permissionIntent: PendingIntent = when {
            // Android 11-13: mutable intent
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < 34 ->
                PendingIntent.getBroadcast(
                    context, 0,
                    Intent(ACTION_USB_PERMISSION).setPackage(context.packageName),
                    PendingIntent.FLAG_MUTABLE
                )
            // Android 14+: mutable intent, restricted to this package
            Build.VERSION.SDK_INT >= 34 ->
                PendingIntent.getBroadcast(
                    context, 0,
                    Intent(ACTION_USB_PERMISSION).setPackage(context.packageName),
                    PendingIntent.FLAG_MUTABLE
                )
            else ->
                PendingIntent.getBroadcast(
                    context, 0,
                    Intent(ACTION_USB_PERMISSION).setPackage(context.packageName),
                    0
                )
        }
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        usbManager.requestPermission(device, permissionIntent)
    }

    /**
     * BroadcastReceiver for USB permission responses.
     */
    private val mUsbReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_USB_PERMISSION == action) {
                // Locks on the receiver object, so permission results are handled one at a time.
                synchronized(this) {
                    @Suppress("DEPRECATION")
                    val device =
                        intent
                            .getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                    // A denial or a missing extra counts as not granted, and nothing further
                    // happens.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            // Permission granted - start GPS connection
                            connectToExternalDevice(
                                device
                            )
                        }
                    }
                }
            }
        }
    }

    private val USB_CONNECTED_ACTION = "android.hardware.usb.action.USB_DEVICE_ATTACHED"

    /**
     * BroadcastReceiver for USB device attachment events.
     */
    private val usbConnectedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Throws if an attach broadcast arrives without a device extra.
            val device: UsbDevice =
                intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)!!
            // Request permission when device is attached
            requestPermissionToConnectToDevice(device)
        }
    }

    /**
     * Registration happens on construction, so both receivers are active as soon as the instance
     * exists.
     */
    init {
        // Register broadcast receivers for USB events
        ContextCompat.registerReceiver(
            context, mUsbReceiver,
            IntentFilter(ACTION_USB_PERMISSION),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        context.registerReceiver(
            usbConnectedReceiver,
            IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        )
    }

    /**
     * Establishes a USB connection to the external GPS device.
     *
     * Configures USB serial parameters based on user preferences and starts
     * the NMEA data stream.
     *
     * @param usbDevice The USB device to connect to
     */
    fun connectToExternalDevice(usbDevice: UsbDevice) {
        // Any current connection is dropped first, even when the permission check below ends
        // without connecting.
        externalGPS.disconnect()
        coroutineScope.launch {
            // Together with mUsbReceiver this forms a bounded loop. Each grant calls back here,
            // and after two re-requests without permission the toast ends it.
            if (!usbManager.hasPermission(usbDevice)) {
                // Retry permission request if needed
                if (retry <= 1) {
                    retry += 1
                    requestPermissionToConnectToDevice(usbDevice)
                } else {
                    // Toasts must be shown on the main thread, while this coroutine runs on the
                    // scope's dispatcher (IO by default).
                    coroutineScope.launch(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.external_gps_connection_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                return@launch
            }

            // Reset so a later permission loss gets two fresh requests.
            retry = 0

            // Configure USB serial parameters from preferences
            val config =
                USBDeviceManagerConfigs.createCustom(
                    Preferences.GPS_USB_BAUD_RATE.get(context).toInt(),
                    Preferences.GPS_USB_DATA_BITS.get(context).toInt(),
                    Preferences.GPS_USB_STOP_BITS.get(context).toInt(),
                    Preferences.GPS_USB_FLOW_CONTROL.get(context).toInt(),
                    Preferences.GPS_USB_PARITY.get(context).toInt()
                )

            // startUSBNMEA runs on the main thread; await keeps this coroutine suspended until it
            // returns.
            async(Dispatchers.Main) {
                externalGPS.startUSBNMEA(usbDevice, usbManager, config)
            }.await()
        }
    }

    /**
     * Checks if the external GPS is currently connected via USB.
     *
     * @return true if USB connection is established
     */
    fun isConnected(): Boolean {
        // False when there is no GPS thread or its connection is not a USBDeviceConnection.
        return (externalGPS.gpsThread?.deviceConnection as? USBDeviceConnection)?.status == Status.CONNECTED
    }

    /**
     * Gets a USB device from the device list.
     *
     * @param name The device name/path
     * @return The UsbDevice or null if not found
     */
    fun getDevice(name: String): UsbDevice? {
        // Keys are device names. The result is null once the device is detached.
        return usbManager.deviceList[name]
    }

    /**
     * Checks if the app has permission to access a USB device.
     *
     * @param usbDevice The USB device to check
     * @return true if permission is granted
     */
    fun hasPermission(usbDevice: UsbDevice): Boolean {
        return usbManager.hasPermission(usbDevice)
    }
}
