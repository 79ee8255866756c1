/*
 * Google Maps location source whose locations come from callers of push, which forwards each one
 * to the listener the map supplied in activate. Any push made before activate or after deactivate
 * is silently dropped.
 */
package lt.aldeto.libraries.map.google

import android.location.Location

import com.google.android.gms.maps.LocationSource.OnLocationChangedListener
import com.google.android.gms.maps.LocationSource

internal class PushLocationSource : LocationSource {

    private var listener: OnLocationChangedListener? = null

    override fun activate(onLocationChangedListener: OnLocationChangedListener) {
        listener = onLocationChangedListener
    }

    override fun deactivate() {
        listener = null
    }

    fun push(location: Location) {
        listener?.onLocationChanged(location)
    }

}
