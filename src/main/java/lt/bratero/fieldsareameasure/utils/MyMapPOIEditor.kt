/*
 * Customizes a map POI editor so that the selected POI marker switches to a selection icon
 * anchored at its top, while a second marker with the usual look is drawn at the same spot. Adding
 * a point and starting editing both force-select the POI marker after the superclass has run.
 * Selecting creates the substitute marker, dragging moves it along, and deselecting removes it and
 * restores the real marker's icon and anchor. The substitute marker reference is the only state
 * this class adds.
 */
package lt.bratero.fieldsareameasure.utils

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import lt.aldeto.libraries.map.measure.measures.POIMeasure
import lt.aldeto.libraries.map.measure.measures.edit.MapPOIEditor
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.measure.measures.setAnchor
import lt.bratero.fieldsareameasure.R

class MyMapPOIEditor(measure: POIMeasure, map: GoogleMap, markerMovingFacade: MarkerMovingFacade) :
    MapPOIEditor(measure, map, markerMovingFacade) {
    // Extra marker drawn at the POI position while the POI marker is selected
    var substituteMarker: Marker? = null
    override fun onMarkerClick(marker: Marker): Boolean {
        return super.onMarkerClick(marker)
    }

    /**
     * Builds the substitute from the measure's own marker options, position and anchor. The icon
     * is overridden only when the model has one, and the inactive icon is used unless active is 1.
     */
    fun createSubstituteMarker() {
        val markerOptions = mMeasure.getMarkerOptions()
        markerOptions.position(mMeasure.position)
        markerOptions.anchor(mMeasure.anchor.x, mMeasure.anchor.y)
        var icon = mMeasure.mMapModel.icon
        if (icon != null) {
            icon =
                if (mMeasure.active == 1) icon else mMeasure.mMapModel.iconInactive
            markerOptions.icon(icon)
        }
        markerOptions.zIndex(mMeasure.mMapModel.zIndex)
        substituteMarker = mMap.addMarker(markerOptions)
    }

    override fun addPoint(coordinates: LatLng) {
        super.addPoint(coordinates)
        mMeasure.poi?.let { mMarkerMovingFacade.onMarkerSelectionForce(it, true) }
    }

    override fun onMapClicked(coordinates: LatLng) {
        addPoint(coordinates)
    }

    override fun startEditing() {
        super.startEditing()
        mMeasure.poi?.let { mMarkerMovingFacade.onMarkerSelectionForce(it, true) }
    }

    override fun onMarkerMoved(marker: Marker) {
        super.onMarkerMoved(marker)
        substituteMarker?.position = marker.position
    }

    override fun onMarkerSelectionChanged(marker: Marker, selected: Boolean) {
        if (selected) {
            // Anchoring at the top centre makes the selection icon hang below the POI position
            // instead of sitting on it.
            marker.setAnchor(0.5f, 0.0f)
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_selected))
            createSubstituteMarker()
        } else {
            substituteMarker?.remove()
            substituteMarker = null
            // Follows the same icon rule as the substitute, except that a null model icon is
            // passed as is rather than falling back to the inactive one.
            marker.setIcon(
                if (mMeasure.active == 1 || mMeasure.mMapModel.icon == null) mMeasure.mMapModel.icon
                else mMeasure.mMapModel.iconInactive
            )
            if (mMeasure.isMeasureSelected) {
                marker.setAnchor(mMeasure.anchorSelected)
            } else {
                marker.setAnchor(mMeasure.anchor)
            }
        }
        poiLocationChangeListener?.onMarkerSelectionChange(marker, selected)
    }
}
