package lt.aldeto.libraries.map.measure.measures.edit.gesture

import com.google.android.gms.maps.model.Marker as DelegateBase

/**
 * Holds at most one selected marker, so getSelectedMarker returns either zero or one element.
 */
class SingleMarkerMovingRole: MarkerMovingFacadeRule {

    private var selectedMarker: DelegateBase? = null

    override fun getSelectedMarker(): List<DelegateBase> {
        return if (selectedMarker != null) {
            arrayListOf(selectedMarker!!)
        }
        else {
            arrayListOf()
        }
    }

    override fun isMarkerSelected(marker: DelegateBase): Boolean {
        return selectedMarker == marker
    }

    override fun markerClicked(marker: DelegateBase): Boolean {
        // Clicking the selected marker clears the selection and clicking any other marker replaces
        // it. Returns whether a marker is now selected.
        selectedMarker = if(selectedMarker == marker) null else marker
        return selectedMarker != null
    }

    fun setSelectedMarker(selectedMarker: DelegateBase?) {
        this.selectedMarker = selectedMarker
    }

    fun getSelectedMarkerValue(): DelegateBase? = selectedMarker
}
