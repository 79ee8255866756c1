/*
 * Edits a polyline measure on a Google map through markers: one main marker per vertex, one mid
 * marker at the middle of each segment, and one distance label per segment. The three marker lists
 * share an index rule: segment i runs from main marker i to main marker i+1, and mid marker i and
 * distance label i belong to that segment. MarkerMovingFacade drives drags by calling
 * onMarkerDown, onMarkerMoved and onMarkerUp in that order. Moving a main marker rewrites its
 * vertex and nearby labels, while dragging a mid marker turns it into a new vertex. Shape changes
 * go through setPolylinePoints to both the polyline and the measure's model, and saveState pushes
 * the points onto the inherited history that undo and redo replay by rebuilding every marker.
 * startEditing hides the polyline and builds the markers; endEditing or cancelEditing remove them,
 * show the polyline again and clear the measure's editor reference.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import android.graphics.Paint
import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.R
import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.aldeto.libraries.map.utils.RenderingHelper
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.GoogleMap
import io.realm.log.RealmLog
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Receives drag and selection callbacks from the facade and answers map clicks and toolbar-style
 * actions such as select next, remove selected and undo.
 */
class MapPolylineEditorRuleredDEP(measure: PolylineMeasure,
                                  map: GoogleMap,
                                  markerMovingFacade: MarkerMovingFacade,
                                  val distanceRenderer: RenderingHelper.RulerUnitsRenderInterface
) : BaseMapMeasureEditor<PolylineMeasure, List<LatLng>>(measure, map, markerMovingFacade),
    MarkerMovingFacade.OnMarkerMovedListener, MarkerMovingFacade.OnMarkerSelectedListener {

    /**
     * Marks which of the three marker lists a marker belongs to; getCollectionByTag maps each
     * value to its list.
     */
    enum class CollectionType {
        MAIN_MARKERS, MID_MARKERS, DISTANCES
    }

    /**
     * Stored in Marker.tag. It has no equals, so code compares tag.type rather than tag instances,
     * and new instances can be created freely just to look up a list.
     */
    class CollectionTag(val type: CollectionType)

    /**
     * White text paint, 20 units in size, passed to every getDistanceLabelOptions call that builds
     * a distance label.
     */
    val paint: Paint
    /**
     * Last zoom for which label visibility was computed. It starts null, so the first onCameraIdle
     * call always refreshes the labels.
     */
    private var zoom: Float? = null

    /**
     * When built by renderShapePoints with n points, this holds n markers, and mMidMarkers and
     * mDistances hold n - 1 each.
     */
    var mLineMarkers: MutableList<Marker> = ArrayList()
    var mMidMarkers: MutableList<Marker> = ArrayList()
    var mDistances: MutableList<Marker> = ArrayList()

    var mCalculationsHelper: CalculationsHelper = CalculationsHelper()
    var mRenderingHelper: RenderingHelper = RenderingHelper()
    var actionsListener: OnEditorActionsListener? = null

    /**
     * Only gates onMapClicked; direct calls to addPoint still add points.
     */
    var allowNewPoints: Boolean = true

    /**
     * Sets this editor as the facade's move and selection listener, so drags of the editor markers
     * reach onMarkerMoved and onMarkerSelectionChanged.
     */
    init {
        markerMovingFacade.onMarkerMovedListener = this
        markerMovingFacade.onMarkerSelectedListener = this

        paint = Paint()
        paint.color = 0xFFFFFFFF.toInt()
        paint.textSize = 20f
    }

    interface OnEditorActionsListener {
        /**
         * call when marker moves
         */
        fun onMarkerMoved(marker: Marker, mainMarker: Boolean, collectionIndex: Int)
        /**
         * Receives the sizes of the history's undo and redo lists after every history change.
         */
        fun onHistoryChanged(undoCount: Int, redoCount: Int)
        fun onMarkerSelectionChange(marker: Marker?, mainMarker: Boolean, selected: Boolean)
        fun onShapeChanged()
    }

    /**
     * Takes the next redo entry and applies a copy of it, so the model's list is not the same
     * object as the list held in history.
     */
    override fun redo() {
        val dataSet: MutableList<LatLng>? = mHistory.redo() as MutableList<LatLng>?
        if (dataSet != null) {
            setPolylinePoints(ArrayList(dataSet))
        }
        // Markers are rebuilt even when there was nothing to redo, so they always match the
        // current points afterwards.
        invalidateEditorMarkers()
        this.actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    /**
     * Mirrors redo with the previous history entry; a null entry leaves the points as they are.
     */
    override fun undo() {
        val dataSet: MutableList<LatLng>? = mHistory.undo() as MutableList<LatLng>?
        if (dataSet != null) {
            setPolylinePoints(ArrayList(dataSet))
        }
        invalidateEditorMarkers()
        this.actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    /**
     * Mid markers come first and main markers after; distance labels are left out.
     */
    override fun getMarkers(): MutableList<Marker> {
        val res: MutableList<Marker> = ArrayList()
        res.addAll(mMidMarkers)
        res.addAll(mLineMarkers)
        return res
    }

    /**
     * A click while something is selected only deselects it, so a click meant to clear a selection
     * never adds a vertex.
     */
    fun onMapClicked(coordinates: LatLng) {
        // check if marker is selected, only allow deselecting, do not add new markers
        if (this.mMarkerMovingFacade.isMarkerSelected()) {
            this.mMarkerMovingFacade.deselectSelectedMarker()
        } else {
            if (this.allowNewPoints) {
                this.addPoint(coordinates)
            }
        }
    }

    /**
     * Deselects first, so the facade is not left holding a marker that is about to be removed from
     * the map.
     */
    private fun removeAllEditorMarkers() {
        mMarkerMovingFacade.deselectSelectedMarker()
        mRenderingHelper.removeCollectionEditMarkers(mLineMarkers)
        mRenderingHelper.removeCollectionEditMarkers(mMidMarkers)
        mRenderingHelper.removeCollectionEditMarkers(mDistances)
    }

    override fun movePoint(index: Int, newCoordinates: LatLng) {

    }

    override fun removePointAtIndex(index: Int) {

    }

    /**
     * The coordinate is appended to the model's list first; that list is what render draws from
     * when the measure is not yet on the map.
     */
    override fun addPoint(coordinates: LatLng) {
        val model: PolylineModelInterface = mMeasure.mMapModel as PolylineModelInterface
        model.polylineCoordinates.add(coordinates)

        // First render: the polyline is hidden as during editing, and one main marker is added by
        // hand, with no mid marker or label.
        if (!mMeasure.isRendered()) {
            mMeasure.render(mMap, 1)
            if (mMeasure.mPolyline != null) {
                mMeasure.mPolyline!!.isVisible = false
            }
            val markerOptions = this.mRenderingHelper.getMarkerOptions(coordinates, false)
            val m = this.mMap.addMarker(markerOptions)
            m.tag = CollectionTag(CollectionType.MAIN_MARKERS)
            mLineMarkers.add(m)
        } else {
            // The list built here from the polyline's points replaces the model's list in
            // setPolylinePoints, so the coordinate added above ends up only once.
            val dataSet: MutableList<LatLng> = getPolylinePoints()
            dataSet.add(coordinates)
            setPolylinePoints(dataSet)
            invalidateEditorMarkers()
        }
        // Every added point becomes a history entry, so undo removes points one at a time.
        saveState()
        if (this.actionsListener != null) {
            actionsListener!!.onShapeChanged()
        }
    }

    /**
     * Keeps the edited points; only the editor markers go and the polyline becomes visible again.
     */
    override fun endEditing() {
        removeAllEditorMarkers()
        if(mMeasure.mPolyline!=null){
            mMeasure.mPolyline!!.isVisible = true
        }
        mMeasure.mEditor = null
    }

    /**
     * Restores mHistory.defaultState, copied into a fresh list, to both the polyline and the
     * model. If there is no default state, the current shape is kept.
     */
    override fun cancelEditing() {
        val dataSet: MutableList<LatLng>? = mHistory.defaultState as MutableList<LatLng>?
        if (dataSet != null) {
            val polylineCoordinates: MutableList<LatLng> = ArrayList()
            polylineCoordinates.addAll(dataSet)
            if (mMeasure.mPolyline != null) {
                mMeasure.mPolyline!!.points = polylineCoordinates
            }
            (this.mMeasure.mMapModel as PolylineModelInterface).polylineCoordinates = polylineCoordinates
        }
        removeAllEditorMarkers()
        if(mMeasure.mPolyline!=null){
            mMeasure.mPolyline!!.isVisible = true
        }

        mMeasure.mEditor = null
    }

    /**
     * Order matters: stale markers are cleared, new ones are built from the polyline's points, and
     * then the starting shape is saved as the first history entry before the listener hears the
     * counts.
     */
    override fun startEditing() {
        removeAllEditorMarkers()
        renderEditorMarkers()
        saveState()
        if (mMeasure.mPolyline != null) {
            // The polyline stays hidden while editing, but setPolylinePoints still updates its
            // points, and endEditing or cancelEditing show it again.
            mMeasure.mPolyline!!.isVisible = false
        }
        mMeasure.mEditor = this
        this.actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    /**
     * Full rebuild of all three marker lists from the polyline's current points.
     */
    fun invalidateEditorMarkers() {
        removeAllEditorMarkers()
        renderEditorMarkers()
    }

    /**
     * Returns null for any index outside the list, for example -1 when asking for the segment
     * before vertex 0, so callers can probe both neighbours without bounds checks.
     */
    fun getMarkerByIndex(index: Int, markers: MutableList<Marker>): Marker? {
        return if (index in 0 until markers.size) markers[index] else null
    }


    /**
     * Inserts at index when it is inside the list, or appends when index equals or exceeds the
     * size.
     */
    private fun addMidMarker(marker1: Marker, marker2: Marker, index: Int, type: CollectionTag) {
        // add a middle marker to middle marker collection at given index
        val midPoint = mCalculationsHelper.calculateMidPoint(marker1.position, marker2.position)
        val mm = mRenderingHelper.getMarkerOptions(midPoint, true)
        val mMarker = mMap.addMarker(mm)
        mMarker.tag = type
        if (index < mMidMarkers.size) {
            mMidMarkers.add(index, mMarker)
        } else {
            mMidMarkers.add(mMarker)
        }
    }

    /**
     * With the three current enum values the else branch is not reached, so callers unwrap the
     * result with !!.
     */
    private fun getCollectionByTag(tag: CollectionTag): MutableList<Marker>? {
        if (tag.type == CollectionType.MAIN_MARKERS) {
            return mLineMarkers
        } else if (tag.type == CollectionType.MID_MARKERS) {
            return mMidMarkers
        } else if (tag.type == CollectionType.DISTANCES) {
            return mDistances
        } else {
            RealmLog.error("collection with tag " + tag.type.name + " doesn't exist")
        }
        return null
    }

    /**
     * Only main and mid markers, which carry a CollectionTag, are expected here. An index below 0
     * means the marker is no longer in its list, and the event is ignored.
     */
    override fun onMarkerMoved(marker: Marker) {
        val tag = marker.tag as CollectionTag
        val collection = getCollectionByTag(tag)
        val index = collection!!.indexOf(marker)
        if (index >= 0) {
            if (tag.type == CollectionType.MAIN_MARKERS) {
                onMainPointMoved(index, marker)
            }
            // This runs once per drag: onMidPointMoved changes the marker's tag to MAIN_MARKERS,
            // so later move events of the same drag take the main-marker branch.
            if (tag.type == CollectionType.MID_MARKERS) {
                // turn move marker to main marker, and adjust collection to fit new point
                onMidPointMoved(index, marker, tag)
            }
            // For a converted mid marker, the index reported is its old mid-list index, and
            // mainMarker is reported as true because the tag was already changed.
            if (this.actionsListener != null) {
                this.actionsListener!!.onMarkerMoved(marker, tag.type == CollectionType.MAIN_MARKERS, index)
                this.actionsListener!!.onShapeChanged()
            }
        }
    }

    /**
     * Selected markers get the marker_selected icon anchored at its top centre (0.5, 0).
     * Deselected ones get their type's icon again, anchored at its centre.
     */
    override fun onMarkerSelectionChanged(marker: Marker, selected: Boolean) {
        // change how marker looks when selected
        if (marker.tag != null) {
            val tag = marker.tag as CollectionTag
            if (selected) {
                // change icon to selected
                marker.setAnchor(0.5f, 0f)
                marker.icon = (BitmapDescriptorFactory.fromResource(R.drawable.marker_selected))
            } else {
                // reset icon
                if (tag.type == CollectionType.MAIN_MARKERS) {
                    marker.icon = (BitmapDescriptorFactory.fromResource(R.drawable.marker))
                } else if (tag.type == CollectionType.MID_MARKERS) {
                    marker.icon = (BitmapDescriptorFactory.fromResource(R.drawable.marker_mid))
                } else {
                    throw IllegalStateException("SHIT")
                    return
                }
                marker.setAnchor(0.5f, 0.5f)
            }

            if (this.actionsListener != null) {
                this.actionsListener!!
                    .onMarkerSelectionChange(marker, tag.type == CollectionType.MAIN_MARKERS, selected)
            }
        }
    }

    /**
     * Requires a rendered polyline; callers change the returned list and pass it back through
     * setPolylinePoints.
     */
    private fun getPolylinePoints(): MutableList<LatLng> {
        return mMeasure.mPolyline!!.points!!
    }

    /**
     * With no polyline, an empty list is recorded as the state.
     */
    fun saveState() {
        // save polyline points to editor's history
        mHistory.addToHistory(mMeasure.mPolyline?.points ?: ArrayList())
        this.actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    /**
     * The vertex takes the marker's current position. Labels are forced visible during the drag,
     * while the neighbouring mid markers stay hidden from onMarkerDown until onMarkerUp moves
     * them.
     */
    private fun onMainPointMoved(index: Int, marker: Marker) {
        // update poly line point on main marker moved
        val dataSet: MutableList<LatLng> = getPolylinePoints()
        dataSet[index] = marker.position
        setPolylinePoints(dataSet)
        updateDistances(
            index,
            getCollectionByTag(CollectionTag(CollectionType.MAIN_MARKERS))!!,
            getCollectionByTag(CollectionTag(CollectionType.DISTANCES))!!,
            true
        )
    }

    /**
     * Example: main A, B, C; mids m0, m1; labels d0, d1. Dragging m1 as M gives index 1,
     * markerBefore B and markerAfter C. Main becomes A, B, M, C; mids become m0, mid(B, M), mid(M,
     * C); and the polyline gets M at position 2.
     */
    private fun onMidPointMoved(index: Int, marker: Marker, tag: CollectionTag) {
        // change marker tag to main marker
        marker.tag = CollectionTag(CollectionType.MAIN_MARKERS)

        // remove mid marker from collection
        mMidMarkers.removeAt(index)
        // markerBefore and markerAfter must be read before the marker is inserted into
        // mLineMarkers, because afterwards index+1 points at the marker itself.
        val markerBefore = getMarkerByIndex(index, mLineMarkers)!!
        // Both reads succeed for any existing mid marker i, because segment i always has main
        // markers i and i + 1.
        val markerAfter = getMarkerByIndex(index + 1, mLineMarkers)!!
        val distances = getCollectionByTag(CollectionTag(CollectionType.DISTANCES))

        // add distances
        val cameraPosition = mMap.cameraPosition
        val zoomLevel = cameraPosition.zoom
        val labelOptionsBefore =
            mRenderingHelper.getDistanceLabelOptions(zoomLevel, markerBefore.position, marker.position, cameraPosition.bearing, distanceRenderer, paint)
        val labelOptionsAfter =
            mRenderingHelper.getDistanceLabelOptions(zoomLevel, marker.position, markerAfter.position, cameraPosition.bearing, distanceRenderer, paint)
        // Two new labels are made for the segments B–M and M–C, each tagged with its width and end
        // points.
        val labelBefore = mMap.addMarker(labelOptionsBefore.second)
        labelBefore.tag = LabelTag(labelOptionsBefore.first, markerBefore.position, marker.position)
        val labelAfter = mMap.addMarker(labelOptionsAfter.second)
        labelAfter.tag = LabelTag(labelOptionsAfter.first, marker.position, markerAfter.position)
        // The marker goes in after markerBefore and before markerAfter, keeping main i and i+1 as
        // the ends of segment i.
        mLineMarkers.add(index + 1, marker)
        // The label of the split segment is removed from the map and replaced in the list.
        val oldLabel = distances!!.getOrNull(index)
        if (oldLabel != null) {
            oldLabel.hideAndRemove()
        }
        distances[index] = labelBefore
        // After these two steps, distances[index] holds the M–markerAfter label and index + 1
        // holds the markerBefore–M label. onMainPointMoved(index + 1) below rewrites both entries
        // for segments index and index + 1, so the final order follows the segment rule.
        distances.add(index, labelAfter)
        // Both inserts use the same index, so the second call pushes the first one to index+1. The
        // result is mid(markerBefore,marker) at index and mid(marker,markerAfter) at index+1. The tag
        // passed in is still MID_MARKERS, although the marker's own tag was already changed.
        addMidMarker(marker, markerAfter, index, tag)
        addMidMarker(marker, markerBefore, index, tag)

        // add polyline point at given index
        val dataSet: MutableList<LatLng> = getPolylinePoints()
        dataSet.add(index + 1, marker.position)
        // The point list is copied before it is set, so the model gets its own list.
        setPolylinePoints(ArrayList(dataSet))

        // Treats the converted marker as a main marker just pressed: it hides the mids of segments
        // index and index + 1 and shows their labels, then writes the vertex and label positions.
        onMarkerDown(marker)
        onMainPointMoved(index + 1, marker)
        actionsListener?.let {
            it.onMarkerSelectionChange(marker, true,true)
        }
    }

    /**
     * The polyline and the model receive the same list object; a polyline must already exist.
     */
    private fun setPolylinePoints(dataSet: MutableList<LatLng>) {
        mMeasure.mPolyline!!.points = dataSet
        val model = mMeasure.mMapModel as PolylineModelInterface
        model.polylineCoordinates = dataSet
    }

    /**
     * render clickable markers
     */
    private fun renderEditorMarkers() {
        // The lists are emptied here because removeAllEditorMarkers runs first in each caller and
        // takes the markers off the map. Without a polyline, the lists stay empty.
        val points: List<LatLng>
        mLineMarkers.clear()
        mMidMarkers.clear()
        mDistances.clear()
        val p = mMeasure.mPolyline
        if (p != null) {
            points = p.points!!
            renderShapePoints(
                points,
                CollectionTag(CollectionType.MAIN_MARKERS),
                CollectionTag(CollectionType.MID_MARKERS),
                CollectionTag(CollectionType.DISTANCES)
            )
        }
    }

    /**
     * For a main marker at index i, the adjacent segments are i - 1 and i. Their mid markers are
     * hidden and their distance labels are shown, even labels that are normally hidden for being
     * wider than their segment. At the ends, one neighbour is null and is skipped.
     */
    override fun onMarkerDown(marker: Marker) {
        // show distances when marker is moving
        val collectionTag = marker.tag as CollectionTag
        val collection = getCollectionByTag(collectionTag)
        val index = collection!!.indexOf(marker)
        if (collectionTag.type == CollectionType.MAIN_MARKERS) {
            if (index >= 0) {
                val midMarkers = getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS))
                if (midMarkers!!.isNotEmpty()) {
                    val m1 = getMarkerByIndex(index, midMarkers)
                    if (m1 != null) {
                        m1.isVisible = false
                    }
                    val m2 = getMarkerByIndex(index - 1, midMarkers)
                    if (m2 != null) {
                        m2.isVisible = false
                    }
                }
                val distances = getCollectionByTag(CollectionTag(CollectionType.DISTANCES))
                if (distances!!.isNotEmpty()) {
                    val m1 = getMarkerByIndex(index, distances)
                    if (m1 != null) {
                        m1.isVisible = true
                    }
                    val m2 = getMarkerByIndex(index - 1, distances)
                    if (m2 != null) {
                        m2.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * Mid markers and labels are recomputed with forceShow false, so the width rule applies again
     * once the drag ends.
     */
    override fun onMarkerUp(marker: Marker, positionChanged: Boolean) {
        // on finished moving marker update marker label
        val collectionTag = marker.tag as CollectionTag
        val collection = getCollectionByTag(collectionTag)
        val index = collection!!.indexOf(marker)
        if (collectionTag.type == CollectionType.MAIN_MARKERS) {
            if (index >= 0) {
                updateMiddlePoints(index, collection, getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS))!!)
                updateDistances(
                    index,
                    collection,
                    getCollectionByTag(CollectionTag(CollectionType.DISTANCES))!!,
                    false
                )
                // A press with no movement adds no history entry.
                if (positionChanged) {
                    saveState()
                }
            }
        }
    }

    /**
     * Example: moving main 2 of 4 sets mid 2 to the middle of main 2 and 3 and mid 1 to the middle
     * of main 1 and 2, and makes both visible again after onMarkerDown hid them.
     */
    private fun updateMiddlePoints(mainIndex: Int, mainCollection: MutableList<Marker>,
                                   middlePointCollection: MutableList<Marker>) {
        // move the middle markers next to the main marker at given index
        if (middlePointCollection.isNotEmpty()) {
            val movedMarker = mainCollection[mainIndex]
            val nextMarker = getMarkerByIndex(mainIndex + 1, mainCollection)
            val prevMarker = getMarkerByIndex(mainIndex - 1, mainCollection)
            if (nextMarker != null) {
                val midMarker = getMarkerByIndex(mainIndex, middlePointCollection)
                if (midMarker != null) {
                    midMarker.position =
                        mCalculationsHelper.calculateMidPoint(movedMarker.position, nextMarker.position)
                    midMarker.isVisible = true
                }
            }
            if (prevMarker != null) {
                val midMarker = getMarkerByIndex(mainIndex - 1, middlePointCollection)
                if (midMarker != null) {
                    midMarker.position =
                        mCalculationsHelper.calculateMidPoint(movedMarker.position, prevMarker.position)
                    midMarker.isVisible = true
                }
            }
        }
    }

    /**
     * Callers pass the DISTANCES collection as distanceLabels, so the entries rewritten here are
     * distance labels for segments i-1 and i. forceShow true keeps them visible during a
     * drag even when a label is wider than its segment.
     */
    private fun updateDistances(mainIndex: Int,
                                mainCollection: MutableList<Marker>,
                                distanceLabels: MutableList<Marker>,
                                forceShow: Boolean) {
        // update distance labels next to the main marker
        if (distanceLabels.isNotEmpty()) {
            // The label for segment mainIndex comes from the moved marker to the next one, and the
            // label for segment mainIndex - 1 comes from the previous marker to the moved one.
            val movedMarker = mainCollection[mainIndex]

            val cameraPosition = mMap.cameraPosition
            var nextLabelOptions: Pair<Int, MarkerOptions>? = null
            var prevLabelOptions: Pair<Int, MarkerOptions>? = null
            val nextMarker = getMarkerByIndex(mainIndex + 1, mainCollection)
            val prevMarker = getMarkerByIndex(mainIndex - 1, mainCollection)
            val zoomLevel = cameraPosition.zoom
            if (nextMarker != null) {
                nextLabelOptions = mRenderingHelper.getDistanceLabelOptions(
                    zoomLevel, movedMarker.position, nextMarker.position, cameraPosition.bearing, distanceRenderer, paint)
            }
            if (prevMarker != null) {
                prevLabelOptions = mRenderingHelper.getDistanceLabelOptions(zoomLevel, prevMarker.position,
                    movedMarker.position, cameraPosition.bearing, distanceRenderer, paint)
            }
            if (nextLabelOptions != null && nextMarker != null) {
                val distanceMarker = getMarkerByIndex(mainIndex, distanceLabels)
                if (distanceMarker != null) {
                    val nextMarkerOptions = nextLabelOptions.second
                    distanceMarker.position = nextMarkerOptions.position
                    distanceMarker.icon = nextMarkerOptions.icon
                    distanceMarker.zIndex = nextMarkerOptions.rotation
                    // The tag is refreshed with the new width and end points, so later zoom checks
                    // in invalidateLabelsVisibility use the moved geometry.
                    distanceMarker.tag = LabelTag(nextLabelOptions.first, movedMarker.position, nextMarker.position)
                    distanceMarker.isVisible = forceShow || nextMarkerOptions.isVisible
                }
            }
            if (prevLabelOptions != null && prevMarker != null) {
                val distanceMarker = getMarkerByIndex(mainIndex - 1, distanceLabels)
                if (distanceMarker != null) {
                    val prevMarkerOptions = prevLabelOptions.second
                    distanceMarker.position = prevMarkerOptions.position
                    distanceMarker.icon = prevMarkerOptions.icon
                    distanceMarker.zIndex = prevMarkerOptions.rotation
                    distanceMarker.tag = LabelTag(prevLabelOptions.first, prevMarker.position, movedMarker.position)
                    distanceMarker.isVisible = forceShow || prevMarkerOptions.isVisible
                }
            }
        }
    }

    /**
     * width is the label's size as given by getDistanceLabelOptions. l1 and l2 are the segment's
     * ends, and invalidateLabelsVisibility compares width with their pixel distance.
     */
    class LabelTag(val width: Int, val l1: LatLng, val l2: LatLng)

    /**
     * Appends to all three lists in one pass. Example: 3 points give 3 main markers, 2 mid markers
     * and 2 labels, because only points with a successor add a segment. The camera is read once
     * for all labels.
     */
    private fun renderShapePoints(points: List<LatLng>, tag: CollectionTag,
                                  tagMid: CollectionTag, distTag: CollectionTag) {
        // render edit markers
        val dsMarkers = getCollectionByTag(distTag)
        val mcp = mMap.cameraPosition
        val zlevel = mcp.zoom
        val bearing: Float = mcp.bearing
        for ((index, point) in points.withIndex()) {
            val next: LatLng? = if (index + 1 < points.size) points[index + 1] else null
            val markerOptions = mRenderingHelper.getMarkerOptions(point, false)
            val marker = mMap.addMarker(markerOptions)
            marker!!.tag = tag
            mLineMarkers.add(marker)

            if (next != null) {
                val midPoint = mCalculationsHelper.calculateMidPoint(point, next)
                val mm = mRenderingHelper.getMarkerOptions(midPoint, true)
                val mMarker = mMap.addMarker(mm)
                mMarker.tag = tagMid
                mMidMarkers.add(mMarker)

                // add distances
                val data3 = mRenderingHelper.getDistanceLabelOptions(zlevel, point, next,
                    bearing, distanceRenderer, paint)
                val dmarker = mMap.addMarker(data3.second)
                dmarker!!.tag = LabelTag(data3.first, point, next)
                dsMarkers!!.add(dmarker)
            }
        }
    }

    /**
     * Walks the order main i, then mid i, then main i + 1. On the last main marker there is no mid
     * marker with its index, so nothing changes.
     */
    fun selectNextMarker() {
        val selected = mMarkerMovingFacade.selectedMarker
        if (selected != null) {
            val tag = selected.tag as CollectionTag
            val collection = getCollectionByTag(tag)
            if (tag.type == CollectionType.MAIN_MARKERS) {
                val second = getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS))
                val index = collection!!.indexOf(selected)
                val nextMarker = getMarkerByIndex(index, second!!)
                if (nextMarker != null) {
                    mMarkerMovingFacade.onMarkerSelectionForce(nextMarker, true)
                }
            } else {
                val index = collection!!.indexOf(selected)
                val second = getCollectionByTag(CollectionTag(CollectionType.MAIN_MARKERS))
                val nextMarker = getMarkerByIndex(index + 1, second!!)
                if (nextMarker != null) {
                    mMarkerMovingFacade.onMarkerSelectionForce(nextMarker, true)
                }
            }
        }
    }

    /**
     * Walks back: main i goes to mid i - 1, and mid i goes to main i. Nothing changes at vertex 0.
     */
    fun selectPreviousMarker() {
        val selected = mMarkerMovingFacade.selectedMarker
        if (selected != null) {
            val tag = selected.tag as CollectionTag
            val collection = getCollectionByTag(tag)
            if (tag.type == CollectionType.MAIN_MARKERS) {
                val second = getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS))
                val index = collection!!.indexOf(selected)
                val nextMarker = getMarkerByIndex(index - 1, second!!)
                if (nextMarker != null) {
                    mMarkerMovingFacade.onMarkerSelectionForce(nextMarker, true)
                }
            } else {
                val index = collection!!.indexOf(selected)
                val second = getCollectionByTag(CollectionTag(CollectionType.MAIN_MARKERS))
                val nextMarker = getMarkerByIndex(index, second!!)
                if (nextMarker != null) {
                    mMarkerMovingFacade.onMarkerSelectionForce(nextMarker, true)
                }
            }
        }
    }

    /**
     * Only main markers are removed; a selected mid marker is ignored.
     */
    fun removeSelectedPoint() {
        val selectedMarker = mMarkerMovingFacade.selectedMarker
        if (selectedMarker != null) {
            val tag = selectedMarker.tag as CollectionTag
            if (tag.type != CollectionType.MID_MARKERS) {
                val collection = getCollectionByTag(tag)
                val selectedIndex = collection!!.indexOf(selectedMarker)

                // get mid markers
                val midMarkers = getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS))

                // get distance markers
                val distanceMarkers = getCollectionByTag(CollectionTag(CollectionType.DISTANCES))


                var nextMarkerOnSelection: Marker? = null
                var nextSelectionIndex = -1
                // The next selection is the following vertex, or vertex 0 when the last one is
                // removed. With a single vertex, nextSelectionIndex stays -1.
                if (collection.size > 1) {
                    nextSelectionIndex = selectedIndex + 1
                    if (nextSelectionIndex >= collection.size) {
                        nextSelectionIndex = 0
                    }
                    nextMarkerOnSelection = collection[nextSelectionIndex]
                }

                // remove distances
                if (selectedIndex > nextSelectionIndex) {
                    if (distanceMarkers!!.isNotEmpty()) {
                        (distanceMarkers.removeAt(distanceMarkers.size - 1)).hideAndRemove()
                    }
                } else {
                    (distanceMarkers!!.removeAt(selectedIndex)).hideAndRemove()
                }

                // Deselects before removal, so the selection callback still finds the marker in
                // its list.
                mMarkerMovingFacade.onMarkerSelectionForce(selectedMarker, false)

                // remove marker
                (collection.removeAt(selectedIndex)).hideAndRemove()

                // remove mid marker
                if (selectedIndex > nextSelectionIndex) {
                    if (midMarkers!!.isNotEmpty()) {
                        (midMarkers.removeAt(midMarkers.size - 1)).hideAndRemove()
                    }
                } else {
                    val x = getMarkerByIndex(selectedIndex + 1, midMarkers!!)
                    (midMarkers.removeAt(selectedIndex)).hideAndRemove()
                }

                // refresh the segment that now joins the neighbours of the removed point
                if (selectedIndex > 0 && selectedIndex < collection.size) {
                    updateMiddlePoints(selectedIndex - 1, collection, midMarkers)
                    updateDistances(selectedIndex - 1, collection, distanceMarkers, false)
                }

                // remove from model
                val polylinePoints = getPolylinePoints()
                if (polylinePoints.size > 0) {
                    polylinePoints.removeAt(selectedIndex)
                    setPolylinePoints(polylinePoints)
                }

                // remove mid markers when less than two points are left
                if (collection.size < 2) {
                    mRenderingHelper.removeCollectionEditMarkers(midMarkers)
                    midMarkers.clear()
                }
                saveState()

                if (nextMarkerOnSelection != null) {
                    mMarkerMovingFacade.onMarkerSelectionForce(nextMarkerOnSelection, true)
                }
            }
        }
    }

    /**
     * A label is shown only when it fits its segment: a label 80 wide over a segment of 60 pixels
     * at this zoom is hidden.
     */
    fun invalidateLabelsVisibility(zoom: Float, bearing: Float) {
        val distances = getCollectionByTag(CollectionTag(CollectionType.DISTANCES))
        for (marker in distances!!) {
            val tag = marker.tag
            if (tag is LabelTag) {
                val w = mRenderingHelper.getPixelDistance(zoom, tag.l1, tag.l2)
                marker.isVisible =
                    tag.width <= w
            }
        }
    }

    fun getSelectedMarkerLocation(): LatLng? {
        val selectedMarker = mMarkerMovingFacade.selectedMarker
        return selectedMarker?.position
    }

    /**
     * Moves under 0.001, in metres, are ignored, so they add no history entry.
     * Otherwise this replays the end of a drag, so mids, labels and history update as after a
     * drag.
     */
    fun moveSelectedMarkerToLocation(destination: LatLng) {
        val selectedMarker = mMarkerMovingFacade.selectedMarker
        if (selectedMarker != null) {
            val old = selectedMarker.position
            val distance = SphericalUtil.computeDistanceBetween(old, destination)
            if (distance > 0.001) {
                selectedMarker.position = destination
                // For a selected mid marker, onMarkerMoved first turns it into a new vertex, so
                // onMarkerUp then sees the MAIN_MARKERS tag and saves the state.
                onMarkerMoved(selectedMarker)
                onMarkerUp(selectedMarker, true)
            }
        }
    }

    /**
     * Only a zoom change refreshes label visibility; a bearing change alone does not.
     */
    fun onCameraIdle() {
        // update label visibility on zoom change
        val cp = mMap.cameraPosition
        val zlevel = cp.zoom
        val bearing: Float = cp.bearing
        if (zlevel != this.zoom) {
            this.invalidateLabelsVisibility(zlevel, bearing)
            this.zoom = zlevel
        }
    }

    /**
     * Adds a vertex at the selected mid marker's current position without moving it, then ends it
     * like a drag so that mids, labels and history update.
     */
    fun convertSelectedMidMarkerToMainMarker() {
        val selected = this.mMarkerMovingFacade.selectedMarker
        if (selected != null) {
            val tag = selected.tag as CollectionTag
            if (tag.type != CollectionType.MAIN_MARKERS) {
                val collection = getCollectionByTag(tag)
                val index = collection!!.indexOf(selected)
                this.onMidPointMoved(index, selected, tag)
                this.onMarkerUp(selected, true)
            }
        }
    }
}
