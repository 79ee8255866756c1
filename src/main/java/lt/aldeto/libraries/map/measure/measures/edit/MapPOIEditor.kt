/*
 * Edits a single point-of-interest measure on a Google map. Map clicks and marker drags set one
 * location, which is written to the measure's model, recorded in the editor history and reported
 * to an optional listener. On construction the editor registers itself as the marker facade's
 * selection and move listener, so facade events reach onMarkerUp and onMarkerSelectionChanged.
 * startEditing attaches it to the measure, and endEditing or cancelEditing detach it. Undo and
 * redo replay history entries through movePoint without recording new ones.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.R
import lt.aldeto.libraries.map.measure.measures.POIMeasure
import lt.aldeto.libraries.map.measure.measures.setAnchor
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.GoogleMap

open class MapPOIEditor(
    measure: POIMeasure,
    map: GoogleMap,
    markerMovingFacade: MarkerMovingFacade
) : BaseMapMeasureEditor<POIMeasure, LatLng>(measure, map, markerMovingFacade),
    MarkerMovingFacade.OnMarkerSelectedListener, MarkerMovingFacade.OnMarkerMovedListener {

    /**
     * Optional; every notification is skipped while it is null.
     */
    var poiLocationChangeListener: OnEditorActionsListener? = null

    interface OnEditorActionsListener {
        fun onPoiLocationChanged(location: LatLng)
        fun onMarkerSelectionChange(marker: Marker, selected: Boolean)
        fun onHistoryChanged(undoStepsLeft: Int, redoStepsLeft: Int)
    }

    init {
        markerMovingFacade.onMarkerSelectedListener = this
        markerMovingFacade.onMarkerMovedListener = this
    }

    /**
     * Returns a new list with zero or one marker, and it stays empty until the POI marker has been
     * rendered.
     */
    override fun getMarkers(): MutableList<Marker> {
        val poi = mMeasure.poi
        return if (poi != null) mutableListOf(poi) else mutableListOf()
    }

    open fun onMapClicked(coordinates: LatLng) {
        // a click while a marker is selected only deselects that marker
        if (mMarkerMovingFacade.isMarkerSelected()) {
            mMarkerMovingFacade.deselectSelectedMarker()
        } else {
            addPoint(coordinates)
        }
    }

    override fun onMarkerDown(marker: Marker) {}

    override fun onMarkerMoved(marker: Marker) {}

    /**
     * The location is reported on every release. Only a release with a changed position adds a
     * history entry and updates the model, so a tap without a drag reports the same location and
     * leaves the undo count unchanged.
     */
    override fun onMarkerUp(marker: Marker, positionChanged: Boolean) {
        this.poiLocationChangeListener?.onPoiLocationChanged(marker.getPosition())
        if (positionChanged) {
            mHistory.addToHistory(marker.getPosition())
            mMeasure.mMapModel.location = marker.getPosition()
            this.poiLocationChangeListener?.onHistoryChanged(
                mHistory.undoList.size,
                mHistory.redoList.size
            )
        }
    }

    /**
     * A selected marker gets the selected icon, anchored at its horizontal center and top edge. On
     * deselection the icon follows whether active equals 1, and the anchor follows whether the
     * measure itself is selected.
     */
    override fun onMarkerSelectionChanged(selectedMarker: Marker, selected: Boolean) {
        if (selected) {
            selectedMarker.setAnchor(0.5f, 0f)
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_selected))
        } else {
            selectedMarker.setIcon(if (mMeasure.active == 1) mMeasure.mMapModel.icon else mMeasure.mMapModel.iconInactive)
            if (mMeasure.isMeasureSelected)
                selectedMarker.setAnchor(mMeasure.anchorSelected)
            else
                selectedMarker.setAnchor(mMeasure.anchor)
        }
        this.poiLocationChangeListener?.onMarkerSelectionChange(selectedMarker, selected)
    }

    /**
     * A POI has a single location, so removal only logs an error and changes nothing.
     */
    override fun removePointAtIndex(pointToRemoveIndex: Int) {
        Log.e("MapPOIEditor", "Tried to remove point at index $pointToRemoveIndex on POI object. That's not how this works")
    }

    /**
     * The index is ignored. Only the model and listener are updated, so callers must move the map
     * marker themselves, as undo and redo do.
     */
    override fun movePoint(pointToMoveIndex: Int, newCoordinates: LatLng) {
        mMeasure.mMapModel.location = newCoordinates
        this.poiLocationChangeListener?.onPoiLocationChanged(newCoordinates)
    }

    override fun addPoint(coordinates: LatLng) {
        this.mMeasure.mMapModel.location = coordinates
        // The first add renders the marker by passing 1 to render. Later adds only reposition the
        // existing marker.
        if (mMeasure.poi == null) {
            mMeasure.render(mMap, 1)
        } else {
            mMeasure.poi?.setPosition(coordinates)
        }

        this.mHistory.addToHistory(coordinates)
        this.poiLocationChangeListener?.onPoiLocationChanged(coordinates)
        this.poiLocationChangeListener?.onHistoryChanged(
            mHistory.undoList.size,
            mHistory.redoList.size
        )
    }

    override fun startEditing() {
        mMeasure.mEditor = this
    }

    override fun endEditing() {
        mMarkerMovingFacade.deselectSelectedMarker()
        mMeasure.mEditor = null
    }

    override fun cancelEditing() {
        // adding the default coordinates back to the poi will create a new history entry
        val defaultCoordinates = this.mHistory.defaultState
        // With no default state nothing is restored, but the marker is still deselected and the
        // editor detached.
        if (defaultCoordinates != null) {
            addPoint(defaultCoordinates)
        }
        mMarkerMovingFacade.deselectSelectedMarker()
        // The counts are reported even when no history entry was added.
        this.poiLocationChangeListener?.onHistoryChanged(
            mHistory.undoList.size,
            mHistory.redoList.size
        )
        mMeasure.mEditor = null
    }

    /**
     * Restores the popped location through movePoint and moves the map marker as well, without
     * adding a history entry. The counts are reported again after that step.
     */
    override fun undo() {
        mHistory.undo()?.let { movePoint(0, it); mMeasure.poi?.setPosition(it) }
        this.poiLocationChangeListener?.onHistoryChanged(
            mHistory.undoList.size,
            mHistory.redoList.size
        )
    }

    /**
     * Mirrors undo: a null from redo leaves the location unchanged, but the counts are still
     * reported.
     */
    override fun redo() {
        mHistory.redo()?.let { movePoint(0, it); mMeasure.poi?.setPosition(it) }
        this.poiLocationChangeListener?.onHistoryChanged(
            mHistory.undoList.size,
            mHistory.redoList.size
        )
    }
}
