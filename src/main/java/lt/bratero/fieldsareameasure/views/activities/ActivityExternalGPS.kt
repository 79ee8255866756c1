/*
 * Lists bonded Bluetooth devices in a spinner, starts the ExternalGPS singleton on the chosen one,
 * and shows the singleton's status and latest fix. The activity registers itself as status and
 * location listener on that singleton in onCreate and removes itself in onDestroy. The devices
 * list keeps the same order as the spinner's items, so a selected position indexes it directly.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.externalgps.ExternalGPSThread
import lt.aldeto.libraries.externalgps.GPSLocation
import lt.aldeto.libraries.externalgps.transport.Status
import lt.bratero.fieldsareameasure.databinding.FragmentExternalGpsBinding

/**
 * The external GPS screen that the map's GPS button opens: pick a paired Bluetooth receiver,
 * connect to it, and follow its status and latest fix.
 */
@AndroidEntryPoint
class ActivityExternalGPS : Hilt_ActivityExternalGPS(), ExternalGPSThread.StatusListener,
    ExternalGPSThread.LocationUpdateListener {

    lateinit var mViewBinding: FragmentExternalGpsBinding
    /**
     * Rebuilt by each loadPairedDevices call; index i matches spinner item i.
     */
    private val devices = mutableListOf<BluetoothDevice>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = FragmentExternalGpsBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        mViewBinding.refresh.setOnClickListener { loadPairedDevices() }
        mViewBinding.connect.setOnClickListener {
            // getOrNull covers an empty list and an unselected spinner (position -1), and in
            // either case the click does nothing.
            devices.getOrNull(mViewBinding.pairedDevices.selectedItemPosition)?.let {
                mViewBinding.lastConnected.text = it.address
                ExternalGPS.getInstance().startBluetooth(this, it)
            }
        }
        // The listeners are added after the binding exists, because both callbacks write into its
        // views.
        ExternalGPS.getInstance().statusListeners.add(this)
        ExternalGPS.getInstance().locationListeners.add(this)
        // Shows the current state at once instead of waiting for the next change.
        onStatusChanged(ExternalGPS.getInstance().externalGPSState)
        loadPairedDevices()
    }

    /**
     * Lists the bonded devices; without the Bluetooth connect permission the list stays empty.
     */
    @SuppressLint("MissingPermission")
    private fun loadPairedDevices() {
        devices.clear()
        val adapter = getSystemService(BluetoothManager::class.java)?.adapter
        // Before Android 12 no runtime BLUETOOTH_CONNECT grant is needed, so the check passes.
        val permitted = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
            this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        if (adapter != null && permitted) {
            // With no adapter or no permission, the list stays empty and the spinner shows
            // nothing.
            devices.addAll(adapter.bondedDevices)
        }
        // Devices with no name are listed by their address.
        mViewBinding.pairedDevices.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, devices.map { it.name ?: it.address })
    }

    override fun onStatusChanged(status: Status) {
        mViewBinding.status.text = status.name
    }

    override fun onLocationUpdate(location: GPSLocation) {
        mViewBinding.latlon.text = "${location.lat}, ${location.lon}"
        mViewBinding.satellites.text = location.sattelites.toString()
        // The fix's dilution is shown in the accuracy field.
        mViewBinding.accuracy.text = location.dilution.toString()
        mViewBinding.speed.text = location.velocity.toString()
    }

    override fun onDestroy() {
        // Removing both listeners stops the singleton from calling back into this destroyed
        // activity and from holding on to it.
        ExternalGPS.getInstance().statusListeners.remove(this)
        ExternalGPS.getInstance().locationListeners.remove(this)
        super.onDestroy()
    }
}
