/*
 * Same flow as the API 24 variant, but for older platforms through the GpsStatus.NmeaListener
 * callback, whose parameters come in the order timestamp then sentence.
 */
package lt.aldeto.libraries.externalgps.providers.internal

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.location.GpsStatus
import android.location.LocationManager
import androidx.annotation.RequiresPermission
import java.io.IOException
import lt.aldeto.libraries.externalgps.providers.Status

@TargetApi(7)
class InternalDeviceV7(locationManager: LocationManager) : InternalDevice(locationManager), GpsStatus.NmeaListener {

    @SuppressLint("MissingPermission")
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override fun connect(): Boolean {
        locationManager.removeNmeaListener(this)
        locationManager.addNmeaListener(this)
        disconnected = false
        // Listeners get CONNECTING and then CONNECTED; the result is true because registering the
        // listener is the whole connection.
        changeStatus(Status.CONNECTING)
        changeStatus(Status.CONNECTED)
        return true
    }

    override fun disconnect() {
        disconnected = true
        changeStatus(Status.DISCONNECTED)
        locationManager.removeNmeaListener(this)
    }

    override fun onNmeaReceived(timestamp: Long, nmea: String) {
        // Only while CONNECTED does a sentence replace lastMessage and update lastPoll; all others
        // are ignored.
        if (status == Status.CONNECTED) {
            lastPoll = timestamp
            try {
                lastMessage = nmea
            } catch (e: IOException) {
                changeStatus(Status.DISCONNECTED)
            }
        }
    }
}
