package lt.aldeto.libraries.map.google

import lt.aldeto.libraries.basemap.Overlay
import com.google.android.gms.maps.GoogleMap

/**
 * An overlay that attaches to a GoogleMap or detaches from it.
 */
interface GMSOverlay : Overlay {

    /**
     * Null drops the delegate. Non-null creates the delegate or syncs it from options.
     */
    fun setMap(googleMap: GoogleMap?)
}
