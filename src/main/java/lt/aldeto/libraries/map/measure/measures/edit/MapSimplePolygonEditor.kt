/*
 * Lets the user reshape a polygon measure on a Google map by dragging markers: one main marker per
 * ring vertex and one mid marker per edge midpoint, for the outer boundary and for each hole. The
 * marker facade reports presses, drags, releases and selection to this editor. The editor writes a
 * moved vertex back into the polygon's point lists, turns a dragged mid marker into a new vertex,
 * and on release re-centres the neighbouring mid markers and records a history entry. Marker lists
 * and polygon point lists share index order, which selection, removal and undo rely on; undo, redo
 * and point additions rebuild every marker from the polygon. startEditing has to run first,
 * because it draws the markers, stores the first history state and attaches the editor to the
 * measure.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.R
import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.aldeto.libraries.map.utils.RenderingHelper
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.GoogleMap
import android.util.Log

/**
 * Acts as both the move and the selection listener of the facade, and passes higher-level events
 * on through actionsListener.
 */
class MapSimplePolygonEditor(
    measure: PolygonMeasure,
    map: GoogleMap,
    markerMovingFacade: MarkerMovingFacade
) : BaseMapMeasureEditor<PolygonMeasure, PolygonHistoryItem>(measure, map, markerMovingFacade),
        MarkerMovingFacade.OnMarkerMovedListener, MarkerMovingFacade.OnMarkerSelectedListener {

    //region Marker tag data
    enum class CollectionType {
        MAIN_MARKERS,
        MID_MARKERS
    }

    /**
     * Stored as each editor marker's tag. An index of -1 means the outer boundary and an index
     * from 0 up names a hole. Every listener callback casts the tag back to this class, so a
     * marker carrying any other tag makes the cast throw.
     */
    class CollectionTag(val type: CollectionType, val index: Int)
    //endregion

    //region actions listener
    interface OnEditorActionsListener {
        /**
         * collectionIndex here is the marker's position in its own marker list.
         */
        fun onMarkerMoved(marker: Marker, mainMarker: Boolean, collectionIndex: Int)
        /**
         * Unlike onMarkerMoved, collectionIndex here is the ring index taken from the tag (-1 for
         * the boundary, otherwise the hole number), not a list position.
         */
        fun onMarkerSelectionChange(marker: Marker, mainMarker: Boolean, collectionIndex: Int, selected: Boolean)
        fun onShapeChanged()
    }

    /**
     * Registration only stores this editor in the facade; from then on every press, drag, release
     * and selection change on a facade-managed marker reaches the overrides below.
     */
    init {
        markerMovingFacade.onMarkerMovedListener = this
        markerMovingFacade.onMarkerSelectedListener = this
    }

    var actionsListener: OnEditorActionsListener? = null
    //endregion

    //region Editor markers

    var boundaryMarkers: MutableList<Marker> = mutableListOf()
    /**
     * After rendering, mid marker i of a ring sits on the edge from main marker i to main marker
     * i+1, and the last one closes back to main marker 0. updateMiddlePoints, removeSelectedPoint
     * and the selection stepping all depend on this pairing.
     */
    var boundaryMidMarkers: MutableList<Marker> = mutableListOf()
    /**
     * The outer index is the hole index used in CollectionTag, so it must stay aligned with the
     * polygon's hole list.
     */
    var holesMarkers: MutableList<MutableList<Marker>> = mutableListOf()
    var holesMidMarkers: MutableList<MutableList<Marker>> = mutableListOf()

    /**
     * Returns the live list, and callers insert into and remove from it directly. A negative index
     * selects the boundary; a hole index past the end throws from the list lookup.
     */
    private fun getCollectionByTag(tag: CollectionTag): MutableList<Marker>? = when (tag.type) {
        CollectionType.MAIN_MARKERS -> if (tag.index < 0) {
            boundaryMarkers
        } else {
            holesMarkers[tag.index]
        }
        CollectionType.MID_MARKERS -> if (tag.index < 0) {
            boundaryMidMarkers
        } else {
            holesMidMarkers[tag.index]
        }
        else -> {
            Log.e("MapSimplePolygonEditor", "collection with tag ${tag.type.name} doesn't exist")
            null
        }
    }

    /**
     * Rings are stored closed, so the last point repeats the first. Without a polygon a fresh
     * empty list is returned, and edits to it have no effect unless passed to
     * setPolygonPointsByTag.
     */
    private fun getPolygonPointsByTag(tag: CollectionTag): MutableList<LatLng> = if (tag.index < 0) { // za granou poligona
        mMeasure.mPolygon?.getBoundary() ?: mutableListOf()
    } else { //poligono skyle
        mMeasure.mPolygon?.getHoles()?.get(tag.index) ?: mutableListOf()
    }


    /**
     * Needs a polygon to exist. For a hole it replaces the entry inside the list returned by
     * getHoles rather than calling a hole setter.
     */
    private fun setPolygonPointsByTag(tag: CollectionTag, dataSet: MutableList<LatLng>) {
        if (tag.index < 0) { // za granou poligona
            mMeasure.mPolygon!!.setBoundary(dataSet)
        } else { //poligono skyle
            mMeasure.mPolygon!!.getHoles()[tag.index] = dataSet
        }
    }

    /**
     * A marker's list index equals its point index, because the closing point gets no marker.
     * Example: ring A,B,C,A with A dragged to A' becomes A',B,C,A'.
     */
    private fun onMainPointMoved(index: Int, marker: Marker, tag: CollectionTag) {
        val dataSet = getPolygonPointsByTag(tag)
        val newPos = marker.position

        if (index == 0) { //Jei poslinkis yra poligono pradzioj pirmas taskas
            dataSet[dataSet.size - 1] = newPos
        }

        dataSet[index] = newPos

        setPolygonPointsByTag(tag, dataSet)
    }

    /**
     * Splits an edge at the dragged mid marker. Example: boundary A,B,C,D with mid marker 1 (on
     * B–C) dragged to X gives main markers A,B,X,C,D, mid markers AB,BX,XC,CD,DA and points
     * A,B,X,C,D,A.
     */
    private fun onMidPointMoved(collect: MutableList<Marker>, index: Int, marker: Marker, tag: CollectionTag) {
        val mainPointsTag = CollectionTag(CollectionType.MAIN_MARKERS, tag.index)
        val collection = getCollectionByTag(mainPointsTag)!!

        // Re-tagging sends the following move events of the same drag down the main-marker path,
        // so the split happens only once.
        marker.tag = mainPointsTag
        collection.add((index + 1), marker)
        // The old next vertex, now two places on. It wraps to marker 0 when the dragged marker was
        // on the closing edge.
        val topPoint = getMarkerByIndex(index + 2, collection)
        val bottomPoint = getMarkerByIndex(index, collection)
        val topMiddlePoint = mMap.addMarker(mRenderingHelper.getMarkerOptions(mCalculationsHelper.calculateMidPoint(marker.position, bottomPoint.position), true))
        val bottomMiddlePoint = mMap.addMarker(mRenderingHelper.getMarkerOptions(mCalculationsHelper.calculateMidPoint(marker.position, topPoint.position), true))

        topMiddlePoint.tag = tag
        bottomMiddlePoint.tag = tag

        // The new mid marker between the old vertex and X takes the dragged marker's slot, and the
        // other goes right after it, which keeps the mid-i-between-main-i-and-i+1 pairing.
        collect[index] = topMiddlePoint
        collect.add(index + 1, bottomMiddlePoint)

        /* Adding middle point to points collection */
        val collectionTag = CollectionTag(CollectionType.MAIN_MARKERS, tag.index)
        val dataSet1 = getPolygonPointsByTag(collectionTag)
        // Inserting at index+1 always lands before the closing point. For the closing edge of n
        // vertices that is index n, just ahead of the repeated first point.
        dataSet1.add(index + 1, marker.position)

        setPolygonPointsByTag(collectionTag, dataSet1)

        // The marker is now a main marker, so for the boundary this hides its two new mid markers
        // and the fill, as a normal vertex drag would.
        onMarkerDown(marker)
        onMainPointMoved(index + 1, marker, CollectionTag(CollectionType.MAIN_MARKERS, tag.index))

        actionsListener?.onMarkerSelectionChange(marker, true, tag.index, true)
    }

    /**
     * Wraps a single step: with 4 markers, index 4 (or any larger one) gives marker 0 and index -1
     * (or any smaller one) gives marker 3. An empty list makes the lookup throw.
     */
    fun getMarkerByIndex(index: Int, markers: MutableList<Marker>): Marker = when {
        index >= 0 && index < markers.size -> markers[index]
        index >= markers.size -> markers[0]
        else -> markers[markers.size - 1]
    }

    /**
     * Removes the markers from the map but leaves the lists filled. renderEditorMarkers clears the
     * lists, so the two run as a pair in invalidateEditorMarkers and startEditing.
     */
    private fun removeAllEditorMarkers() {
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
     * Clearing the lists does not remove their markers from the map, so removeAllEditorMarkers has
     * to run before this. A polygon whose boundary is null makes the !! throw.
     */
    private fun renderEditorMarkers() {
        boundaryMarkers.clear()
        boundaryMidMarkers.clear()
        holesMarkers.clear()
        holesMidMarkers.clear()

        with(mMeasure.mPolygon) {
            if (this != null) {
                val boundaryPoints = getBoundary()!!
                //boundary
                renderShapePoints(boundaryPoints, CollectionTag(CollectionType.MAIN_MARKERS, -1), CollectionTag(CollectionType.MID_MARKERS, -1))

                //holes
                getHoles().forEachIndexed { index, mutableList ->
                    renderShapePoints(mutableList, CollectionTag(CollectionType.MAIN_MARKERS, index), CollectionTag(CollectionType.MID_MARKERS, index))
                }
            }
        }
    }

    /**
     * For a closed ring of n+1 points this adds n main markers and n mid markers. Example:
     * A,B,C,D,A gives mains A,B,C,D and mids AB,BC,CD,DA, the last using the closing point as its
     * neighbour.
     */
    private fun renderShapePoints(points: MutableList<LatLng>, tag: CollectionTag, tagMid: CollectionTag) {
        val mainPointsCollection = getCollectionByTag(tag)!!

        val midPointsCollection = getCollectionByTag(tagMid)!!

        points.forEachIndexed { i, currentLatLng ->
            val nextLatLng: LatLng?

            if ((i) + 1 < points.size) {
                nextLatLng = points[(i) + 1]
            } else {
                if (points.size < 3 || i != points.size) {
                    nextLatLng = null
                } else {
                    nextLatLng = points[0]
                }
            }

            // the last point closes the ring and gets no marker
            if (i < points.size - 1) {
                val point = mMap.addMarker(mRenderingHelper.getMarkerOptions(currentLatLng, false))
                point.tag = tag

                mainPointsCollection.add(point)

                nextLatLng?.let {
                    val midPoint = mMap.addMarker(mRenderingHelper.getMarkerOptions(mCalculationsHelper.calculateMidPoint(currentLatLng, it), true))
                    midPoint.tag = tagMid
                    midPointsCollection.add(midPoint)
                }
            }
        }
    }

    /**
     * Re-centres the two edges touching a vertex after its drag and shows them again, undoing the
     * hiding done in onMarkerDown. Rings without mid markers are skipped.
     */
    private fun updateMiddlePoints(mainIndex: Int, mainCollection: MutableList<Marker>, middlPtCollection: MutableList<Marker>) {
        if (middlPtCollection.isEmpty()) {
            return
        }

        val mainPoint = mainCollection[mainIndex]

        /* Calculating nex point and previous point */
        val nextPoint = getMarkerByIndex(mainIndex + 1, mainCollection)
        val previousPoint = getMarkerByIndex(mainIndex - 1, mainCollection)

        /* Updating markers position */
        val topMidMarker = getMarkerByIndex(mainIndex, middlPtCollection)
        val bottomMidMarker = getMarkerByIndex(mainIndex - 1, middlPtCollection)
        // Mid marker i is the edge to the next vertex and mid marker i-1 is the edge to the
        // previous one; both wrap at the ring ends.
        topMidMarker.position = mCalculationsHelper.calculateMidPoint(mainPoint.position, nextPoint.position)
        bottomMidMarker.position = mCalculationsHelper.calculateMidPoint(mainPoint.position, previousPoint.position)

        /* Showing markers */
        topMidMarker.isVisible = true
        bottomMidMarker.isVisible = true
    }

    /**
     * Builds a new list each call: boundary mains, boundary mids, then every hole's mains, then
     * every hole's mids.
     */
    override fun getMarkers(): List<Marker>
        {
            val tmp = mutableListOf<Marker>()
            tmp.addAll(boundaryMarkers)
            tmp.addAll(boundaryMidMarkers)
            holesMarkers.forEach { tmp.addAll(it) }
            holesMidMarkers.forEach { tmp.addAll(it) }
            return tmp
        }

    //endregion

    //region Data manipulation and saving data
    private var drawingTag: CollectionTag = CollectionTag(CollectionType.MAIN_MARKERS, -1)

    /**
     * Without a polygon, empty lists are recorded, and undo and cancelEditing treat an empty
     * boundary as a reason to remove the measure from the map.
     */
    fun saveState() {
        val pointsCollection = mMeasure.mPolygon?.getBoundary() ?: mutableListOf()

        val holeCollection = mMeasure.mPolygon?.getHoles() ?: mutableListOf()

        // The model lists take the history item's fields, so model and history hold the same state
        // after each save.
        var historyState = PolygonHistoryItem(pointsCollection, holeCollection)
        mHistory.addToHistory(historyState)
        (mMeasure.mMapModel as PolygonModelInterface).boundryCoordinates = historyState.boundry
        (mMeasure.mMapModel as PolygonModelInterface).holes = historyState.holes
    }

    /**
     * Markers are rebuilt even when the history returns nothing, because the polygon may have been
     * removed or changed.
     */
    override fun undo() {
        val historyState = mHistory.undo() as? PolygonHistoryItem
        if (historyState != null) {
            if (historyState.boundry.isEmpty()) {
                mMeasure.removeFromMap()
            } else {
                mMeasure.mPolygon?.setBoundary(historyState.boundry)
                mMeasure.mPolygon?.setHoles(historyState.holes)
            }
        }

        invalidateEditorMarkers()
    }

    /**
     * Unlike undo, an empty restored boundary is applied to the polygon as is; the measure is not
     * removed.
     */
    override fun redo() {
        val state = mHistory.redo() as? PolygonHistoryItem
        if (state != null) {
            mMeasure.mPolygon?.setBoundary(state.boundry)
            mMeasure.mPolygon?.setHoles(state.holes)
        }

        invalidateEditorMarkers()
    }

    /**
     * Splits the selected edge at the mid marker's current position, as a drag would. It then runs
     * the release path with positionChanged true, which re-centres the neighbouring mid markers,
     * shows the fill and saves the state. A selected main marker is ignored.
     */
    fun convertSelectedMidMarkerToMainMarker() {
        val selected = mMarkerMovingFacade.selectedMarker
        if (selected != null) {
            val tag = selected.tag as CollectionTag

            if (tag.type != CollectionType.MAIN_MARKERS) {
                val collect1 = getCollectionByTag(tag)!!
                val index1 = collect1.indexOf(selected)
                onMidPointMoved(collect1, index1, selected, tag)

                onMarkerUp(selected, true)
            }
        }
    }

    /**
     * Only main markers can be removed. The vertex, the mid marker leaving it and its point are
     * dropped, then the edge before it is re-centred between its new neighbours.
     */
    fun removeSelectedPoint() {
        val selected = mMarkerMovingFacade.selectedMarker
        if (selected != null) {
            val tag = selected.tag as CollectionTag

            if (tag.type != CollectionType.MID_MARKERS) {
                val collect = getCollectionByTag(tag)
                val index = collect!!.indexOf(selected)

                val collect1 = getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS, tag.index))!!

                // Deselects before the marker is hidden, so the selection callback still gets a
                // live marker.
                mMarkerMovingFacade.onMarkerSelectionForce(selected, false)


                (collect.removeAt(index)).hideAndRemove()
                // The mid marker with the same index is the edge leaving the removed vertex.
                if (index < collect1.size) {
                    (collect1.removeAt(index)).hideAndRemove()
                }

                val dataSet = getPolygonPointsByTag(tag)

                if (dataSet.size > 0) {
                    dataSet.removeAt(index)

                    // Removing vertex 0 leaves the old closing point behind. Copying the new first
                    // point over it keeps the ring closed: B,C,D,A becomes B,C,D,B.
                    if (index == 0 && dataSet.size > 1) {
                        dataSet[dataSet.size - 1] = dataSet[0]
                    }
                    setPolygonPointsByTag(tag, dataSet)
                }

                if (collect1.size > 0) {
                    // Example: mains A,B,C,D with B removed leaves mains A,C,D and mids AB,CD,DA,
                    // and mid 0 moves to the midpoint of A and C. For index 0 the lookups wrap, so
                    // the last mid lands between the last vertex and the new first one.
                    val marker1 = getMarkerByIndex(index - 1, collect1)
                    val marker2 = getMarkerByIndex(index - 1, collect)
                    val marker3 = getMarkerByIndex(index, collect)

                    marker1.position = mCalculationsHelper.calculateMidPoint(marker2.position, marker3.position)
                }

                // With fewer than two vertices there is no edge, so all mid markers of that ring
                // go.
                if (collect.size < 2) {
                    mRenderingHelper.removeCollectionEditMarkers(collect1)
                    collect1.clear()
                }

                saveState()
            }
        }

    }
    //endregion

    //region Editor interface calls
    override fun endEditing() {
        // Keeps the current polygon and detaches the editor, restoring the setEditable(true) state
        // that startEditing turned off.
        removeAllEditorMarkers()
        mMeasure.mPolygon?.setEditable(true)
        mMeasure.mEditor = null
    }

    /**
     * Rolls the polygon back to the history's default state, removing the measure when that state
     * has no boundary, then detaches as endEditing does.
     */
    override fun cancelEditing() {
        removeAllEditorMarkers()

        val defaultState = mHistory.defaultState as? PolygonHistoryItem
        if (defaultState != null) {
            if (defaultState.boundry.isEmpty()) {
                mMeasure.removeFromMap()
            } else {
                mMeasure.mPolygon?.setBoundary(defaultState.boundry)
                mMeasure.mPolygon?.setHoles(defaultState.holes)
            }
        }
        mMeasure.mPolygon?.setEditable(true)
        mMeasure.mEditor = null
    }

    /**
     * The first saveState gives history a starting entry for undo and cancel, so it has to run
     * after the markers are drawn and before any edit.
     */
    override fun startEditing() {
        removeAllEditorMarkers()
        renderEditorMarkers()
        saveState()
        mMeasure.mPolygon?.setEditable(false)
        mMeasure.mEditor = this
    }

    override fun movePoint(index: Int, newCoordinates: LatLng) {
        //TODO: Implement
    }

    /**
     * The first point of a measure not yet on the map is added to the model, the measure is
     * rendered, and the point gets a single boundary marker. A later point is inserted at index 1,
     * just after the first vertex: A,B,C,A plus X gives A,X,B,C,A.
     */
    override fun addPoint(coordinates: LatLng) {
        if (!mMeasure.isRendered()) {

            (mMeasure.mMapModel as PolygonModelInterface).boundryCoordinates.add(coordinates)
            mMeasure.render(mMap, 1)
            mMeasure.mPolygon?.setEditable(false)
            val marker = mMap.addMarker(mRenderingHelper.getMarkerOptions(coordinates, false))
            marker.tag = CollectionTag(CollectionType.MAIN_MARKERS, -1)
            boundaryMarkers.add(marker)

        } else {
            (mMeasure.mMapModel as PolygonModelInterface).boundryCoordinates.add(coordinates)
            val dataSet = mMeasure.mPolygon!!.getBoundary()!!

            dataSet.add(1, coordinates)
            mMeasure.mPolygon!!.setBoundary(dataSet)
            invalidateEditorMarkers()

        }
        saveState()
        actionsListener?.onShapeChanged()
    }

    /**
     * Only acts once the measure is rendered. Three cases follow: the model lacks this hole, the
     * model has it but the polygon does not, or both have it.
     */
    fun addHolePoint(coordinates: LatLng, holeIndex: Int) {
        if (mMeasure.isRendered()) {
            // The model has no hole at holeIndex, so a new model hole is started with this point,
            // and marker lists for the hole are appended.
            if ((mMeasure.mMapModel as PolygonModelInterface).holes.size - 1 < holeIndex) { //if mapModel doesn't have that hole
                val dataSet1 = mutableListOf<LatLng>()
                dataSet1.add(coordinates)
                (mMeasure.mMapModel as PolygonModelInterface).holes.add(dataSet1)

                val marker = mMap.addMarker(mRenderingHelper.getMarkerOptions(coordinates, false))
                marker.tag = CollectionTag(CollectionType.MAIN_MARKERS, holeIndex)
                holesMarkers.add(mutableListOf())
                holesMidMarkers.add(mutableListOf())
                val currentCollection = getCollectionByTag(drawingTag)!!

                currentCollection.add(marker)

            } else if (mMeasure.mPolygon!!.getHoles().size - 1 < holeIndex) {
                // The model hole already exists, so the point is added to it and that list is
                // appended to the polygon's holes.
                val dataSet = (mMeasure.mMapModel as PolygonModelInterface).holes[holeIndex]

                dataSet.add(coordinates)
                val polyData = mMeasure.mPolygon!!.getHoles()
                polyData.add(dataSet)
                mMeasure.mPolygon!!.setHoles(polyData)
            } else {
                (mMeasure.mMapModel as PolygonModelInterface).holes[holeIndex].add(coordinates)
                // Both already hold the hole, so the point is appended to each list separately.
                mMeasure.mPolygon!!.getHoles()[holeIndex].add(coordinates)
            }

            // Markers are rebuilt from the polygon before saving, so the marker lists match the
            // new hole count.
            invalidateEditorMarkers()
            saveState()
            actionsListener?.onShapeChanged()
        }
    }

    fun invalidateEditorMarkers() {
        removeAllEditorMarkers()
        renderEditorMarkers()
    }

    fun areaDrawing() {
        drawingTag = CollectionTag(CollectionType.MAIN_MARKERS, -1)
    }

    /**
     * Points the drawing tag at the next free hole index, so later map clicks build a new hole.
     * Nothing changes before the measure is rendered.
     */
    fun addHole() {
        if (mMeasure.isRendered()) {
            drawingTag = CollectionTag(CollectionType.MAIN_MARKERS, mMeasure.mPolygon!!.getHoles().size)
        }
    }

    var mRenderingHelper: RenderingHelper = RenderingHelper()
    var mCalculationsHelper: CalculationsHelper = CalculationsHelper()
    override fun removePointAtIndex(index: Int) {
        //TODO: Implement
    }
    //endregion

    //region Editor selected markers manipulation
    fun selectNextMarker() {
        // Steps forward, alternating vertices and edges: main i goes to mid i (the edge after it),
        // and mid i goes to main i+1, wrapping to 0.
        val current = mMarkerMovingFacade.selectedMarker ?: return

        val tag = current.tag as CollectionTag
        val currentCollection = getCollectionByTag(tag)!!

        if (tag.type == CollectionType.MAIN_MARKERS) { // select next mid marker
            val midCollection = getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS, tag.index))!!
            if (midCollection.isEmpty()) {
                return
            }
            val currentIndex = currentCollection.indexOf(current)
            val nextMarker = getMarkerByIndex(currentIndex, midCollection)
            mMarkerMovingFacade.onMarkerSelectionForce(nextMarker, true)
        } else { // select next main marker
            val mainCollection = getCollectionByTag(CollectionTag(CollectionType.MAIN_MARKERS, tag.index))!!
            val currentIndex = currentCollection.indexOf(current)
            val nextMarker = getMarkerByIndex(currentIndex + 1, mainCollection)
            mMarkerMovingFacade.onMarkerSelectionForce(nextMarker, true)
        }

    }

    /**
     * The reverse of selectNextMarker: main i goes to mid i-1 (the edge before it, wrapping), and
     * mid i goes to main i.
     */
    fun selectPreviousMarker() {
        val current = mMarkerMovingFacade.selectedMarker ?: return

        val tag = current.tag as CollectionTag
        val currentCollection = getCollectionByTag(tag)!!

        if (tag.type == CollectionType.MAIN_MARKERS) { // select previous mid marker
            val midCollection = getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS, tag.index))!!
            if (midCollection.isEmpty()) {
                return
            }
            val currentIndex = currentCollection.indexOf(current)
            val previousMarker = getMarkerByIndex(currentIndex - 1, midCollection)
            mMarkerMovingFacade.onMarkerSelectionForce(previousMarker, true)
        } else { // select previous main marker
            val mainCollection = getCollectionByTag(CollectionTag(CollectionType.MAIN_MARKERS, tag.index))!!
            val currentIndex = currentCollection.indexOf(current)
            val previousMarker = getMarkerByIndex(currentIndex, mainCollection)
            mMarkerMovingFacade.onMarkerSelectionForce(previousMarker, true)
        }
    }

    /**
     * While a marker is selected, a click only deselects it and adds nothing. Otherwise drawingTag
     * decides between the boundary and a hole.
     */
    fun onMapClicked(coordinates: LatLng) {
        if (mMarkerMovingFacade.isMarkerSelected()) {
            mMarkerMovingFacade.deselectSelectedMarker()
            return
        }

        if (allowNewPoints) {
            if (drawingTag.index < 0) {
                addPoint(coordinates)
            } else {
                addHolePoint(coordinates, drawingTag.index)
            }
        }
    }

    /**
     * Checked only in onMapClicked; direct calls to addPoint or addHolePoint ignore it.
     */
    var allowNewPoints: Boolean = true
    //endregion

    //region Marker moving listeners
    override fun onMarkerDown(marker: Marker) {
        // Marker lookups return -1 for a marker missing from its list, and that case is skipped.
        val tag = marker.tag as CollectionTag
        val collection = getCollectionByTag(tag)!!
        val index = collection.indexOf(marker)

        // Only boundary vertices hide their adjacent edges and the fill while pressed. Holes and
        // mid markers keep them visible.
        if (tag.index >= 0 || tag.type != CollectionType.MAIN_MARKERS || index < 0) {
            return
        }
        /* Hiding middle markers */
        val middleMarkers = getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS, tag.index))!!
        if (!middleMarkers.isEmpty()) {
            getMarkerByIndex(index, middleMarkers).isVisible = false
            getMarkerByIndex(index - 1, middleMarkers).isVisible = false
        }
        mMeasure.hideFill()
    }

    /**
     * Each reported move rewrites the polygon points. A mid marker's first move splits the edge,
     * and because the marker is re-tagged, later moves go to onMainPointMoved.
     */
    override fun onMarkerMoved(marker: Marker) {
        val tag = marker.tag as CollectionTag
        val collection = getCollectionByTag(tag)!!
        val index = collection.indexOf(marker)

        if (index >= 0) {
            if (tag.type == CollectionType.MAIN_MARKERS) {
                onMainPointMoved(index, marker, tag)
            }

            if (tag.type == CollectionType.MID_MARKERS) {
                onMidPointMoved(collection, index, marker, tag)
            }

            actionsListener?.onMarkerMoved(marker, tag.type == CollectionType.MAIN_MARKERS, index)
            actionsListener?.onShapeChanged()
        }
    }

    /**
     * Ends a vertex drag. Releases on mid markers are ignored, and history gets a new entry only
     * when the marker actually moved.
     */
    override fun onMarkerUp(marker: Marker, positionChanged: Boolean) {
        val tag = marker.tag as CollectionTag
        val collection = getCollectionByTag(tag)!!
        val index = collection.indexOf(marker)
        if (tag.type != CollectionType.MAIN_MARKERS || index < 0) {
            return
        }
        val collection1 = getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS, tag.index))!!
        updateMiddlePoints(index, collection, collection1)
        mMeasure.showFill()

        if (positionChanged) {
            saveState()
        }
    }

    /**
     * A selected marker gets the selected icon, anchored at its top centre so it hangs below the
     * point. Deselecting restores the icon for the marker's type, centred on the point.
     */
    override fun onMarkerSelectionChanged(marker: Marker, selected: Boolean) {
        val tag = marker.tag as CollectionTag

        if (selected) {
            marker.setAnchor(0.5f, 0.0f)
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_selected))
        } else {
            when (tag.type) {
                CollectionType.MAIN_MARKERS -> marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
                CollectionType.MID_MARKERS -> marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_mid))
                else -> {
                    throw IllegalStateException("SHIT")
                    return
                }
            }
            marker.setAnchor(0.5f, 0.5f)
        }

        actionsListener?.onMarkerSelectionChange(marker, tag.type == CollectionType.MAIN_MARKERS, tag.index, selected)
    }
    //endregion

}
