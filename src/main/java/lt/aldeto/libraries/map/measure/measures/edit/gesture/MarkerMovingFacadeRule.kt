/*
 * Declares a selection policy: which markers count as selected, and how a click or drag changes
 * that.
 */
package lt.aldeto.libraries.map.measure.measures.edit.gesture

import com.google.android.gms.maps.model.Marker

interface MarkerMovingFacadeRule {
    fun getSelectedMarker(): List<Marker>
    fun isMarkerSelected(marker: Marker): Boolean
    fun markerClicked(marker: Marker): Boolean
    fun markerDragged(marker: Marker) {}
}
