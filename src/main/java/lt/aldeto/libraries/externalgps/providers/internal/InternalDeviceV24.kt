/*
 * Receives NMEA sentences through the API 24 OnNmeaMessageListener and stores each one in
 * lastMessage while connected. connect registers the listener and reports success at once, since
 * no separate link has to be set up.
 */
package lt.aldeto.libraries.externalgps.providers.internal

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Build
import androidx.annotation.RequiresPermission
import java.io.IOException
import lt.aldeto.libraries.externalgps.providers.Status

@TargetApi(Build.VERSION_CODES.N)
class InternalDeviceV24(locationManager: LocationManager) : InternalDevice(locationManager), OnNmeaMessageListener {
    
    @SuppressLint("MissingPermission")
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override fun connect(): Boolean {
        locationManager.removeNmeaListener(this)
        locationManager.addNmeaListener(this)
        disconnected = false
        // Both transitions are reported, so a listener sees CONNECTING and then CONNECTED, the
        // same sequence the Bluetooth device produces on success.
        changeStatus(Status.CONNECTING)
        changeStatus(Status.CONNECTED)
        return true
    }

    override fun disconnect() {
        disconnected = true
        changeStatus(Status.DISCONNECTED)
        locationManager.removeNmeaListener(this)
    }

    override fun onNmeaMessage(message: String, timestamp: Long) {
        // Sentences that arrive before connect or after disconnect are dropped and do not touch
        // lastPoll.
        if(status == Status.CONNECTED) {
            lastPoll = timestamp
            try {
                lastMessage = message
            } catch (e: IOException) {
                changeStatus(Status.DISCONNECTED)
            }
        }

    }

}
