package lt.aldeto.libraries.map.google

import lt.aldeto.libraries.basemap.Overlay
import com.google.android.gms.maps.GoogleMap as GoogleMapHandle

/**
 * An overlay that attaches to a GoogleMapHandle or detaches from it.
 */
interface GMSOverlay : Overlay {

    /**
     * Null drops the delegate. Non-null creates the delegate or syncs it from options.
     */
    fun setMap(googleMap: GoogleMapHandle?)
}
