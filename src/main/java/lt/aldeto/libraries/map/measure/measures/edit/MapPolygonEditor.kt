/*
 * Lets the user edit a polygon measure on a Google map, both its outer boundary and any holes, by
 * clicking the map and dragging markers. Markers are kept in four lists reached through
 * getCollectionByTag: main markers sit on the polygon's points and mid markers sit halfway between
 * neighbouring points, with CollectionTag index -1 for the boundary and 0 or more for a hole.
 * drawingTag chooses which ring gets markers and where clicks go; map clicks reach addPoint or
 * addHolePoint, and the facade's drag callbacks write marker positions back through
 * getPolygonPointsByTag and setPolygonPointsByTag. Each finished change calls saveState to push a
 * history snapshot, and undo, redo and most edits rebuild the markers with
 * invalidateEditorMarkers. startEditing opens a session and endEditing or cancelEditing closes it.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.R
import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.aldeto.libraries.map.utils.NullTagException
import lt.aldeto.libraries.map.utils.RenderingHelper
import lt.aldeto.libraries.map.utils.WrongTagException
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.GoogleMap

/**
 * The point lists are handled as closed rings whose last entry repeats the first:
 * renderShapePoints puts no marker on the last point, and moving or removing point 0 also rewrites
 * the last entry.
 */
open class MapPolygonEditor(
    measure: PolygonMeasure,
    map: GoogleMap,
    markerMovingFacade: MarkerMovingFacade
) :
    BaseMapMeasureEditor<PolygonMeasure, PolygonHistoryItem>(measure, map, markerMovingFacade),
    MarkerMovingFacade.OnMarkerMovedListener,
    MarkerMovingFacade.OnMarkerSelectedListener {

    /**
     * These are the only two type values getCollectionByTag and onMarkerSelectionChanged accept,
     * and they are compared as exact strings. Any other tag type makes those methods throw.
     */
    companion object {
        const val MAIN_MARKERS = "MAIN_MARKERS"
        const val MID_MARKERS = " MID_MARKERS"
    }

    /**
     * Registers this editor with the facade so its move and selection callbacks reach the
     * overrides below.
     */
    init {
        markerMovingFacade.onMarkerMovedListener = this
        markerMovingFacade.onMarkerSelectedListener = this
    }

    /**
     * Receives history counts, marker moves, selection changes and shape changes. It may stay
     * null, and then every notification is skipped.
     */
    var actionsListener: OnEditorActionsListener? = null

    /**
     * When true, onMarkerDown hides the polygon fill while a main marker is dragged, and
     * onMarkerUp shows it again.
     */
    var hideFillWhenChangingShape = true

    /**
     * Main markers of the boundary, in ring order. They are cleared and refilled by
     * renderEditorMarkers.
     */
    var boundaryMarkers = mutableListOf<Marker>()

    var boundaryMidMarkers = mutableListOf<Marker>()

    /**
     * One inner list per hole, kept in the same order as the polygon's holes. getCollectionByTag
     * grows these lists on demand.
     */
    var holesMarkers = mutableListOf<MutableList<Marker>>()
    var holesMidMarkers = mutableListOf<MutableList<Marker>>()

    var mCalculationsHelper = CalculationsHelper()
    var mRenderingHelper = RenderingHelper()

    /**
     * When false, onMapClicked ignores clicks, so a hole opened with editHole can be reshaped but
     * gets no new points.
     */
    var allowNewPoints = true

    /**
     * Index -1 means the boundary is being drawn; 0 or more names a hole. Only this ring's markers
     * are rendered.
     */
    var drawingTag = CollectionTag(MAIN_MARKERS, -1)

    /**
     * Builds a new outer list of the same size that holds the given hole lists in order. Holes can
     * then be added to or removed from the result without changing the outer list passed in.
     */
    fun copyHoles(holes: MutableList<MutableList<LatLng>>): MutableList<MutableList<LatLng>> {

        val copy = ArrayList<MutableList<LatLng>>(holes.size)

        holes.forEach { h ->
            mutableListOf<LatLng>().apply { addAll(h) }
            copy.add(h)
        }
        return copy

    }

    /**
     * Starts drawing a new hole.
     * Points added on the map go to the MAIN_MARKERS collection with the next hole index.
     * With no holes yet that index is 0.
     */
    fun addHole() {
        // Example: with two holes already drawn, drawingTag becomes index 2, and the next click
        // calls addHolePoint(coordinates, 2). If the measure is not rendered, drawingTag keeps its
        // old value.
        allowNewPoints = true
        if (mMeasure.isRendered()) {
            val polygonRenderer = mMeasure.mPolygon!!

            val holesCount = polygonRenderer.holes.size

            drawingTag = CollectionTag(MAIN_MARKERS, holesCount)
        }
        invalidateEditorMarkers()
    }

    fun editHole(index: Int) {
        // Clicks are blocked for the hole being edited; its markers stay draggable.
        allowNewPoints = false
        if (mMeasure.isRendered()) {
            drawingTag = CollectionTag(MAIN_MARKERS, index)
        }
        invalidateEditorMarkers()
    }


    /**
     * Adds a point to the hole at holeIndex, starting a new hole if there is none at that index
     */
    open fun addHolePoint(coordinates: LatLng, holeIndex: Int) {
        // Nothing happens unless the measure is already rendered, so no history entry or listener
        // call is made in that case.
        if (mMeasure.isRendered()) {
            val polygonReferece = mMeasure.mPolygon
            val polygonHoles = polygonReferece?.holes ?: mutableListOf()
            val holesCopy = copyHoles(polygonHoles)
            // The new hole is appended at the end of the list, so it gets index holeIndex only
            // when holeIndex equals the current hole count, as addHole sets it.
            if (holesCopy.size <= holeIndex) { // taip gaudom naują skylę
                val newHole = mutableListOf<LatLng>()
                newHole.add(coordinates)
                holesCopy.add(newHole)

                mMeasure.mPolygon?.holes = holesCopy

                // The marker made here is dropped again by invalidateEditorMarkers below, which
                // rebuilds all markers from the polygon.
                val mainMarkerOptions = mRenderingHelper.getMarkerOptions(coordinates, false)
                val mainMarker = mMap.addMarker(mainMarkerOptions)
                mainMarker.tag = CollectionTag(MAIN_MARKERS, holeIndex)

                holesMarkers.add(mutableListOf())
                holesMidMarkers.add(mutableListOf())

                val markersCollection = getCollectionByTag(drawingTag)
                markersCollection.add(mainMarker)
            } else { // taip dedam taška į toliau esantį skylę
                val holeCopy = holesCopy[holeIndex]
                // The point goes in at position 1, right after the hole's first point. Example:
                // hole [A, B, C] plus D gives [A, D, B, C].
                holeCopy.add(1, coordinates)
                holesCopy[holeIndex] = holeCopy
                mMeasure.mPolygon!!.holes = holesCopy
            }

            invalidateEditorMarkers()
            saveState()
            actionsListener?.onShapeChanged()
        }
    }

    /**
     * Adds points to boundary of polygon
     */
    override fun addPoint(coordinates: LatLng) {

        // The first boundary point renders the polygon with its fill hidden and gets a single main
        // marker; no mid marker exists yet.
        if (!mMeasure.isRendered()) {
            mMeasure.mMapModel.boundryCoordinates.add(coordinates)
            mMeasure.render(mMap, 1)
            mMeasure.mPolygon?.setFillVisible(false)
            val mainMarkerOptions = mRenderingHelper.getMarkerOptions(coordinates, false)
            val mainMarker = mMap.addMarker(mainMarkerOptions)
            mainMarker.tag = CollectionTag(MAIN_MARKERS, -1)
            boundaryMarkers.add(mainMarker)
        } else {
            // For a rendered polygon the point is inserted at position 1 of the boundary. Example:
            // [A, B, C] plus X gives [A, X, B, C]. The markers are then rebuilt to match.
            mMeasure.mMapModel.boundryCoordinates.add(coordinates)
            val boundCoordinates = mMeasure.mPolygon!!.boundary
            boundCoordinates.add(1, coordinates)
            mMeasure.mPolygon!!.boundary = boundCoordinates
            invalidateEditorMarkers()
        }
        // saveState also replaces the model's boundary list with the polygon's boundary, so both
        // end up in step.
        saveState()
        actionsListener?.onShapeChanged()
    }

    fun areaDrawing() {
        drawingTag = CollectionTag(MAIN_MARKERS, -1)
        invalidateEditorMarkers()
    }

    override fun movePoint(index: Int, newCoordinates: LatLng) {}

    /**
     * Bind and render editor polygon marker collections.
     */

    override fun startEditing() {
        // Records the model's boundary and holes as the original state, which cancelEditing
        // restores.
        val defaultState = PolygonHistoryItem(
            mMeasure.mMapModel.boundryCoordinates.toMutableList(), mMeasure.mMapModel.holes.toMutableList()
        )
        mHistory.setOriginal(defaultState)
        // Markers are rebuilt first, and then saveState pushes the starting shape as the first
        // history entry.
        removeAllEditorMarkers()
        renderEditorMarkers()
        saveState()

        mMeasure.mPolygon?.setFillVisible(false)
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
        (mMeasure as PolygonMeasure).mEditor = this
    }

    override fun endEditing() {
        // Removes the markers only; the shape already on the polygon and model is kept.
        removeAllEditorMarkers()
        mMeasure.mPolygon?.setFillVisible(true)
        (mMeasure as PolygonMeasure).mEditor = null
    }

    override fun cancelEditing() {
        removeAllEditorMarkers()

        // Restores the shape recorded by startEditing. An empty original boundary means the
        // measure had no points, so it is taken off the map.
        val originalModel = mHistory.defaultState as PolygonHistoryItem?


        if (originalModel != null) {
            if (originalModel.boundry.isEmpty()) {
                mMeasure.removeFromMap()
            } else {
                mMeasure.mPolygon?.boundary = originalModel.boundry
                mMeasure.mPolygon?.holes = originalModel.holes
            }
            mMeasure.mMapModel.boundryCoordinates = originalModel.boundry
            mMeasure.mMapModel.holes = originalModel.holes
        }
        mMeasure.mPolygon?.setFillVisible(true)
        (mMeasure as PolygonMeasure).mEditor = null
    }
    /**
     * Main and middle markers of the collection currently being drawn
     */
    override fun getMarkers(): MutableList<Marker> {

            // Main markers come first, followed by the mid markers of the same ring.
            val markers = mutableListOf<Marker>()

            markers.addAll(
                getCollectionByTag(
                    drawingTag
                )
            )
            markers.addAll(
                getCollectionByTag(
                    CollectionTag(
                        MID_MARKERS,
                        drawingTag.index
                    )
                )
            )


            return markers
        }

    /**
     * Example: [A, B, C, A] gives main markers A, B, C and mid markers A–B, B–C, C–A, all tagged
     * with index. For a single point, lastIndex becomes 1 so that point still gets a marker. For
     * [A, B], only A gets a main marker, plus one mid marker between A and B.
     */
    open fun renderShapePoints(points: MutableList<LatLng>, index: Int) {
        val mainPointsTag = CollectionTag(MAIN_MARKERS, index)
        val middlePointsTag = CollectionTag(MID_MARKERS, index)
        val mainCollection = getCollectionByTag(mainPointsTag)
        val midCollection = getCollectionByTag(middlePointsTag)

        val position = mMap.cameraPosition
        for ((i, point) in points.withIndex()) {
            // lastIndex leaves out the ring's closing point, which repeats the first.
            val lastIndex = if (points.size == 1) points.size else points.size - 1
            if (i < lastIndex) {
                val mainMarkerOptions = mRenderingHelper.getMarkerOptions(point, false)
                val mainMarker = mMap.addMarker(mainMarkerOptions)
                mainMarker.tag = mainPointsTag
                mainCollection.add(mainMarker)

                val nextIndex = i + 1
                val next: LatLng? = when {
                    nextIndex < points.size -> points[nextIndex]
                    points.size >= 3 && i == points.size -> points[0]
                    else -> null
                }

                if (next != null) {
                    val midPoint = mCalculationsHelper.calculateMidPoint(point, next)
                    val midMarkerOptions = mRenderingHelper.getMarkerOptions(midPoint, true)
                    val midMarker = mMap.addMarker(midMarkerOptions)
                    midMarker.tag = middlePointsTag
                    midCollection.add(midMarker)
                }
            }
        }
    }

    /**
     * A click while a marker is selected only clears the selection and adds no point.
     */
    fun onMapClicked(coordinates: LatLng) {
        if (mMarkerMovingFacade.isMarkerSelected()) {
            mMarkerMovingFacade.deselectSelectedMarker()
            return
        }
        // A negative drawingTag index sends the point to the boundary; otherwise it goes to that
        // hole.
        if (!allowNewPoints) return
        if (drawingTag.index < 0) {
            addPoint(coordinates)
        } else {
            addHolePoint(coordinates, drawingTag.index)
        }
    }

    open fun onCameraIdle() {}

    override fun onMarkerClick(marker: Marker): Boolean {
        return super.onMarkerClick(marker)
    }

    override fun onMarkerSelectionChanged(marker: Marker, selected: Boolean) {

        // Markers without a tag are ignored. A tag that is not a CollectionTag fails the cast on
        // the next line.
        if (marker.tag == null) return
        val tag = marker.tag as CollectionTag
        if (selected) {
            // A selected marker gets the selected icon, anchored at its top centre. On deselection
            // the icon follows the tag type and the anchor returns to the centre.
            marker.setAnchor(.5f, 0f)
            marker.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_selected)
        } else {

            when (tag.type) {
                MAIN_MARKERS -> {
                    marker.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker)
                }
                MID_MARKERS -> {
                    marker.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_mid)
                }
                else -> {
                    // Throws IllegalStateException for an unknown type, so no listener call
                    // happens.
                    error("SHIT")
                    return
                }
            }


            marker.setAnchor(.5f, .5f)

        }
        // Passes the tag's ring index (-1 for the boundary), not the marker's position in its
        // list.
        actionsListener?.onMarkerSelectionChange(
            marker, tag.type == MAIN_MARKERS, tag.index, selected
        )
    }

    override fun removePointAtIndex(index: Int) {}

    /**
     * Remove currently selected point
     */
    open fun removeSelectedPoint() {

        // Only main markers can be removed; with a mid marker selected, or nothing selected, the
        // method does nothing.
        val marker = mMarkerMovingFacade.selectedMarker
        marker?.run {
            val tag = this.tag as CollectionTag
            if (tag.type == MID_MARKERS) return

            val mainMarkers = getCollectionByTag(tag)
            val i = mainMarkers.indexOf(this)

            val midMarkers =
                getCollectionByTag(CollectionTag(MID_MARKERS, tag.index))

            // The marker after the removed one gets selected afterwards, wrapping from the last to
            // the first. Example: removing the last of [A, B, C] selects A. A lone marker leaves
            // nothing selected.
            val nextSelected = when {
                mainMarkers.size > 1 -> {
                    val nextMarkerIndex = i + 1
                    mainMarkers[if (nextMarkerIndex >= mainMarkers.size) 0 else nextMarkerIndex]
                }
                else -> null
            }


            val position = mMap.cameraPosition


            // The marker is deselected before it leaves the map, and it is removed together with
            // the mid marker that follows it.
            mMarkerMovingFacade.onMarkerSelectionForce(this, false)
            mainMarkers.removeAt(i).hideAndRemove()
            if (i < midMarkers.size) midMarkers.removeAt(i).hideAndRemove()



            val points = getPolygonPointsByTag(tag)

            // Example: [A, B, C, D, A] with i = 0 becomes [B, C, D, A], and the closing entry is
            // then set to B. If only one point is left the list is cleared, so
            // setPolygonPointsByTag removes the boundary's measure from the map or drops the hole.
            if (points.size > 0) {
                points.removeAt(i)
                if (i == 0 && points.size > 1) {
                    points[points.size - 1] = points[0]
                } else if (points.size == 1) {
                    points.clear()
                }
                setPolygonPointsByTag(tag, points)
            }
            // After the removal, main markers i - 1 and i are the neighbours of the removed point,
            // and the mid marker before it moves to their midpoint. Example: main [A, B, C, D],
            // mid [AB, BC, CD, DA], remove B: main [A, C, D], mid [AB, CD, DA], and AB moves
            // between A and C.
            if (midMarkers.size > 0) {
                val mid = getMarkerByIndex(i - 1, midMarkers)
                val first = getMarkerByIndex(i - 1, mainMarkers)
                val second = getMarkerByIndex(i, mainMarkers)
                mid!!.position = mRenderingHelper.getMiddleMarkerOptions(
                    position.zoom,
                    first!!.position,
                    second!!.position
                ).second.position
                mid.tag = CollectionTag(MID_MARKERS, tag.index)
            }
            // With fewer than two main markers there is no edge left, so all mid markers of this
            // ring are removed.
            if (mainMarkers.size < 2) {
                mRenderingHelper.removeCollectionEditMarkers(midMarkers)
                midMarkers.clear()
            }
            saveState()

            if (nextSelected != null)
                mMarkerMovingFacade.onMarkerSelectionForce(nextSelected, true)

        }
    }

    /**
     * Moves the two mid markers next to main marker mainIndex: mid mainIndex lies between it and
     * the next main marker, and mid mainIndex - 1 lies between the previous one and it.
     * getMarkerByIndex wraps at both ends.
     */
    fun updateMiddlePoints(mainIndex: Int, mainCollection: List<Marker>, middlPtCollection: List<Marker>) {


        if (middlPtCollection.isEmpty()) return

        val selectedPtMarker = mainCollection[mainIndex]

        val nextPtMarker = getMarkerByIndex(mainIndex + 1, mainCollection)!!
        val prevPtMarker = getMarkerByIndex(mainIndex - 1, mainCollection)!!


        val nextMidPtMarker = getMarkerByIndex(mainIndex, middlPtCollection)!!
        val prevMidPtMarker = getMarkerByIndex(mainIndex - 1, middlPtCollection)!!



        nextMidPtMarker.position =
            mCalculationsHelper.calculateMidPoint(
                selectedPtMarker.position,
                nextPtMarker.position
            )
        prevMidPtMarker.position =
            mCalculationsHelper.calculateMidPoint(
                selectedPtMarker.position,
                prevPtMarker.position
            )



        // Makes the two mid markers draggable again after onMarkerDown turned dragging off for
        // them.
        nextMidPtMarker.isDraggable = true
        prevMidPtMarker.isDraggable = true

    }

    /**
     * A missing tag throws NullTagException, and a tag of another class throws WrongTagException.
     */
    override fun onMarkerDown(marker: Marker) {

        val markerTag = marker.tag
            ?: throw NullTagException(
                "Expected CollectionTag got null for marker : " + (marker.title ?: "N/A") + " - " + (marker.snippet
                    ?: "N/A")
            )

        val tag = markerTag as? CollectionTag
            ?: throw WrongTagException("expected CollectionTag got " + markerTag::class.simpleName)
        val points = getCollectionByTag(tag)
        val i = points.indexOf(marker)

        // Both mid markers next to the pressed main marker stop being draggable until onMarkerUp
        // repositions them.
        if (tag.type == MAIN_MARKERS && i >= 0) {
            val midPoints = getCollectionByTag(CollectionTag(MID_MARKERS, tag.index))
            if (midPoints.isNotEmpty()) {
                val nextMid = getMarkerByIndex(i, midPoints)
                nextMid!!.isDraggable = false
                val prevMid =
                    getMarkerByIndex(i - 1, midPoints)
                prevMid!!.isDraggable = false
            }
            if (hideFillWhenChangingShape) mMeasure.hideFill()
        }
    }

    /**
     * Only main markers are handled here. A dragged mid marker has already been re-tagged as main
     * by onMidPointMoved, so its release also takes this path.
     */
    override fun onMarkerUp(marker: Marker, positionChanged: Boolean) {
        val tag = marker.tag as CollectionTag
        val points = getCollectionByTag(tag)
        val i = points.indexOf(marker)
        if (tag.type == MAIN_MARKERS && i >= 0) {
            updateMiddlePoints(i, points, getCollectionByTag(CollectionTag(MID_MARKERS, tag.index)))
            if (hideFillWhenChangingShape) mMeasure.showFill()

            // A press and release without movement saves no history entry.
            if (positionChanged) saveState()
        }
    }

    /**
     * The first move of a mid marker turns it into a new main point. Its tag is then MAIN_MARKERS,
     * so later moves in the same drag go to onMainPointMoved.
     */
    override fun onMarkerMoved(marker: Marker) {
        val tag = marker.tag as CollectionTag
        val points = getCollectionByTag(tag)
        val i = points.indexOf(marker)
        if (i >= 0) {

            if (tag.type == MAIN_MARKERS) {
                onMainPointMoved(i, marker, tag)
            }
            if (tag.type == MID_MARKERS) {
                onMidPointMoved(points, i, marker, tag)
            }
            // The listener gets the marker's position in its list, taken before any conversion,
            // and mainMarker false for a mid marker that was just converted.
            actionsListener?.onMarkerMoved(
                marker, tag.type == MAIN_MARKERS, i
            )
            actionsListener?.onShapeChanged()

        }
    }

    /**
     * The mid marker at index k sits between main markers k and k + 1. It becomes main marker k +
     * 1, and two new mid markers replace it on either side.
     */
    open fun onMidPointMoved(
        collection: MutableList<Marker>,
        index: Int,
        marker: Marker,
        tag: CollectionTag
    ) {
        val mainMarkerTag = CollectionTag(MAIN_MARKERS, tag.index)
        val mainMarkerCollection = getCollectionByTag(mainMarkerTag)

        val mainTag = mainMarkerTag
        marker.tag = mainTag

        // After this insert, main marker k is the previous neighbour and k + 2 is the next one,
        // wrapping to the first marker when k + 2 is past the end.
        mainMarkerCollection.add(
            index + 1,
            marker
        ) // add to main markers collection and set main marker tag

        // Example: main [A, B, C], mid [AB, BC, CA], dragging CA (k = 2): main becomes [A, B, C,
        // M], next wraps to A, and the mids become [AB, BC, CM, MA].
        val next = getMarkerByIndex(
            index + 2,
            mainMarkerCollection
        ) // we need this and previous marker to calculate new mid markers
        val prev = getMarkerByIndex(
            index,
            mainMarkerCollection
        )
        val position = mMap.cameraPosition
        val zoom = position.zoom
        // getMiddleMarkerOptions is given the camera zoom, and only the position of its second
        // value is used here.
        val newPrevMarker = mRenderingHelper.getMiddleMarkerOptions(
            zoom,
            prev!!.position,
            marker.position
        )
        val newNextMarker = mRenderingHelper.getMiddleMarkerOptions(
            zoom,
            marker.position,
            next!!.position
        )

        val prevMarkerOptions =
            mRenderingHelper.getMarkerOptions(newPrevMarker.second.position, true)
        val nextMarkerOptions =
            mRenderingHelper.getMarkerOptions(newNextMarker.second.position, true)

        val newMarkerPrev = mMap.addMarker(prevMarkerOptions)
        newMarkerPrev.tag = tag

        val newMarkerNext = mMap.addMarker(nextMarkerOptions)
        newMarkerNext.tag = tag

        // The old mid marker's slot gets the previous-side marker, and the next-side marker is
        // inserted right after it, so mid markers stay one per edge in ring order.
        collection[index] = newMarkerPrev
        collection.add(index + 1, newMarkerNext) // add to mid markers collection

        // add point to polygon
        val pointCollection = getPolygonPointsByTag(mainMarkerTag)
        // Inserting at k + 1 keeps the closing point last. Example: [A, B, C, A] with M inserted
        // at 3 gives [A, B, C, M, A].
        pointCollection.add(index + 1, marker.position)
        setPolygonPointsByTag(mainMarkerTag, pointCollection)



        // The marker now carries a main tag, so this disables dragging on its new neighbouring mid
        // markers and may hide the fill, just as pressing a main marker does.
        onMarkerDown(marker)


        onMainPointMoved(
            index + 1,
            marker,
            CollectionTag(MAIN_MARKERS, tag.index)
        )

        actionsListener?.onMarkerSelectionChange(
            marker, true, tag.index, true
        )
    }

    /**
     * Index -1 or lower maps to the boundary lists. A hole index past the end first pads the hole
     * lists with empty lists. Example: one hole list and index 3 adds three lists, so every
     * non-negative index returns a list.
     */
    open fun getCollectionByTag(tag: CollectionTag): MutableList<Marker> {

        if (tag.type == MAIN_MARKERS) {

            if (tag.index < 0) {
                return boundaryMarkers
            } else {
                if (holesMarkers.size <= tag.index) {

                    while (holesMarkers.size <= tag.index) {
                        holesMarkers.add(mutableListOf<Marker>())
                    }
                    return holesMarkers.get(tag.index)
                } else {
                    return holesMarkers.get(tag.index)
                }
            }
        }

        if (tag.type == MID_MARKERS) {
            if (tag.index < 0) {
                return boundaryMidMarkers
            } else {
                if (holesMidMarkers.size <= tag.index) {
                    while (holesMidMarkers.size <= tag.index) {
                        holesMidMarkers.add(mutableListOf())
                    }
                    return holesMidMarkers.get(tag.index)
                } else {
                    return holesMidMarkers.get(tag.index)
                }
            }
        }

        // Any type other than the two constants throws IllegalStateException.
        error("collection with tag " + tag.type + " doesn't exist")
    }

    /**
     * Writes the marker's position into the ring's points at index and stores the list back.
     */
    open fun onMainPointMoved(
        index: Int,
        marker: Marker,
        tag: CollectionTag
    ) {

        val points = getPolygonPointsByTag(tag)
        val position = marker.position
        // Point 0 is also the ring's closing entry, so moving it updates the last entry too.
        if (index == 0)
            points.set(points.size - 1, position)

        points[index] = position
        setPolygonPointsByTag(tag, points)

        getCollectionByTag(tag)


    }

    /**
     * Returns the item at index together with its index; an index one list length
     * below or above the range wraps around.
     */
    fun <T> getItemByIndex(index: Int, list: List<T>): Pair<T, Int>? {
        // Wraps only by one list length. Example with size 4: -1 gives 3 and 5 gives 1, but 9 and
        // -5 give null. An empty list gives null.
        val size = list.size
        if (size == 0) return null

        var itemIndex = index
        if (itemIndex < 0) {
            itemIndex += size
        } else if (itemIndex > size - 1) {
            itemIndex -= size
        }

        if (itemIndex >= 0 && itemIndex < size) {
            return Pair(list[itemIndex], itemIndex)
        }
        return null
    }

    /**
     * Returns the marker at index; past the end gives the first marker, below zero the last one.
     */
    fun getMarkerByIndex(index: Int, markers: List<Marker>): Marker? {
        // Unlike getItemByIndex, this is not modular: any index past the end gives the first
        // marker. Example: index 5 on three markers returns the first one. Only an empty list
        // gives null.
        if (markers.size == 0) return null

        if (index >= 0 && index < markers.size) {
            return markers[index]
        }
        if (index >= markers.size) {
            return markers[0]
        }
        return markers[markers.size - 1]
    }

    /*
    * Save measurement progress
    * */
    fun saveState() {

        // Without a polygon, empty lists are saved. The model receives the polygon's own lists,
        // while history receives a new boundary list and a new outer hole list.
        var boundCoordinates: MutableList<LatLng> = mMeasure.mPolygon?.boundary ?: mutableListOf()
        var polygonHoles: MutableList<MutableList<LatLng>> = mMeasure.mPolygon?.holes ?: mutableListOf()

        val boundaryCopy = mutableListOf<LatLng>().apply { addAll(boundCoordinates) }
        val holeCopy = copyHoles(polygonHoles)

        mMeasure.mMapModel.boundryCoordinates = boundCoordinates
        mMeasure.mMapModel.holes = polygonHoles

        mHistory.addToHistory(PolygonHistoryItem(boundaryCopy, holeCopy))
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)

    }

    /**
     * Clears the four lists without touching the map, so removeAllEditorMarkers has to run first
     * or the old markers stay on the map with no reference to them.
     */
    open fun renderEditorMarkers() {

        boundaryMarkers.clear()
        boundaryMidMarkers.clear()
        holesMarkers.clear()
        holesMidMarkers.clear()

        // Only the ring named by drawingTag gets markers; the other rings stay without editor
        // markers.
        if (mMeasure.mPolygon != null) {
            val polygonRenderer = mMeasure.mPolygon

            polygonRenderer?.run {
                if (drawingTag.index == -1) {
                    renderShapePoints(boundary, -1)
                }
                val holes = holes

                holes?.forEachIndexed { index, hole ->

                    if (drawingTag.index == index) {
                        renderShapePoints(hole, index)
                    }
                }
            }


        } else {

            // Without a polygon, the model's boundary is rendered and given markers whatever
            // drawingTag is.
            if (!mMeasure.mMapModel.boundryCoordinates.isEmpty()) {
                mMeasure.render(mMap, 1)
                renderShapePoints(mMeasure.mMapModel.boundryCoordinates, -1)
            }
        }


    }

    /**
     * Deselects first, then removes every marker from the map. The lists themselves are emptied
     * later by renderEditorMarkers.
     */
    open fun removeAllEditorMarkers() {
        mMarkerMovingFacade.deselectSelectedMarker()
        mRenderingHelper.removeCollectionEditMarkers(boundaryMarkers)
        mRenderingHelper.removeCollectionEditMarkers(boundaryMidMarkers)

        holesMarkers.forEach {
            mRenderingHelper.removeCollectionEditMarkers(it)
        }

        holesMidMarkers.forEach {
            mRenderingHelper.removeCollectionEditMarkers(it)
        }

    }


    /**
     * Moves the selection one step back around the ring, alternating main and mid markers: from
     * main marker p to mid p - 1, and from mid p to main p. getMarkerByIndex wraps at the ends.
     */
    fun selectPreviousMarker() {
        val selectedMarker = mMarkerMovingFacade.selectedMarker

        if (selectedMarker != null) {

            val selectedTag = selectedMarker.tag as CollectionTag
            val markersCollection = getCollectionByTag(selectedTag)

            if (selectedTag.type == MAIN_MARKERS) {
                val midPoints = getCollectionByTag(
                    CollectionTag(
                        MID_MARKERS,
                        selectedTag.index
                    )
                )

                val pos = markersCollection.indexOf(selectedMarker)

                val nextMarker = getMarkerByIndex(
                    pos - 1,
                    midPoints
                )
                if (nextMarker != null) mMarkerMovingFacade.onMarkerSelectionForce(nextMarker, true)
            } else {


                val startPoints = getCollectionByTag(
                    CollectionTag(
                        MAIN_MARKERS,
                        selectedTag.index
                    )
                )
                val pos =
                    markersCollection.indexOf(selectedMarker)

                val nextMarker =
                    getMarkerByIndex(pos, startPoints)


                if (nextMarker != null) mMarkerMovingFacade.onMarkerSelectionForce(nextMarker, true)
            }
        }

    }

    /**
     * Moves the selection one step forward: from main marker p to mid p, and from mid p to main p
     * + 1. Example: with main [A, B, C] and mid [AB, BC, CA], going forward from C reaches CA,
     * then wraps to A.
     */
    fun selectNextMarker() {

        val selectedMarker = mMarkerMovingFacade.selectedMarker

        if (selectedMarker != null) {

            val selectedTag = selectedMarker.tag as CollectionTag
            val markersCollection = getCollectionByTag(selectedTag)

            if (selectedTag.type == MAIN_MARKERS) {
                val midPoints = getCollectionByTag(
                    CollectionTag(
                        MID_MARKERS,
                        selectedTag.index
                    )
                )

                val pos = markersCollection.indexOf(selectedMarker)

                val nextMarker = getMarkerByIndex(
                    pos,
                    midPoints
                )
                if (nextMarker != null) mMarkerMovingFacade.onMarkerSelectionForce(nextMarker, true)
            } else {


                val startPoints = getCollectionByTag(
                    CollectionTag(
                        MAIN_MARKERS,
                        selectedTag.index
                    )
                )
                val pos =
                    markersCollection.indexOf(selectedMarker)

                val nextMarker =
                    getMarkerByIndex(pos + 1, startPoints)


                if (nextMarker != null) mMarkerMovingFacade.onMarkerSelectionForce(nextMarker, true)
            }
        }

    }

    /**
     * Restores the shape from the previous history entry. Markers are rebuilt and the listener is
     * told the counts even when there is nothing to undo.
     */
    override fun undo() {
        val boundaryHole = mHistory.undo() as PolygonHistoryItem?


        if (boundaryHole != null) {
            val state = boundaryHole.boundry

            // For 2 to 4 stored points whose first and last coordinates match, the closing entry
            // is dropped. The removal is made on the history item's own list.
            if (state.size in 2..4) {
                if (mCalculationsHelper.compareCoordinates(
                        state.first(),
                        state.last()
                    )
                ) {
                    state.removeAt(state.lastIndex)
                }
            }

            // The model and polygon get a new boundary list and a new outer hole list rather than
            // the history item's lists.
            val holes = copyHoles(
                boundaryHole.holes

            )
            val boundaryCopy = mutableListOf<LatLng>().apply { addAll(state) }

            mMeasure.mMapModel.boundryCoordinates = boundaryCopy
            mMeasure.mMapModel.holes = holes

            // An empty boundary takes the measure off the map instead of giving the polygon an
            // empty boundary.
            if (state.isEmpty()) {
                mMeasure.removeFromMap()
            } else {
                mMeasure.mPolygon?.boundary = boundaryCopy
                mMeasure.mPolygon?.holes = holes
            }
        }

        invalidateEditorMarkers()
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    /**
     * Mirrors undo with the next history entry: the same closing-point trim, a removal for an
     * empty boundary, then a marker rebuild and listener update in every case.
     */
    override fun redo() {

        val boundaryHole = mHistory.redo() as PolygonHistoryItem?
        if (boundaryHole != null) {
            val state: MutableList<LatLng> = boundaryHole.boundry


            if (state.size in 2..4) {
                if (mCalculationsHelper.compareCoordinates(
                        state.first(),
                        state.last()
                    )
                ) {
                    state.removeAt(state.lastIndex)
                }
            }



            val newStateHoles = copyHoles(


                boundaryHole.holes


            )
            val newState = mutableListOf<LatLng>().apply { addAll(state) }

            if (newState.isEmpty()) {
                mMeasure.removeFromMap()
            } else {
                mMeasure.mPolygon?.boundary = newState
                mMeasure.mPolygon?.holes = newStateHoles
            }

            mMeasure.mMapModel.boundryCoordinates = newState
            mMeasure.mMapModel.holes = newStateHoles
        }

        invalidateEditorMarkers()
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    /**
     * Without a polygon, returns a new empty list, so callers' changes go nowhere until
     * setPolygonPointsByTag stores them.
     */
    fun getPolygonPointsByTag(tag: CollectionTag): MutableList<LatLng> {
        if (tag.index < 0) {
            val boundary = mMeasure.mPolygon?.boundary
            return boundary ?: mutableListOf()
        } else {
            val points = mMeasure.mPolygon?.holes?.get(tag.index)
            return points ?: mutableListOf()
        }
    }

    /**
     * Stores a ring's points on both the polygon and the model. An empty boundary removes the
     * measure from the map, and an empty hole is removed from the polygon's hole list.
     */
    fun setPolygonPointsByTag(tag: CollectionTag, dataSet: MutableList<LatLng>) {

        if (tag.index < 0) {
            if (dataSet.isEmpty()) {
                mMeasure.removeFromMap()
            } else {
                mMeasure.mPolygon!!.boundary = dataSet
            }

            mMeasure.mMapModel.boundryCoordinates = dataSet
        } else {
            val holes = mMeasure.mPolygon!!.holes
            // Removing a hole shifts the index of every later hole down by one.
            if (dataSet.isEmpty()) {
                holes.removeAt(tag.index)
            } else {
                holes[tag.index] = dataSet
            }

            mMeasure.mPolygon!!.holes = holes
            mMeasure.mMapModel.holes[tag.index] = dataSet
        }
    }

    /**
     * Runs removal before rendering; rendering first would clear the lists and leave the old
     * markers on the map.
     */
    fun invalidateEditorMarkers() {
        removeAllEditorMarkers()
        renderEditorMarkers()
    }


    /**
     * onHistoryChanged receives the sizes of the undo and redo lists after startEditing,
     * saveState, undo and redo.
     */
    interface OnEditorActionsListener {
        fun onHistoryChanged(undoCount: Int, redoCount: Int)

        /**
         * collectionIndex is the marker's position within its list here, unlike
         * onMarkerSelectionChange, where it is the ring index.
         */
        fun onMarkerMoved(marker: Marker, mainMarker: Boolean, collectionIndex: Int)

        fun onMarkerSelectionChange(
            marker: Marker, mainMarker: Boolean, collectionIndex: Int, selected: Boolean
        )

        fun onShapeChanged()
    }

    /**
     * Does what dragging a mid marker does, but without moving it: the marker becomes a main point
     * at its current place, and onMarkerUp then updates its neighbouring mid markers, shows the
     * fill and saves history.
     */
    fun convertSelectedMidMarkerToMainMarker() {
        val marker = mMarkerMovingFacade.selectedMarker
        if (marker != null) {
            val tag = marker.tag as CollectionTag
            if (tag.type != MAIN_MARKERS) {
                val markers = getCollectionByTag(tag)
                val index = markers.indexOf(marker)
                onMidPointMoved(markers, index, marker, tag)
                onMarkerUp(marker, true)
            }
        }
    }

    /**
     * Returns null when no marker is selected.
     */
    fun getSelectedMarkerLocation(): LatLng? {
        val selected = mMarkerMovingFacade.selectedMarker
        if (selected != null) {
            return selected.position
        }

        return null
    }

    /**
     * Replays a drag for the selected marker: onMarkerMoved updates the shape, converting a mid
     * marker into a main one, and onMarkerUp finishes it and saves history.
     */
    fun moveSelectedMarkerToLocation(destination: LatLng) {

        val selected = mMarkerMovingFacade.selectedMarker
        if (selected != null) {
            val currentLocation = selected.position

            val distance = SphericalUtil.computeDistanceBetween(currentLocation, destination)
            // Moves of 0.001 or less, in metres, are ignored, so they save no
            // history entry.
            if (distance > 0.001) {
                selected.position = destination
                onMarkerMoved(selected)
                onMarkerUp(selected, true)
            }

        }
    }


    /**
     * A plain class without its own equality, so the code compares tags only through their type
     * and index fields.
     */
    class CollectionTag(val type: String, val index: Int)
}
