/*
 * Drives the external GPS settings screen through a Bluetooth connection under Robolectric
 * shadows. Scan and connect permissions and the Bluetooth feature are granted and the adapter is
 * enabled. A named remote device is then announced with an ACTION_FOUND broadcast while the
 * screen's scan runs. After the scan window is advanced, the connect button is tapped and an NMEA
 * sentence is fed into the device's shadow socket. The test polls until the satellite count shows,
 * then checks the status text, satellites, HDOP, the stored device address and the connection type
 * held by the ExternalGPS singleton, which it disconnects at the end.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import java.util.UUID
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

/** External GPS settings: a Bluetooth receiver found by the scan is picked, connected and remembered; its status and fix show. */
@RunWith(RobolectricTestRunner::class)
class ExternalGpsSettingsActivityTest {

    @Test
    fun foundBluetoothReceiverIsConnectedAndShowsItsFix() {
        val app = RuntimeEnvironment.getApplication()
        // As on a device, the manifest's provider starts before the screens (it hands App the context).
        Robolectric.setupContentProvider(DataProvider::class.java, "lt.bratero.fieldsareameasure.dataprovider")
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val activity = Robolectric.buildActivity(ExternalGpsSettingsActivity::class.java).setup().get()
        // The same address is what the default preferences must hold once the receiver is
        // remembered.
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("GNSS receiver")
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        // The scan window ends (7 s), and the found receiver is the one to connect to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))

        // The feeder comes from the device's shadow socket and is taken before the connect tap;
        // the UUID passed here is random.
        val feeder = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).inputStreamFeeder
        activity.findViewById<android.view.View>(R.id.button_connect).performClick()
        // The receiver's status view shows the connection and the fed fix (satellites, dilution).
        feeder.write("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47\r\n".toByteArray())
        val status = activity.findViewById<android.view.View>(R.id.status_view_bluetooth)
        // The fix reaches the view from outside the test's thread, so this gives it up to 50
        // rounds of 100 ms, about 5 s of real time. The main looper is drained after each sleep so
        // posted view updates apply. If time runs out, the assertions below fail.
        for (i in 0 until 50) {
            if (status.findViewById<TextView>(R.id.satellites).text.toString() == "8") break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(activity.getString(R.string.external_gps_connected), status.findViewById<TextView>(R.id.status).text.toString())
        assertEquals("8", status.findViewById<TextView>(R.id.satellites).text.toString())
        assertEquals("0.9", status.findViewById<TextView>(R.id.hdop).text.toString())

        assertEquals("00:11:22:33:44:55", PreferenceManager.getDefaultSharedPreferences(app).getString(GpsPreferences.EXTERNAL_BT_DEVICE, null))
        assertTrue(ExternalGPS.getInstance().gpsThread?.deviceConnection is ClassicBluetoothDevice)
        // The ExternalGPS instance lives for the whole process; disconnect ends the connection
        // this test opened on it.
        ExternalGPS.getInstance().disconnect()
    }
}
