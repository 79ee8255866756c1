/*
 * Connects the ExternalGPS singleton to a Robolectric Bluetooth device and writes NMEA text into
 * the shadow socket's input feeder. The listeners record every status and location they receive. A
 * valid GGA sentence followed by a malformed one must give a CONNECTED status and a fix. A later
 * valid sentence with quality 2 must still arrive, which shows the read loop goes on after the bad
 * line.
 */
package lt.aldeto.libraries.externalgps

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import java.util.UUID
import lt.aldeto.libraries.externalgps.transport.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The external GPS job: a Bluetooth receiver's NMEA text becomes status and fixes. */
@RunWith(RobolectricTestRunner::class)
class ExternalGpsTest {

    @Test
    fun receiverFeedsFixesAndMalformedSentenceIsDropped() {
        val app = RuntimeEnvironment.getApplication()
        // The socket call needs the BLUETOOTH_CONNECT permission on newer API levels, so it is
        // granted before the device is used.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:55")
        val feeder = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).inputStreamFeeder
        val gps = ExternalGPS.getInstance()
        val statuses = mutableListOf<Status>()
        val fixes = mutableListOf<GPSLocation>()
        gps.statusListeners.add(object : ExternalGPSThread.StatusListener {
            override fun onStatusChanged(status: Status) { statuses.add(status) }
        })
        gps.locationListeners.add(object : ExternalGPSThread.LocationUpdateListener {
            override fun onLocationUpdate(location: GPSLocation) { fixes.add(location) }
        })
        gps.startClassicBluetoothNMEA(device)
        // Worked values: 4807.038 N is 48 + 7.038/60 ≈ 48.1173, 01131.000 E is 11 + 31/60 ≈
        // 11.5167, and the 1 after E is the fix quality checked below.
        feeder.write("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47\r\n\$GPGGA,x\r\n".toByteArray())
        // Polls up to 50 times, 100 ms apart, for about five seconds, idling the main looper so
        // work posted there runs; it stops early once done holds.
        fun waitFor(done: () -> Boolean) {
            for (i in 0 until 50) {
                if (done()) break
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // waitFor returns quietly on timeout, so a failure shows up in the assertions that follow,
        // not here.
        waitFor { fixes.size > 2 }
        assertTrue(Status.CONNECTED in statuses)
        assertEquals(48.1173, fixes.last().lat.toDouble(), 1e-4)
        assertEquals(11.5167, fixes.last().lon.toDouble(), 1e-4)
        assertEquals(1, fixes.last().quality)
        // The receiver is still read after the malformed sentence.
        feeder.write("\$GPGGA,123520,4807.100,N,01131.100,E,2,08,0.9,545.4,M,46.9,M,,*45\r\n".toByteArray())
        waitFor { fixes.last().quality == 2 }
        gps.disconnect()
        assertEquals(2, fixes.last().quality)
    }
}
