package lt.aldeto.libraries.map.measure.adapter.clustering

import com.google.android.gms.maps.model.Marker as DelegateBase2
import com.google.android.gms.maps.GoogleMap as GoogleMapHandle
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener as MarkerClickListener
import com.google.maps.android.collections.MarkerManager as MarkerManagerBase

class CustomMarkerManager(googleMap: GoogleMapHandle) : MarkerManagerBase(googleMap) {

    var listener : MarkerClickListener? = null

    /**
     * The base manager gets the click first. The listener only sees clicks the base did not
     * handle, and with no listener the click counts as unhandled.
     */
    override fun onMarkerClick(marker: DelegateBase2): Boolean {
       return if(!super.onMarkerClick(marker) ) listener?.onMarkerClick(marker) ?: false
        else true
    }
}
