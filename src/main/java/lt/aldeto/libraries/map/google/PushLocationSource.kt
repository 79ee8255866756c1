package lt.aldeto.libraries.map.google

import android.location.Location

import com.google.android.gms.maps.LocationSource.OnLocationChangedListener as a05
import com.google.android.gms.maps.LocationSource as b05

/**
 * Locations pushed before activate or after deactivate are dropped.
 */
internal class PushLocationSource : b05 {

    private var listener: a05? = null

    override fun activate(onLocationChangedListener: a05) {
        listener = onLocationChangedListener
    }

    override fun deactivate() {
        listener = null
    }

    fun push(location: Location) {
        listener?.onLocationChanged(location)
    }

}
