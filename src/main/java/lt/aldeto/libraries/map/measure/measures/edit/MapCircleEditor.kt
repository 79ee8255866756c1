/*
 * Lets the user place and adjust a single circle on a Google map through two markers: a center
 * marker and a border marker, whose distance from the center is the radius and whose bearing is
 * kept in borderMarkerAngle. Gestures reach the editor through the moving facade's callbacks, and
 * the setters follow the same path: update the measure's map model, move the dependent marker,
 * call invalidateCircle to sync the drawn circle, then saveState to push a history item. Undo,
 * redo and cancel restore center and radius from history items and then rebuild the markers.
 * startEditing records the default history state and registers this editor on the measure;
 * endEditing and cancelEditing unregister it.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.R
import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.measures.CircleMeasure
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.measure.measures.edit.history.CircleHistoryItem
import lt.aldeto.libraries.map.utils.RenderingHelper
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.GoogleMap

/**
 * Handles circle editing on map.
 */
class MapCircleEditor(
    circleMeasure: CircleMeasure,
    googleMap: GoogleMap,
    markerMovingFacade: MarkerMovingFacade
) : BaseMapMeasureEditor<CircleMeasure, CircleHistoryItem>(
    circleMeasure,
    googleMap,
    markerMovingFacade
), MarkerMovingFacade.OnMarkerMovedListener, MarkerMovingFacade.OnMarkerSelectedListener {

    companion object {
        const val CIRCLE_DEFAULT_SCREEN_BOUNDS_SIZE_RATIO = 0.2

        /**
         * Takes half the diagonal of the visible region and scales it by the ratio; for a 10,000 m
         * diagonal that is 5,000 m × 0.2 = 1,000 m.
         */
        fun getDefaultRadius(map: GoogleMap): Double {
            return (map.getProjection().getVisibleRegion().latLngBounds.let { bounds ->
                SphericalUtil.computeDistanceBetween(bounds.northeast, bounds.southwest)
            } / 2) * CIRCLE_DEFAULT_SCREEN_BOUNDS_SIZE_RATIO
        }
    }

    var mRenderingHelper = RenderingHelper()

    /**
     * When set, addPoint uses this instead of the radius derived from the current map view.
     */
    var defaultRadius: Double? = null

    var centerMarker: Marker? = null

    var borderMarker: Marker? = null
    /**
     * Updated whenever the border marker is dragged, so later center moves and radius changes keep
     * the border marker on the same bearing; the starting value 90 puts it due east.
     */
    var borderMarkerAngle = 90.0 // In degrees to the right from north.

    var actionsListener: OnEditorActionsListener? = null

    interface OnEditorActionsListener {
        fun onHistoryChanged(undoCount: Int, redoCount: Int)
        fun onMarkerSelectionChange(marker: Marker, selected: Boolean)
        /**
         * Center and radius may be null; addPoint reports the new center before any radius has
         * been set.
         */
        fun onShapeChanged(center: LatLng?, radius: Double?)
    }

    /**
     * From here on, drags and selection changes of the facade's markers are routed to this editor.
     */
    init {
        markerMovingFacade.onMarkerMovedListener = this
        markerMovingFacade.onMarkerSelectedListener = this
    }

    /**
     * Point-index edits have no effect here; the circle changes only through its two markers and
     * the setters below.
     */
    override fun movePoint(index: Int, newCoordinates: LatLng) {
    }

    override fun removePointAtIndex(index: Int) {}

    /**
     * Only the first map tap creates the circle; later taps either deselect a marker or are
     * ignored.
     */
    override fun addPoint(coordinates: LatLng) {
        // When using external marker controls instead of on-map marker movement,
        // we still might need to click the map with a marker selected, as touches on the map
        // are deselecting the marker.
        if (mMarkerMovingFacade.isMarkerSelected()) {
            mMarkerMovingFacade.deselectSelectedMarker()
            // Don't interpret this as an attempt to move the circle to that location.
            return
        }
        if (centerMarker != null) {
            // We support only one circle, but its radius and position might be adjusted multiple times.
            return
        }

        mMeasure.mMapModel.centerCoordinates = coordinates

        centerMarker = mMap.addMarker(mRenderingHelper.getMarkerOptions(coordinates, false))
        actionsListener?.onShapeChanged(
            mMeasure.mMapModel.centerCoordinates, mMeasure.mMapModel.radius
        )

        // The border marker is placed at this distance along borderMarkerAngle, and the radius is
        // then measured back from the two marker positions.
        val initialRadius = defaultRadius ?: getDefaultRadius(mMap)
        var borderCoordinates = SphericalUtil.computeOffset(
            mMeasure.mMapModel.centerCoordinates!!,
            initialRadius, borderMarkerAngle
        )
        mMeasure.mMapModel.radius = SphericalUtil.computeDistanceBetween(
            centerMarker!!.getPosition(), borderCoordinates
        )

        borderMarker = mMap.addMarker(mRenderingHelper.getMarkerOptions(borderCoordinates, false))
        actionsListener?.onShapeChanged(
            mMeasure.mMapModel.centerCoordinates, mMeasure.mMapModel.radius
        )

        // The circle is drawn before the state is saved, so creating the circle becomes an
        // undoable history entry.
        invalidateCircle()
        saveState()
    }

    /**
     * Returns zero, one or two markers, with the center marker first.
     */
    override fun getMarkers(): List<Marker> {
        val list = mutableListOf<Marker>()
        if (centerMarker != null) {
            list.add( centerMarker!!)
        }
        if (borderMarker != null) {
            list.add(borderMarker!!)
        }
        return list
    }

    /**
     * Dragging the center moves the whole circle and keeps radius and bearing; dragging the border
     * changes radius and bearing together. A border dragged 500 m due south of the center gives an
     * angle of 180 and a radius of 500.
     */
    override fun onMarkerMoved(marker: Marker) {
        if (marker == centerMarker) {
            mMeasure.mMapModel.centerCoordinates = marker.getPosition()
            borderMarker?.let {
                it.setPosition(SphericalUtil.computeOffset(mMeasure.mMapModel.centerCoordinates!!, mMeasure.mMapModel.radius!!, borderMarkerAngle))
            }

            actionsListener?.onShapeChanged(
                mMeasure.mMapModel.centerCoordinates, mMeasure.mMapModel.radius
            )
        }

        if (marker == borderMarker) {
            borderMarkerAngle = SphericalUtil.computeHeading(
                centerMarker!!.getPosition(), marker.getPosition()
            )
            if (centerMarker != null) {
                mMeasure.mMapModel.radius = SphericalUtil.computeDistanceBetween(
                    centerMarker!!.getPosition(), marker.getPosition()
                )
            }

            actionsListener?.onShapeChanged(
                mMeasure.mMapModel.centerCoordinates, mMeasure.mMapModel.radius
            )
        }

        // Runs for every moved marker, so the drawn circle follows the drag while it is in
        // progress.
        invalidateCircle()
    }

    /**
     * The fill is hidden for the length of a drag and shown again when the marker is released.
     */
    override fun onMarkerDown(marker: Marker) {
        mMeasure.hideFill()
    }

    override fun onMarkerUp(marker: Marker, positionChanged: Boolean) {
        mMeasure.showFill()

        // A history entry is added only when the marker really moved, so a press without a drag
        // leaves the history unchanged.
        if (positionChanged) {
            saveState()

            actionsListener?.onShapeChanged(
                mMeasure.mMapModel.centerCoordinates, mMeasure.mMapModel.radius
            )
        }
    }

    /**
     * Has three outcomes: remove the circle when the center is missing or the radius is null or
     * not positive (null counts as 0.0), render it the first time, or update center and radius of
     * the existing circle.
     */
    fun invalidateCircle() {
        // After marker move, we need to update circle. Lets have separate method to
        // easily find code that updates circle.
        if (mMeasure.mMapModel.centerCoordinates == null || (mMeasure.mMapModel.radius ?: 0.0) <= 0) {
            // N.B. Circle cannot accept null or non-positive radius.
            mMeasure.removeFromMap()
        } else if (!mMeasure.isRendered()) {
            // The measure hasn't been rendered yet (we have center and border markers but no fill yet).
            // Let's render it!
            mMeasure.render(mMap, 1)
        } else {
            mMeasure.mCircle?.let { it2->
                val center = mMeasure.mMapModel.centerCoordinates!!
                // set the circle center
                it2.center = center
            }
            mMeasure.mCircle?.let { it2->
                val radius = mMeasure.mMapModel.radius!!
                // set the circle radius
                it2.radius = radius
            }
        }
    }

    /**
     * A selected marker is anchored at the top-centre of its icon, so the icon hangs below the
     * point; an unselected one is centred on it.
     */
    override fun onMarkerSelectionChanged(marker: Marker, selected: Boolean) {
        if (selected) {
            marker.setAnchor(0.5f, 0.0f)
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_selected))
        } else {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
            marker.setAnchor(0.5f, 0.5f)
        }

        actionsListener?.onMarkerSelectionChange(marker, selected)
    }

    /**
     * Null when no marker is selected.
     */
    fun getSelectedMarkerLocation(): LatLng? {
        return mMarkerMovingFacade.selectedMarker?.getPosition()
    }

    /**
     * Replays a drag as a move followed by a release, so the circle, the history and the listener
     * update just as they do for a gesture.
     */
    fun moveSelectedMarkerToLocation(destination: LatLng) {
        val marker = mMarkerMovingFacade.selectedMarker
        marker?.let {
            // SphericalUtil distances are in metres, so moves of a millimetre or less are ignored
            // and add no history entry.
            if (SphericalUtil.computeDistanceBetween(it.getPosition(), destination) > 0.001) {
                it.setPosition(destination)
                onMarkerMoved(it)
                onMarkerUp(it, true)
            }
        }
    }

    /**
     * The current center and radius become both the default state, which cancelEditing returns to,
     * and the current state.
     */
    override fun startEditing() {
        renderEditingMarkers()
        val item = CircleHistoryItem(
            coordinates = mMeasure.mMapModel.centerCoordinates,
            radius = mMeasure.mMapModel.radius
        )
        mHistory.defaultState = item
        mHistory.currentState = item

        invalidateCircle()

        actionsListener?.onHistoryChanged(
            mHistory.undoList.size,
            mHistory.redoList.size
        )

        mMeasure.mEditor = this
    }

    /**
     * Adds markers without removing existing ones; undo, redo and cancelEditing call clearMarkers
     * first. The border marker is created only when a radius exists.
     */
    fun renderEditingMarkers() {
        mMeasure.mMapModel.centerCoordinates?.let { it2 ->
            centerMarker = mMap.addMarker(mRenderingHelper.getMarkerOptions(it2, false))

            mMeasure.mMapModel.radius?.let { it3 ->
              var borderCoordinates =   SphericalUtil.computeOffset(
                    mMeasure.mMapModel.centerCoordinates!!,
                    it3,
                    borderMarkerAngle
                )
                borderMarker = mMap.addMarker(mRenderingHelper.getMarkerOptions(borderCoordinates, false))
            }
        }
        invalidateCircle()
    }

    /**
     * Removes the markers but leaves the circle and its model values as they are.
     */
    override fun endEditing() {
        clearMarkers()
        mMeasure.mEditor = null
    }

    /**
     * Restores the state recorded by startEditing, rebuilds the markers, then clears them again,
     * so editing ends with no markers on the map.
     */
    override fun cancelEditing() {
        (mHistory.defaultState as? CircleHistoryItem)?.let { circleHistoryItem ->
            mMeasure.mMapModel.centerCoordinates = circleHistoryItem.coordinates
            mMeasure.mMapModel.radius = circleHistoryItem.radius
            invalidateCircle()
            clearMarkers()
            renderEditingMarkers()
            actionsListener?.onShapeChanged(
                mMeasure.mMapModel.centerCoordinates, mMeasure.mMapModel.radius
            )
        }

        clearMarkers()
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)

        mMeasure.mEditor = null
    }

    /**
     * Each marker reference is set to null so later null checks treat it as gone.
     */
    fun clearMarkers() {
        centerMarker?.let { it.hideAndRemove() }
        centerMarker = null

        borderMarker?.let { it.hideAndRemove() }
        borderMarker = null
    }

    /**
     * Without an existing center this goes through addPoint, which creates the circle with the
     * default radius, or only deselects when a marker is selected.
     */
    fun setCenterCoordinates(coordinates: LatLng) {
        if (mMeasure.mMapModel.centerCoordinates != null) {
            mMeasure.mMapModel.centerCoordinates = coordinates
            centerMarker?.setPosition(coordinates)
            borderMarker?.let { marker ->
                mMeasure.mMapModel.radius?.let { radius ->
                    marker.setPosition(SphericalUtil.computeOffset(coordinates, radius, borderMarkerAngle))
                }
            }
            invalidateCircle()
            saveState()

            actionsListener?.onShapeChanged(
                mMeasure.mMapModel.centerCoordinates, mMeasure.mMapModel.radius
            )
        } else {
            addPoint(coordinates)
        }
    }

    /**
     * The value is not checked here; a radius of zero or less makes invalidateCircle remove the
     * drawn circle. The border marker moves along its current bearing.
     */
    fun setRadius(radius: Double) {
        mMeasure.mMapModel.radius = radius
        if (borderMarker != null) {
            borderMarker!!.setPosition(
                SphericalUtil.computeOffset(
                    mMeasure.mMapModel.centerCoordinates!!, mMeasure.mMapModel.radius!!, borderMarkerAngle
                )
            )
        }
        invalidateCircle()
        saveState()

        actionsListener?.onShapeChanged(mMeasure.mMapModel.centerCoordinates, radius)
    }

    /**
     * If the history yields no circle item, nothing is restored, but the undo and redo counts are
     * still reported.
     */
    override fun undo() {
        // When using external move controls instead of on-map marker movement,
        // then the marker might be selected. Let's deselect it (without deleting its values).
        mMarkerMovingFacade.deselectSelectedMarker()

        (mHistory.undo() as? CircleHistoryItem)?.let { circleHistoryItem ->
            mMeasure.mMapModel.centerCoordinates = circleHistoryItem.coordinates
            mMeasure.mMapModel.radius = circleHistoryItem.radius
            invalidateCircle()
            clearMarkers()
            renderEditingMarkers()
            actionsListener?.onShapeChanged(
                mMeasure.mMapModel.centerCoordinates, mMeasure.mMapModel.radius
            )
        }
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    override fun redo() {
        mMarkerMovingFacade.deselectSelectedMarker()

        (mHistory.redo() as? CircleHistoryItem)?.let { circleHistoryItem ->
            mMeasure.mMapModel.centerCoordinates = circleHistoryItem.coordinates
            mMeasure.mMapModel.radius = circleHistoryItem.radius
            invalidateCircle()
            clearMarkers()
            renderEditingMarkers()
            actionsListener?.onShapeChanged(
                mMeasure.mMapModel.centerCoordinates, mMeasure.mMapModel.radius
            )
        }
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    /**
     * Snapshots the current center and radius and reports the new undo and redo counts.
     */
    fun saveState() {
        val item = CircleHistoryItem(
            coordinates = mMeasure.mMapModel.centerCoordinates,
            radius = mMeasure.mMapModel.radius
        )
        mHistory.addToHistory(item)
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

}
