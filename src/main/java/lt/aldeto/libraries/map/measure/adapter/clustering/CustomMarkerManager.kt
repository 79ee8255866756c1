package lt.aldeto.libraries.map.measure.adapter.clustering

import unnamed.DelegateBase2
import unnamed.GoogleMapHandle
import unnamed.MarkerClickListener
import unnamed.MarkerManagerBase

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
