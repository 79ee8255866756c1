/*
 * Feeds NMEA sentences through a shadowed Bluetooth socket into the ExternalGPS singleton while
 * the map activity runs, then checks the idle state's Bluetooth indicator and the map's location.
 * Permissions are granted before the activity is set up. The activity controller is a field, so
 * the @After hook can disconnect the receiver and take the activity through pause, stop and
 * destroy. This leaves the singleton disconnected for the next test.
 */
package lt.bratero.fieldsareameasure.map.fragment

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.view.View
import java.time.Duration
import java.util.UUID
import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.bratero.fieldsareameasure.map.states.IdleMapState
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An external receiver connected while the map is shown: the map's GPS button shows it connected, and the map's position follows its fixes. */
@RunWith(RobolectricTestRunner::class)
class ExternalGpsOnMapTest {

    private val controller = Robolectric.buildActivity(ActivityDrawer::class.java)

    @After
    fun close() {
        ExternalGPS.getInstance().disconnect()
        controller.pause().stop().destroy()
    }

    /**
     * Eight rounds of a 60 ms real sleep plus 200 ms of main-looper time, giving work on other
     * threads time to post its results to the main thread.
     */
    private fun idle() = repeat(8) { Thread.sleep(60); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    @Test
    fun fedPositionsMoveTheMapsPosition() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fragment = controller.setup().get().mapFragment!!
        idle()
        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:55")
        // Bytes written to this feeder are what the socket's input stream returns to whoever reads
        // it.
        val feeder = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).inputStreamFeeder
        // As the receiver settings screen does once a receiver is chosen.
        ExternalGPS.getInstance().startClassicBluetoothNMEA(device)
        // Two GGA fixes; the second, at 4807.100 N (48° 7.100′), is 48 + 7.100 / 60 = 48.11833°,
        // the latitude the last assertion expects.
        feeder.write(("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47\r\n" +
            "\$GPGGA,123520,4807.100,N,01131.100,E,2,08,0.9,545.4,M,46.9,M,,*45\r\n").toByteArray())
        idle()
        val button = (fragment.mMapStatesManager.attachedState() as IdleMapState).bluetoothIndicator
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(Pair(0, false), button.currentState) // Bluetooth, no error
        // With a 1e-4 tolerance, the first fix's 48.11730° would fail, so the map has to show the
        // latest fix.
        assertEquals(48.1183, fragment.googleMap.myLocation!!.latitude, 1e-4)
    }
}
