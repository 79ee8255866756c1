/*
 * Runs the external GPS settings screen, where the user picks the internal, Bluetooth or USB
 * location source, scans for Bluetooth devices and sees live fix details. All screen data lives in
 * one GpsSettingsState inside state, and every change replaces it with a copy through uiState.
 * withLocation and withStatus turn a GPSLocation or a Status from the ExternalGPS singleton into
 * the display strings of a GpsSourceState. onCreate must run first, because it sets the feature
 * flags that choose the tab, decide which receivers are registered and gate scanning; onDestroy
 * undoes those registrations under the same flags. Bluetooth discovery starts from the first
 * onResume after permission and enable checks, and discoveryTimeout is posted 7 seconds after each
 * discovery start.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.externalgps.GPSLocation
import lt.aldeto.libraries.externalgps.R
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.externalgps.transport.bluetooth.BluetoothDeviceConnection
import lt.aldeto.libraries.externalgps.transport.bluetooth.ClassicBluetoothDevice
import lt.aldeto.libraries.externalgps.transport.bluetooth.LowEnergyBleutoothDevice
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceConnection
import lt.aldeto.libraries.externalgps.utils.NamedInt
import lt.taltavo.magicpreferences.MagicIntegerPreference
import lt.aldeto.libraries.externalgps.R as AppR
import unnamed.ActivityLocationListener
import unnamed.AppPreferences
import unnamed.BaseGpsSettingsActivity
import unnamed.BluetoothType
import unnamed.ComposableBlock
import unnamed.ComposeContent
import unnamed.ContextHelper
import unnamed.DeviceListState
import unnamed.DeviceListStatus
import unnamed.ExternalLocationSource
import unnamed.GpsDeviceReceiver
import unnamed.GpsLocationListener
import unnamed.GpsSettingsAction
import unnamed.GpsSettingsCallbacks
import unnamed.GpsSettingsContent
import unnamed.GpsSettingsState
import unnamed.GpsSettingsTask
import unnamed.GpsSettingsValueAction
import unnamed.GpsSourceState
import unnamed.GpsSourceTab
import unnamed.GpsStatusListener
import unnamed.InjectionTrigger
import unnamed.MapLocationProvider
import unnamed.MutableValue
import unnamed.SerialOption
import unnamed.SerialOptionItem
import unnamed.SerialOptions
import unnamed.SerialPreferences
import unnamed.StateHolders
import unnamed.UsbPermissionReceiver
import unnamed.WindowSetup

class ExternalGpsSettingsActivity : BaseGpsSettingsActivity() {
    /**
     * Receives locationSource under the key "External_gps_location_source" in onCreate; onDestroy
     * removes that key again.
     */
    lateinit var provider: MapLocationProvider
    lateinit var mPreferences: AppPreferences
    /**
     * Null until initBluetooth or startScan fetches the default adapter, and it stays null on
     * hardware without Bluetooth.
     */
    var bluetoothAdapter: BluetoothAdapter? = null
    var mainHandler: Handler? = null
    /**
     * Only used to post discoveryTimeout and to cancel a pending one, so repeated scans never
     * stack timeouts.
     */
    var discoveryHandler: Handler? = null
    /**
     * Kept so showToast can cancel the previous toast before showing a new one.
     */
    var lastToast: Toast? = null
    /**
     * Makes onResume call initBluetooth once per activity instance; later resumes do not restart
     * discovery.
     */
    var initialized = false
    var locationSource: ExternalLocationSource? = null
    /**
     * These three flags are filled once in onCreate from the package manager's system features and
     * gate tab choice, receiver registration and scanning.
     */
    var hasUsb = false
    var hasBluetooth = false
    var hasLocation = false

    /**
     * provider and mPreferences are lateinit, so nothing may read them before the InjectionTrigger
     * listener has run; onCreate reads both.
     */
    init {
        injected = false
        addContextAvailableListener(InjectionTrigger(this, 11))
    }

    /**
     * Formats lastUpdateTime in local time, for example 14:05:09.
     */
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Emptied at the start of every scan, together with the device list held in state.
     */
    val foundDevices = ArrayList<Any>()

    /**
     * Placeholder state; onCreate overwrites the feature flags, the three source states, the
     * options and the selected tab before content is set.
     */
    val state: MutableValue<GpsSettingsState> = StateHolders.create(
        GpsSettingsState(
            GpsSourceTab.INTERNAL,
            true,
            true,
            true,
            GpsSourceState(GpsSourceTab.INTERNAL, ""),
            GpsSourceState(GpsSourceTab.BLUETOOTH, ""),
            GpsSourceState(GpsSourceTab.USB, ""),
            DeviceListState(emptyList(), 0, DeviceListStatus.DISCONNECTED),
            SerialOptions(SerialOption(), SerialOption(), SerialOption(), SerialOption(), SerialOption())
        )
    )

    val statusListener = GpsStatusListener(this)
    val locationListener = GpsLocationListener(this)

    val discoveryReceiver = GpsDeviceReceiver(this, 0)
    val discoveryTimeout = GpsSettingsTask(this, 1)

    val callbacks = GpsSettingsCallbacks(
        GpsSettingsAction(this, 2),
        GpsSettingsValueAction(this, 0),
        GpsSettingsValueAction(this, 1),
        GpsSettingsValueAction(this, 2),
        GpsSettingsAction(this, 3),
        GpsSettingsAction(this, 4),
        GpsSettingsContent(this, 2),
        GpsSettingsAction(this, 0),
        GpsSettingsAction(this, 1),
    )

    /**
     * Custom broadcast action; usbPermissionReceiver is registered for it only when hasUsb is
     * true.
     */
    val usbPermissionAction = "com.android.example.USB_PERMISSION"
    val usbPermissionReceiver = UsbPermissionReceiver(this)
    val usbAttachedReceiver = GpsDeviceReceiver(this, 1)

    /**
     * Each write swaps the whole state value, so two copy calls in a row each start from the value
     * the previous one stored.
     */
    var uiState: GpsSettingsState
        get() = state.value
        set(value) {
            state.value = value
        }

    fun withLocation(sourceState: GpsSourceState, location: GPSLocation): GpsSourceState {
        val currentTimeMillis = System.currentTimeMillis()
        // Refresh the shown values at most once every 300 ms
        if (currentTimeMillis - sourceState.lastUpdateMillis <= 300L) {
            return sourceState
        }
        val dilution = String.format(Locale.US, "%.1f", location.dilution)
        val coordinates = String.format(Locale.US, "%.6f / %.6f", location.lat, location.lon)
        // The two multipliers convert metres per second: a velocity of 10 gives "22.4 mph" or
        // "36.0 km/h".
        val velocity = location.velocity
        // Unit setting 2 shows the speed in miles per hour
        val speed = if ((mPreferences.units.get() as Number).toInt() == 2)
            String.format(Locale.US, "%.1f mph", velocity * 2.2369362920544)
        else
            String.format(Locale.US, "%.1f km/h", velocity * 3.6)
        val satellites = location.sattelites.toString()
        val lastUpdateTime = timeFormat.format(Date(currentTimeMillis))
        // Storing the current time as lastUpdateMillis is what makes the next call within 300 ms
        // return early.
        return sourceState.copy(
            satellites = satellites,
            dilution = dilution,
            coordinates = coordinates,
            speed = speed,
            lastUpdateTime = lastUpdateTime,
            lastUpdateMillis = currentTimeMillis
        )
    }

    /**
     * CONNECTED clears the old fix fields and fills in the device name; CONNECTING_FAILED and
     * DISCONNECTED clear everything; any other status only changes the status text.
     */
    fun withStatus(sourceState: GpsSourceState, status: Status): GpsSourceState {
        var result: GpsSourceState
        if (status == Status.CONNECTED) {
            result = sourceState.copy(
                connectedDeviceName = "-",
                satellites = "-",
                dilution = "-",
                coordinates = "-/-",
                speed = "-",
                lastUpdateTime = "-"
            )
            // A null gpsThread or connection leaves the name as "-", and a connection that is
            // neither USB nor Bluetooth does the same.
            val deviceConnection = ExternalGPS.getInstance().gpsThread?.deviceConnection
            if (deviceConnection is USBDeviceConnection) {
                result = result.copy(connectedDeviceName = "USB")
            }
            if (deviceConnection is BluetoothDeviceConnection) {
                result = result.copy(connectedDeviceName = deviceConnection.device.name)
            }
        } else {
            result = sourceState
        }
        val statusText = when (status) {
            Status.CONNECTING -> getString(R.string.external_gps_connecting)
            Status.CONNECTED -> getString(R.string.external_gps_connected)
            Status.CONNECTING_FAILED -> getString(R.string.external_gps_connection_failed)
            Status.DISCONNECTED -> getString(R.string.external_gps_disconnected)
            Status.IO_EXCEPTION -> getString(R.string.external_gps_io_exception)
            else -> ""
        }
        val updated = result.copy(status = statusText)
        // Only a failed connection or a disconnection wipes the fields; CONNECTING and
        // IO_EXCEPTION keep the last fix on screen.
        if (status != Status.CONNECTING_FAILED && status != Status.DISCONNECTED) {
            return updated
        }
        return updated.copy(
            connectedDeviceName = "-",
            satellites = "-",
            dilution = "-",
            coordinates = "-/-",
            speed = "-",
            lastUpdateTime = "-"
        )
    }

    /**
     * Gives a tab its start state with the disconnected text as status, used for all three tabs in
     * onCreate.
     */
    fun emptyState(tab: GpsSourceTab): GpsSourceState =
        GpsSourceState(tab, getString(R.string.external_gps_disconnected))

    /**
     * Only the status of the device list changes; its devices and selected index are kept.
     */
    fun setConnectionStatus(status: DeviceListStatus) {
        uiState = uiState.copy(connection = uiState.connection.copy(status = status))
    }

    /**
     * Each serial setting gets the library's list of choices, with the currently saved preference
     * preselected.
     */
    fun buildOptions(): SerialOptions {
        val baudRateOptions = buildOption(ExternalGPS.getInstance().getBaudRateList(), SerialPreferences.baudRate)
        val dataBitsOptions = buildOption(ExternalGPS.getInstance().getDataBitsList(), SerialPreferences.dataBits)
        val stopBitsOptions = buildOption(ExternalGPS.getInstance().getStopBitsList(), SerialPreferences.stopBits)
        val parityOptions = buildOption(ExternalGPS.getInstance().getParitiesList(), SerialPreferences.parity)
        val flowControlOptions = buildOption(ExternalGPS.getInstance().getFlowControlList(), SerialPreferences.flowControl)
        return SerialOptions(baudRateOptions, dataBitsOptions, stopBitsOptions, parityOptions, flowControlOptions)
    }

    fun buildOption(list: List<NamedInt>, preference: MagicIntegerPreference): SerialOption {
        val items = list.map { SerialOptionItem(it.toString(), it.value) }
        // Example: items with values 7, 8 and 9 and a saved value of 8 give index 1; a saved value
        // not in the list gives -1, which falls back to the first item.
        val selectedIndex = items.indexOfFirst { it.value == preference.get(this) }
        return SerialOption(if (selectedIndex > -1) selectedIndex else 0, items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowSetup.setFitsSystemWindows(window, false)

        // These checks must come before the state copy below and before the tab choice, since both
        // read the flags.
        hasLocation = this.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)
        hasBluetooth = this.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
        hasUsb = this.packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)

        mainHandler = Handler(Looper.getMainLooper())
        discoveryHandler = Handler(Looper.getMainLooper())

        uiState = uiState.copy(
            hasLocationFeature = hasLocation,
            hasBluetoothFeature = hasBluetooth,
            hasUsbFeature = hasUsb,
            internalLocationState = emptyState(GpsSourceTab.INTERNAL),
            bluetoothLocationState = emptyState(GpsSourceTab.BLUETOOTH),
            usbLocationState = emptyState(GpsSourceTab.USB),
            options = buildOptions()
        )

        // Priority is internal, then Bluetooth, then USB; a device without location and Bluetooth
        // features but with USB host opens on USB.
        val initialTab = when {
            hasLocation -> GpsSourceTab.INTERNAL
            hasBluetooth -> GpsSourceTab.BLUETOOTH
            hasUsb -> GpsSourceTab.USB
            else -> {
                // Without any of the three features the activity finishes here, before any
                // listener, location source or receiver is added.
                Toast.makeText(this, getString(AppR.string.external_gps_unsupported_device), Toast.LENGTH_LONG).show()
                finish()
                return
            }
        }
        uiState = uiState.copy(selectedTab = initialTab)

        // The listeners are added before the current state is replayed below, so a change after
        // that point still arrives through them.
        ExternalGPS.getInstance().locationListeners.add(locationListener)
        ExternalGPS.getInstance().statusListeners.add(statusListener)

        // Set initial state if known
        val current = ExternalGPS.getInstance().externalGPSState
        // INDETERMINE means no state is known yet; any other state is pushed straight to
        // statusListener so the screen shows it without waiting for the next event, and CONNECTED
        // also marks the device list as connected.
        if (current != Status.INDETERMINE) {
            statusListener.onStatusChanged(current)
            if (current == Status.CONNECTED) {
                setConnectionStatus(DeviceListStatus.CONNECTED)
            }
        }

        // The source is activated and marked active before it is handed to provider, so provider
        // gets it ready to use.
        locationSource = ExternalLocationSource()
        locationSource!!.activate(ActivityLocationListener(this, 14))

        locationSource!!.isActive = true
        provider.locationSources["External_gps_location_source"] = locationSource!!
        provider.isMyLocationEnabled = true
        provider.updateLocationMode(1)

        // Both USB receivers are registered only under hasUsb, matching the unregister calls in
        // onDestroy.
        if (hasUsb) {
            IntentFilter(usbPermissionAction).also { filter ->
                ContextHelper.registerReceiver(this, usbPermissionReceiver, filter, null, 2)
            }
            IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED).also { filter ->
                registerReceiver(usbAttachedReceiver, filter)
            }
        }

        // A missing extra reads as 0. Values other than 0, 1 and 2, or naming an unavailable
        // source, keep the tab chosen above.
        when (intent.getIntExtra("tab", 0)) {
            0 -> if (hasLocation) uiState = uiState.copy(selectedTab = GpsSourceTab.INTERNAL)
            1 -> if (hasBluetooth) uiState = uiState.copy(selectedTab = GpsSourceTab.BLUETOOTH)
            2 -> if (hasUsb) uiState = uiState.copy(selectedTab = GpsSourceTab.USB)
        }

        val content = GpsSettingsContent(this, 1)
        ComposeContent.set(this, ComposableBlock(-1293098697, true, content))
    }

    /**
     * Each removal is wrapped on its own so one failure does not skip the rest; discoveryReceiver
     * may already be gone after onPause, and the IllegalArgumentException from unregistering it
     * twice is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            ExternalGPS.getInstance().locationListeners.remove(locationListener)
        } catch (e: Exception) {
        }

        try {
            ExternalGPS.getInstance().statusListeners.remove(statusListener)
        } catch (_: Exception) {
        }

        if (hasBluetooth) {
            try {
                unregisterReceiver(discoveryReceiver)
            } catch (e: IllegalArgumentException) {
            }
        }

        provider.locationSources.remove("External_gps_location_source")

        if (hasUsb) {
            try {
                unregisterReceiver(usbPermissionReceiver)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            try {
                unregisterReceiver(usbAttachedReceiver)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        // Stops discovery whenever the screen leaves the foreground; the empty catch covers a
        // receiver that was never registered or is already removed.
        try {
            if (hasBluetooth) {
                unregisterReceiver(discoveryReceiver)
            }
        } catch (e: IllegalArgumentException) {

        }

        try {
            // A null adapter makes this throw, and the catch turns that into a no-op.
            bluetoothAdapter!!.cancelDiscovery()
        } catch (_: Exception) {
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Runs only on the first resume, after onCreate has set hasBluetooth.
        if (!initialized) {
            initBluetooth()
            initialized = true
        }
    }

    fun initBluetooth() {
        // With no Bluetooth feature, bluetoothAdapter stays null and no scan ever starts from
        // here.
        if (!hasBluetooth) return

        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if (bluetoothAdapter == null) {
            showToast(getString(AppR.string.info_bluetooth_is_not_supported_by_your_device))
            return
        }

        // Scanning starts only when ExternalGPS has no known state, so an existing or in-progress
        // connection is left alone.
        if (ExternalGPS.getInstance().externalGPSState == Status.INDETERMINE) {
            startScan()
        }
    }

    /**
     * Android 12 and later need both BLUETOOTH_SCAN and BLUETOOTH_CONNECT; a missing one triggers
     * a request and an early return, and onRequestPermissionsResult calls startScan again once
     * both are granted.
     */
    fun startScan() {
        val discoveryReceiver = discoveryReceiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextHelper.checkPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
                || ContextHelper.checkPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    this.requestPermissions(
                        arrayOf<String>(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ),
                        158
                    )
                }

                return
            }
        }

        if (this.bluetoothAdapter == null) {
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        }

        if (this.bluetoothAdapter != null) {
            // A disabled adapter opens the system enable dialog with request code 23;
            // onActivityResult restarts the scan only when the user agrees.
            if (!bluetoothAdapter!!.isEnabled) {
                // Popping Bluetooth
                val enableBluetooth = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(enableBluetooth, 23)
                return
            }

            // Clears old results so the list only shows devices found by this scan.
            foundDevices.clear()
            uiState = uiState.copy(
                connection = uiState.connection.copy(devices = emptyList(), selectedIndex = 0)
            )

            // Unregistering first keeps the receiver from being registered twice when startScan
            // runs again; the exception for a receiver that is not registered is ignored.
            try {
                this.unregisterReceiver(discoveryReceiver)
            } catch (e: IllegalArgumentException) {
            }

            this.registerReceiver(
                discoveryReceiver,
                IntentFilter(BluetoothDevice.ACTION_FOUND)
            )

            this.bluetoothAdapter!!.startDiscovery()
            // Any pending timeout is cancelled first, so the 7000 ms delay always counts from the
            // latest discovery start.
            this.discoveryHandler!!.removeCallbacks(this.discoveryTimeout)
            this.discoveryHandler!!.postDelayed(discoveryTimeout, 7000)

            setConnectionStatus(DeviceListStatus.REFRESHING)

            return
        }

        // Reached only when getDefaultAdapter returned null.
        this.showToast(this.getString(AppR.string.info_bluetooth_is_not_supported_by_your_device))
    }

    fun showToast(message: String) {
        lastToast?.cancel()
        lastToast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        lastToast?.show()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 23 is the enable-Bluetooth request sent by startScan; a cancelled dialog leaves the
        // scan stopped.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            this.startScan()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked; the scan restarts only when both Bluetooth permissions
        // are now granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextHelper.checkPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
                || ContextHelper.checkPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) return
        }
        this.startScan()
    }

    /**
     * Saves the current connection so it can be found again: Bluetooth devices by address with
     * their type, USB by device name with type NONE; with no connection or any other kind, nothing
     * is written.
     */
    fun saveConnectedDevice() {
        val connection = ExternalGPS.getInstance().gpsThread?.deviceConnection

        if (connection is LowEnergyBleutoothDevice) {
            mPreferences.externalGpsAddress.set(connection.device.address)
            mPreferences.externalGpsIsBluetooth.set(true)
            mPreferences.externalGpsBluetoothType.set(BluetoothType.LOW_ENERGY)
        } else if (connection is ClassicBluetoothDevice) {
            mPreferences.externalGpsAddress.set(connection.device.address)
            mPreferences.externalGpsIsBluetooth.set(true)
            mPreferences.externalGpsBluetoothType.set(BluetoothType.CLASSIC)
        } else if (connection is USBDeviceConnection) {
            mPreferences.externalGpsAddress.set(connection.device.deviceName)
            mPreferences.externalGpsIsBluetooth.set(false)
            mPreferences.externalGpsBluetoothType.set(BluetoothType.NONE)
        }
    }
}
