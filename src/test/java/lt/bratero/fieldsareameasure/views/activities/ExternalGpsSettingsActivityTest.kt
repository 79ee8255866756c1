package lt.bratero.fieldsareameasure.views.activities

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import java.time.Duration
import androidx.preference.PreferenceManager
import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.externalgps.transport.bluetooth.ClassicBluetoothDevice
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.external_gps.GpsPreferences
import lt.bratero.fieldsareameasure.utils.DataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** External GPS settings: a Bluetooth receiver found by the scan is picked and connected, and remembered. */
@RunWith(RobolectricTestRunner::class)
class ExternalGpsSettingsActivityTest {

    @Test
    fun foundBluetoothReceiverIsSelectedAndConnected() {
        val app = RuntimeEnvironment.getApplication()
        // As on a device, the manifest's provider starts before the screens (it hands App the context).
        Robolectric.setupContentProvider(DataProvider::class.java, "lt.bratero.fieldsareameasure.dataprovider")
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val activity = Robolectric.buildActivity(ExternalGpsSettingsActivity::class.java).setup().get()
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        // The scan window ends (7 s), and the found receiver is the one to connect to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))

        activity.findViewById<android.view.View>(R.id.button_connect).performClick()

        assertEquals("00:11:22:33:44:55", PreferenceManager.getDefaultSharedPreferences(app).getString(GpsPreferences.EXTERNAL_BT_DEVICE, null))
        assertTrue(ExternalGPS.getInstance().gpsThread?.deviceConnection is ClassicBluetoothDevice)
        ExternalGPS.getInstance().disconnect()
    }
}
