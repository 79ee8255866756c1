/*
 * Offers each marker click to the collections MarkerManager handles first, and passes it to the
 * optional listener only if none consumes it. With no listener, the click is reported as
 * unconsumed.
 */
package lt.aldeto.libraries.map.measure.adapter.clustering

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.maps.android.collections.MarkerManager

class CustomMarkerManager(googleMap: GoogleMap) : MarkerManager(googleMap) {

    var listener : OnMarkerClickListener? = null

    override fun onMarkerClick(marker: Marker): Boolean {
       return if(!super.onMarkerClick(marker) ) listener?.onMarkerClick(marker) ?: false
        else true
    }
}
