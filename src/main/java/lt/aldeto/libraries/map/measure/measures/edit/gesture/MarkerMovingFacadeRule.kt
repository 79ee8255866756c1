package lt.aldeto.libraries.map.measure.measures.edit.gesture

import com.google.android.gms.maps.model.Marker as DelegateBase

/**
 * Selection policy. markerDragged defaults to doing nothing, so implementers that ignore drags
 * need not override it.
 */
interface MarkerMovingFacadeRule {
    fun getSelectedMarker(): List<DelegateBase>
    fun isMarkerSelected(marker: DelegateBase): Boolean
    fun markerClicked(marker: DelegateBase): Boolean
    fun markerDragged(marker: DelegateBase) {}
}
