/*
 * Keeps at most one selected marker. Clicking the selected marker clears it, and clicking another
 * marker replaces it. getSelectedMarker wraps the current marker in a list of zero or one
 * elements.
 */
package lt.aldeto.libraries.map.measure.measures.edit.gesture

import com.google.android.gms.maps.model.Marker

class SingleMarkerMovingRole: MarkerMovingFacadeRule {

    private var selectedMarker: Marker? = null

    override fun getSelectedMarker(): List<Marker> {
        return if (selectedMarker != null) {
            arrayListOf(selectedMarker!!)
        }
        else {
            arrayListOf()
        }
    }

    override fun isMarkerSelected(marker: Marker): Boolean {
        return selectedMarker == marker
    }

    override fun markerClicked(marker: Marker): Boolean {
        // Returns whether the click left a marker selected; for example, clicking the same marker
        // twice returns true and then false.
        selectedMarker = if(selectedMarker == marker) null else marker
        return selectedMarker != null
    }

    fun setSelectedMarker(selectedMarker: Marker?) {
        this.selectedMarker = selectedMarker
    }

    fun getSelectedMarkerValue(): Marker? = selectedMarker
}
