/*
 * Lets the user reshape a polyline measure on a Google map by dragging markers: one main marker
 * per vertex and one mid marker between each pair of consecutive vertices. The constructor wires
 * this editor to the MarkerMovingFacade, which then reports drags and selection changes back here.
 * Dragging a main marker rewrites its polyline point, while a dragged mid marker is promoted into
 * a new vertex with two fresh mid markers beside it. Every change goes through setPolylinePoints,
 * which updates both the polyline and the measure's model, and saveState pushes a copy of the
 * points into the shared history that undo, redo and cancelEditing read from. startEditing must
 * run first: it hides the polyline, builds the markers and records the starting points.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.R
import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.aldeto.libraries.map.utils.RenderingHelper
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.SphericalUtil.computeDistanceBetween
import android.util.Log
import com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource

/**
 * Index i of mMidMarkers sits between mLineMarkers[i] and mLineMarkers[i+1], so n main markers
 * pair with n-1 mid markers; the index arithmetic below depends on that pairing.
 */
open class MapPolylineEditor :
    BaseMapMeasureEditor<PolylineMeasure, List<LatLng>>,
    MarkerMovingFacade.OnMarkerMovedListener,
    MarkerMovingFacade.OnMarkerSelectedListener {

    constructor(measure: PolylineMeasure, map: GoogleMap, markerMovingFacade: MarkerMovingFacade)
            : super(measure, map, markerMovingFacade) {
        // From construction onward, before startEditing, the facade reports moves and selection
        // changes to this editor.
        markerMovingFacade.onMarkerMovedListener = this
        markerMovingFacade.onMarkerSelectedListener = this
    }
    /**
     * Stored as the marker tag. Code compares only its type string, so a new instance with the
     * same type works as well as the original.
     */
    class CollectionTag(val type: String)

    /**
     * Callbacks for the host UI. Every call is behind a null check, so leaving actionsListener
     * unset only silences them.
     */
    interface OnEditorActionsListener {
        fun onShapeChanged()
        fun onMarkerMoved(marker: Marker, mainMarker: Boolean, collectionIndex: Int)

        fun onMarkerSelectionChange(marker: Marker, mainMarker: Boolean, selected: Boolean)
        fun onHistoryChanged(undoCount: Int, redoCount: Int)
    }

    /**
     * Vertex markers in polyline order; index i here is point i of the polyline.
     */
    var mLineMarkers: MutableList<Marker> = mutableListOf()
    /**
     * Mid markers; entry i lies at the midpoint of line markers i and i+1.
     */
    var mMidMarkers: MutableList<Marker> = mutableListOf()
    var mCalculationsHelper = CalculationsHelper()
    var mRenderingHelper = RenderingHelper()
    var actionsListener: OnEditorActionsListener? = null


    override fun startEditing() {
        removeAllEditorMarkers()
        renderEditorMarkers()

        // Markers are rendered before saving, and saveState reads the points from the polyline,
        // not from the markers.
        saveState()

        // While editing, the markers stand in for the polyline, and mEditor lets the measure reach
        // this editor.
        mMeasure.mPolyline?.isVisible = false
        mMeasure.mEditor = this

        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    /**
     * Keeps the current points and only tears down the markers, unlike cancelEditing, which first
     * restores the history's default state.
     */
    override fun endEditing() {
        removeAllEditorMarkers()
        mMeasure.mPolyline?.isVisible = true
        mMeasure.mEditor = null
    }

    override fun cancelEditing() {

        // The default state is copied into a new ArrayList so that the polyline and the model do
        // not hold the history's own list. When it is null, the current points stay.
        mHistory.defaultState?.let { setPolylinePoints(ArrayList(it)) }
        removeAllEditorMarkers()
        mMeasure.mPolyline?.isVisible = true
        mMeasure.mEditor = null

    }

    /**
     * Mid markers come before line markers, and a new list is built on each call, so changing the
     * result leaves the editor's collections alone.
     */
    override fun getMarkers(): MutableList<Marker> {
        val markers = mutableListOf<Marker>()
        markers.addAll(mMidMarkers)
        markers.addAll(mLineMarkers)
        return markers
    }


    /**
     * The model keeps a reference to dataSet itself, so later changes to that list show up in the
     * model.
     */
    open fun setPolylinePoints(dataSet: MutableList<LatLng>) {
        mMeasure.mPolyline?.setPoints(dataSet)

        // The cast throws ClassCastException if the measure's model is not a
        // PolylineModelInterface.
        val mapModel = mMeasure.mMapModel as PolylineModelInterface
        mapModel.polylineCoordinates = dataSet
    }

    open fun getPolylinePoints(): MutableList<LatLng> {
       // Polyline.getPoints returns a snapshot copy, so callers edit it and hand it back through
       // setPolylinePoints. The !! throws when no polyline has been rendered.
       return mMeasure.mPolyline!!.points
    }

    override fun undo() {
        (mHistory.undo() as List<LatLng>?)?.let { setPolylinePoints(ArrayList(it)) }
        // Markers are rebuilt from scratch because the restored points may differ in number from
        // the markers on screen.
        invalidateEditorMarkers()
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    override fun redo() {
        (mHistory.redo() as List<LatLng>?)?.let { setPolylinePoints(ArrayList(it)) }
        invalidateEditorMarkers()
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    open fun saveState() {
        // With no polyline, an empty list is recorded.
        val polylinePoints: ArrayList<LatLng> = mMeasure.mPolyline?.getPoints()?.let { ArrayList(it) } ?: arrayListOf()
        mHistory.addToHistory(polylinePoints)
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    open fun removeAllEditorMarkers() {
        // Deselection runs first, while the selected marker is still on the map.
        mMarkerMovingFacade.deselectSelectedMarker()
        mRenderingHelper.removeCollectionEditMarkers(mLineMarkers)
        mRenderingHelper.removeCollectionEditMarkers(mMidMarkers)
    }

    open fun invalidateEditorMarkers() {
        removeAllEditorMarkers()
        renderEditorMarkers()
    }


    /**
     * Clearing only drops the references. The old map markers are removed earlier, by
     * removeAllEditorMarkers in startEditing and invalidateEditorMarkers.
     */
    open fun renderEditorMarkers() {
        mLineMarkers.clear()
        mMidMarkers.clear()

        val polylinePoints = mMeasure.mPolyline?.getPoints()
        if (polylinePoints != null){
            renderShapePoints(
                points = polylinePoints,
                tag = CollectionTag(MAIN_MARKERS),
                tagMid = CollectionTag(MID_MARKERS)
            )
        }

    }

    /**
     * Example: points A, B, C give three main markers and mid markers at the midpoints of AB and
     * BC. A single point gives no mid marker, and an empty list gives nothing.
     */
    open fun renderShapePoints(
            points: List<LatLng>,
            tag: CollectionTag,
            tagMid: CollectionTag
    ) {

        points.forEachIndexed { firstPointIndex , firstLatLng ->
            val firstMarker = mMap.addMarker(mRenderingHelper.getMarkerOptions(firstLatLng, false) )
            firstMarker.tag = tag
            mLineMarkers.add(firstMarker)

            val secondIndex = firstPointIndex + 1
            // The last point has no successor, so it gets no mid marker.
            val secondLatLng = if (secondIndex < points.size) points[secondIndex] else null
            if(secondLatLng != null){
                val midLatLng = mCalculationsHelper.calculateMidPoint(firstLatLng, secondLatLng)
                val midMarker = mMap.addMarker(mRenderingHelper.getMarkerOptions(midLatLng,  true) )
                midMarker.tag = tagMid
                mMidMarkers.add(midMarker)
            }

        }
    }

    /**
     * A tap first clears any selection. Only a tap with nothing selected appends a vertex at the
     * end of the line.
     */
    open fun onMapClicked(coordinates: LatLng) {
        if (mMarkerMovingFacade.isMarkerSelected()) {
            mMarkerMovingFacade.deselectSelectedMarker()
        } else {
            addPoint(coordinates)
        }
    }

    override fun movePoint(index: Int, newCoordinates: LatLng) {
    }

    open fun onCameraIdle() {
    }

    /**
     * index is the position among the main markers, but the method also needs a selected main
     * marker, which it deselects. Selection then moves to the neighbour computed below.
     */
    override fun removePointAtIndex(index: Int) {
        val selectedMarker = mMarkerMovingFacade.selectedMarker ?: return
        val selectedTag = selectedMarker.tag as CollectionTag
        if (selectedTag.type == MID_MARKERS) return

        val mainMarkerCollection = getCollectionByTag(selectedTag)!!
        val midMarkerCollection = getCollectionByTag(CollectionTag(MID_MARKERS))!!


        // Neighbouring main markers of the removed point, kept inside the collection bounds
        val nextMarkerIndex = if (mainMarkerCollection.size > 1) {
            if (index + 1 < mainMarkerCollection.size) index + 1
            else if (mainMarkerCollection.size - 2 > 0) mainMarkerCollection.size - 2
            else 0
        } else null
        // Example with 4 main markers. Removing index 1 gives next 2 and previous 0, so mid 0 is
        // moved between markers 0 and 2 and mid 1 is dropped. Removing index 3 gives next 2 and
        // previous 2, so no mid is moved and the last mid is dropped.
        val previousMarkerIndex = if (mainMarkerCollection.size > 1) {
            if (index - 1 > 0) index - 1 else 0
        } else null

        val nextMarker = if (nextMarkerIndex != null) mainMarkerCollection[nextMarkerIndex] else null
        val previousMarker = if (previousMarkerIndex != null) mainMarkerCollection[previousMarkerIndex] else null


        // Deselecting before removal lets the selection callback see a marker that still exists.
        mMarkerMovingFacade.onMarkerSelectionForce(selectedMarker, false)
        mainMarkerCollection.removeAt(index).hideAndRemove()

        if (nextMarkerIndex != null && nextMarker != null && previousMarkerIndex != null && previousMarker != null && previousMarkerIndex < nextMarkerIndex) {
            val newMidCoordinates = mCalculationsHelper.calculateMidPoint(previousMarker.position, nextMarker.position)
            midMarkerCollection.getOrNull(previousMarkerIndex)?.position = newMidCoordinates
        }

        if(index<midMarkerCollection.size){
            midMarkerCollection.removeAt(index).hideAndRemove()
        } else if (midMarkerCollection.size > 0){
            midMarkerCollection.removeAt(midMarkerCollection.size-1).hideAndRemove()
        }



        // Polyline points share indices with the main markers, so the same index removes the
        // matching point.
        val polyLinePoints = getPolylinePoints()
        if (polyLinePoints.size > 0) {
            polyLinePoints.removeAt(index)
            setPolylinePoints(polyLinePoints)
        }


        // One remaining vertex has no segment, so any mid markers left are removed.
        if(mainMarkerCollection.size < 2){
            mRenderingHelper.removeCollectionEditMarkers(midMarkerCollection)
            midMarkerCollection.clear()
        }

        // The history entry is recorded before the neighbour is selected, so the selection change
        // does not come before the save.
        saveState()
        if (nextMarker != null) {
            mMarkerMovingFacade.onMarkerSelectionForce(nextMarker, true)
        }

    }

    open fun removeSelectedPoint(){
        val selectedMarker = mMarkerMovingFacade.selectedMarker ?: return
        val selectedTag = selectedMarker.tag as CollectionTag
        if (selectedTag.type == MID_MARKERS) return

        val markerIndex = getCollectionByTag(selectedTag)!!.indexOf(selectedMarker)
        // The selected marker is mapped back to its index among the main markers, and that index
        // drives the removal.
        removePointAtIndex(markerIndex)
    }


    open fun getSelectedMarkerLocation(): LatLng? {
        return mMarkerMovingFacade.selectedMarker?.position
    }

    /**
     * computeDistanceBetween returns metres, so moves under a millimetre are ignored and record no
     * history.
     */
    open fun moveSelectedMarkerToLocation(destination: LatLng) {
        val selectedMarker = mMarkerMovingFacade.selectedMarker ?: return
        val oldLocation = selectedMarker.position

        val distance = computeDistanceBetween(oldLocation, destination)

        if (distance > 0.001) {
            selectedMarker.position = destination
            // Replays a drag: for a mid marker, onMarkerMoved promotes it to a vertex, and
            // onMarkerUp then sees the main tag, refreshes the neighbouring midpoints and saves.
            onMarkerMoved(selectedMarker)
            onMarkerUp(selectedMarker, true)
        }
    }

    /**
     * Promotes the selected mid marker to a vertex where it stands, using the same path as a drag
     * followed by release.
     */
    open fun convertSelectedMidMarkerToMainMarker() {
        val selectedMarker = mMarkerMovingFacade.selectedMarker ?: return
        val selectedTag = selectedMarker.tag as CollectionTag
        if (selectedTag.type == MAIN_MARKERS) return


        val markerIndex = getCollectionByTag(selectedTag)!!.indexOf(selectedMarker)
        onMidPointMoved(markerIndex, selectedMarker, selectedTag)
        onMarkerUp(selectedMarker, true)


    }

    /**
     * Stepping forward alternates main i, mid i, main i+1. At the ends getMarkerByIndex returns
     * null and the selection stays as it is.
     */
    open fun selectNextMarker(){
        val selectedMarker = mMarkerMovingFacade.selectedMarker ?: return
        val selectedTag = selectedMarker.tag as CollectionTag
        val selectedTagCollection = getCollectionByTag(selectedTag)!!

        if (selectedTag.type == MAIN_MARKERS){
            val midTag = CollectionTag(MID_MARKERS)
            val midTagCollection = getCollectionByTag(midTag)!!

            val selectedIndex = selectedTagCollection.indexOf(selectedMarker)
            getMarkerByIndex(selectedIndex, midTagCollection)?.let {mMarkerMovingFacade.onMarkerSelectionForce(it, true) }
        } else {
            val mainTag = CollectionTag(MAIN_MARKERS)
            val mainTagCollection = getCollectionByTag(mainTag)!!

            val selectedIndex = selectedTagCollection.indexOf(selectedMarker) + 1
            getMarkerByIndex(selectedIndex, mainTagCollection)?.let {mMarkerMovingFacade.onMarkerSelectionForce(it, true) }
        }

    }

    /**
     * Stepping backward mirrors this order: main i goes to mid i-1, and mid i goes to main i.
     */
    open fun selectPreviousMarker(){
        val selectedMarker = mMarkerMovingFacade.selectedMarker ?: return
        val selectedTag = selectedMarker.tag as CollectionTag
        val selectedTagCollection = getCollectionByTag(selectedTag)!!

        if (selectedTag.type == MAIN_MARKERS){
            val midTag = CollectionTag(MID_MARKERS)
            val midTagCollection = getCollectionByTag(midTag)!!

            val selectedIndex = selectedTagCollection.indexOf(selectedMarker) -1
            getMarkerByIndex(selectedIndex, midTagCollection)?.let {mMarkerMovingFacade.onMarkerSelectionForce(it, true) }
        } else {
            val mainTag = CollectionTag(MAIN_MARKERS)
            val mainTagCollection = getCollectionByTag(mainTag)!!

            val selectedIndex = selectedTagCollection.indexOf(selectedMarker)
            getMarkerByIndex(selectedIndex, mainTagCollection)?.let {mMarkerMovingFacade.onMarkerSelectionForce(it, true) }
        }

    }


    override fun addPoint(coordinates: LatLng) {
        (mMeasure.mMapModel as PolylineModelInterface).polylineCoordinates.add(coordinates)

        // For the first point there is no segment yet. The measure is rendered, then hidden at
        // once, and a single main marker is made by hand with no mid marker.
        if (!mMeasure.isRendered()) {
            mMeasure.render(mMap, 1)
            mMeasure.mPolyline?.isVisible = false

            mLineMarkers.add(
                mMap.addMarker(mRenderingHelper.getMarkerOptions(coordinates, false))
                    .also { marker ->
                        marker.tag = CollectionTag(MAIN_MARKERS)
                    }
            )

        } else {
            // The point is appended to the polyline's copy and written back, which also replaces
            // the model's list. The markers are then rebuilt so the new last segment gets its mid
            // marker.
            val polylinePoints = getPolylinePoints()
            polylinePoints.add(coordinates)


            setPolylinePoints(polylinePoints)
            invalidateEditorMarkers()
        }

        saveState()
        actionsListener?.onShapeChanged()
    }

    override fun onMarkerMoved(marker: Marker) {
        // The tag is read before the handlers run. For a mid marker being promoted, the listener
        // still gets mainMarker false and its former mid index, and later drag events take the
        // main branch.
        val tag = marker.tag as CollectionTag
        val markerCollection = getCollectionByTag(tag)!!
        val index = markerCollection.indexOf(marker)
        // Markers not found in their collection are ignored.
        if (index < 0) return

        if (tag.type == MAIN_MARKERS) {
            onMainPointMoved(index, marker)
        }

        if (tag.type == MID_MARKERS) {
            onMidPointMoved(index, marker, tag)
        }

        actionsListener?.onMarkerMoved(marker, tag.type == MAIN_MARKERS, index)
        actionsListener?.onShapeChanged()
    }

    /**
     * Only the point is rewritten here. The neighbouring mid markers were hidden by onMarkerDown
     * and are refreshed in onMarkerUp.
     */
    open fun onMainPointMoved(index: Int, marker: Marker) {
        val polylinePoints = getPolylinePoints()
        polylinePoints[index] = marker.getPosition()
        setPolylinePoints(polylinePoints)
    }

    /**
     * Example: mid 1 lies between main 1 and main 2. It is removed from the mids and inserted as
     * main 2. The call with next inserts mid(new, old main 2) at mid index 1, then the call with
     * previous inserts mid(main 1, new) at index 1, pushing the first one to index 2. That order
     * keeps the pairing.
     */
    open fun onMidPointMoved(index: Int, marker: Marker, tag: CollectionTag) {
        marker.tag = CollectionTag(MAIN_MARKERS)
        mMidMarkers.removeAt(index)

        val indexPrevMarker = index
        val indexNextMarker = index + 1
        val previousMarker = getMarkerByIndex(indexPrevMarker, mLineMarkers)
        val nextMarker = getMarkerByIndex(indexNextMarker, mLineMarkers)

        mLineMarkers.add(indexNextMarker, marker)

        if (nextMarker != null) {
            addMidMarker(marker, nextMarker, index, tag)
        }

        if (previousMarker != null) {
            addMidMarker(marker, previousMarker, index, tag)
        }

        val polylinePoints = getPolylinePoints()
        polylinePoints.add(indexNextMarker, marker.position)
        setPolylinePoints(ArrayList(polylinePoints))

        // With its main tag and new index, the marker now hides the two new mid markers beside it
        // for the rest of the drag.
        onMarkerDown(marker)
        onMainPointMoved(indexNextMarker, marker)

        actionsListener?.onMarkerSelectionChange(marker, true, true)
    }

    /**
     * An index past the end appends, so a new mid after the last vertex needs no special case.
     */
    open fun addMidMarker(marker: Marker, otherMarker: Marker, index: Int, midMarkerTag: CollectionTag){
        val midPoint = mCalculationsHelper.calculateMidPoint(marker.position, otherMarker.position)
        val midMarkerOptions = mRenderingHelper.getMarkerOptions(midPoint, true)
        val midMarker =  mMap.addMarker(midMarkerOptions)
        midMarker.tag = midMarkerTag

        if (index < mMidMarkers.size) {
            mMidMarkers.add(index, midMarker)
        } else {
            mMidMarkers.add(midMarker)
        }

    }

    /**
     * Returns the live lists, not copies. An unknown type logs and returns null, so callers that
     * use !! throw.
     */
    open fun getCollectionByTag(tag: CollectionTag): MutableList<Marker>? {
        if (tag.type == MAIN_MARKERS) return mLineMarkers
        if (tag.type == MID_MARKERS) return mMidMarkers

        Log.e("MapPolylineEditor", "collection with tag ${tag.type} doesn't exist")
        return null
    }

    /**
     * Out-of-range and negative indices give null, which lets callers pass index-1 or index+1
     * without checks.
     */
    open fun getMarkerByIndex(index: Int, markers: MutableList<Marker>): Marker? {
        if (index in markers.indices) {
            return markers[index]
        }
        return null
    }

    /**
     * At the start of a drag on main marker i, mid markers i and i-1 are hidden, because their
     * positions go stale as the vertex moves.
     */
    override fun onMarkerDown(marker: Marker) {
        val tag = marker.tag as CollectionTag
        val indexS = getCollectionByTag(tag)!!.indexOf(marker)

        if ((tag.type == MAIN_MARKERS) && (indexS >= 0)) {
            val list = getCollectionByTag(CollectionTag(MID_MARKERS))!!
            if (list.isNotEmpty()) {
                getMarkerByIndex(indexS, list)?.isVisible = false
                getMarkerByIndex(indexS - 1, list)?.isVisible = false
            }
        }
    }

    /**
     * Only main markers are handled, since a dragged mid marker has already become a main one.
     * With positionChanged false, no history entry is recorded.
     */
    override fun onMarkerUp(marker: Marker, positionChanged: Boolean) {
        val tag = marker.tag as CollectionTag
        val markerCollection = getCollectionByTag(tag)!!
        val index = markerCollection.indexOf(marker)

        if ((tag.type == MAIN_MARKERS) && (index >= 0)) {
            updateMiddlePoints(index, markerCollection, getCollectionByTag(CollectionTag(MID_MARKERS))!!)

            if (positionChanged) {
                saveState()
            }
        }
    }

    /**
     * Mid i is recomputed from main i and i+1, and mid i-1 from main i-1 and i, and both are shown
     * again. For example, releasing main 2 refreshes mids 2 and 1.
     */
    open fun updateMiddlePoints(mainIndex: Int, mainCollection: MutableList<Marker>, middlPtCollection: MutableList<Marker>) {
        if (middlPtCollection.isEmpty()) return

        val mainMarker = mainCollection[mainIndex]
        val mainPrevMarker = getMarkerByIndex(mainIndex + 1, mainCollection)
        val mainNextMarker = getMarkerByIndex(mainIndex - 1, mainCollection)

        if (mainPrevMarker != null) {
            val midCollectionMarker = getMarkerByIndex(mainIndex, middlPtCollection)
            midCollectionMarker?.let {
                it.position = mCalculationsHelper.calculateMidPoint(mainMarker.position, mainPrevMarker.position)
                it.isVisible = true
            }
        }
        if (mainNextMarker != null) {
            val midCollectionMarker = getMarkerByIndex(mainIndex - 1, middlPtCollection)
            midCollectionMarker?.let {
                it.position = mCalculationsHelper.calculateMidPoint(mainMarker.position, mainNextMarker.position)
                it.isVisible = true
            }
        }
    }

    override fun onMarkerSelectionChanged(marker: Marker, selected: Boolean) {

        // Markers without a tag are ignored.
        marker.tag?.let {
            val tag = it as CollectionTag

            if (selected) {
                // A selected marker is anchored at its top centre. Deselection restores the centre
                // anchor with the icon for its type.
                marker.setAnchor(0.5f, 0.0f)
                marker.setIcon(fromResource(R.drawable.marker_selected))
            } else {
                when(tag.type){
                    MAIN_MARKERS -> marker.setIcon(fromResource(R.drawable.marker))
                    MID_MARKERS -> marker.setIcon(fromResource(R.drawable.marker_mid))
                    else -> {
                        Log.e("MapPolylineEditor", "SHIT")
                        // For an unknown type, the method returns before the icon is reset and
                        // before the listener is told.
                        return
                    }
                }
                marker.setAnchor(0.5f, 0.5f)
            }

            actionsListener?.onMarkerSelectionChange(marker, tag.type == MAIN_MARKERS, selected)
        }


    }

    companion object {
        /**
         * Compared only with CollectionTag.type, so the two values just need to differ.
         */
        const val MAIN_MARKERS = "MAIN_MARKERS"
        const val MID_MARKERS = " MID_MARKERS"

    }


}
