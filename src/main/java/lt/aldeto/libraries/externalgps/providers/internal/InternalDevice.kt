/*
 * Common base for devices that take NMEA sentences from the platform LocationManager; the factory
 * picks the OnNmeaMessageListener variant on API 24 and above and the GpsStatus.NmeaListener
 * variant below that.
 */
package lt.aldeto.libraries.externalgps.providers.internal

import android.location.LocationManager
import android.os.Build
import java.io.PipedInputStream
import java.io.PipedOutputStream
import lt.aldeto.libraries.externalgps.providers.NMEADeviceManager

abstract class InternalDevice(val locationManager: LocationManager) : NMEADeviceManager() {

    @Volatile
    protected var disconnected: Boolean = false

    /**
     * Holds the timestamp of the most recent accepted sentence, written by the listener callbacks.
     */
    @Volatile
    protected var lastPoll: Long = 0

    protected var byteArrayInputStream: PipedInputStream
    protected var byteOutputStream: PipedOutputStream

    init {
        byteArrayInputStream = PipedInputStream(100)
        byteOutputStream = PipedOutputStream()
    }

    companion object {

        fun getInternalGPSDevice(locationManager: LocationManager): InternalDevice {
            var device: InternalDevice
            if (Build.VERSION.SDK_INT >= 24)
                device = InternalDeviceV24(locationManager)
            else
                device = InternalDeviceV7(locationManager)
            return device

        }
    }
}
