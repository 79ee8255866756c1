/*
 * Lets the user edit a polygon measure on a GoogleMap, both its outer boundary and its holes, by
 * dragging markers. Each shape has three parallel marker lists: one main marker per vertex, one
 * mid marker per edge and one distance label per edge. Every marker carries a CollectionTag that
 * getCollectionByTag resolves to its list. Gesture callbacks from MarkerMovingFacade (down, moved,
 * up, selection change) write new vertex positions through setPolygonPointsByTag and refresh the
 * neighbouring labels and mid markers. Committed changes call saveState, which pushes copies into
 * the history; undo and redo restore a copy and rebuild all markers. startEditing must run before
 * any of this, and endEditing or cancelEditing removes the markers and detaches the editor from
 * the measure.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import android.graphics.Color
import android.graphics.Paint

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
 * Registers itself as both the moved and the selected listener of the facade it is given, so
 * gestures reach this editor and no longer reach any listener set earlier.
 */
open class MapPolygonEditorRuleredDEP(measure: PolygonMeasure, map: GoogleMap, markerMovingFacade: MarkerMovingFacade, val distanceRenderer: RulerUnitsRenderInterface) : BaseMapMeasureEditor<PolygonMeasure, PolygonHistoryItem>(measure, map, markerMovingFacade), MarkerMovingFacade.OnMarkerMovedListener, MarkerMovingFacade.OnMarkerSelectedListener {
    var actionsListener: OnEditorActionsListener? = null
    /**
     * Zoom at which label visibility was last computed; it is null until the first onCameraIdle,
     * so that first call always recomputes.
     */
    private var zoom: Float? = null
    /**
     * Text paint handed to RenderingHelper whenever a distance label is built; init sets it to
     * white text of size 20.
     */
    val paint = Paint()

    /**
     * When true, the measure's fill is hidden while a vertex is held down (onMarkerDown) and shown
     * again on release (onMarkerUp).
     */
    var hideFillWhenChangingShape = true

    /**
     * Boundary lists share indices: boundaryMarkers[i] is vertex i, and boundaryMidMarkers[i] and
     * boundaryDistances[i] sit on the edge from vertex i to vertex i+1, wrapping to vertex 0. The
     * repeated closing point of the polygon gets no marker of its own.
     */
    var boundaryMarkers: MutableList<Marker> = mutableListOf()
    var boundaryMidMarkers: MutableList<Marker> = mutableListOf()
    var boundaryDistances: MutableList<Marker> = mutableListOf()

    /**
     * Outer index is the hole index, and each inner list follows the same indexing as the boundary
     * lists; getCollectionByTag grows these lists on demand.
     */
    var holesMarkers: MutableList<MutableList<Marker>> = mutableListOf()
    var holesMidMarkers: MutableList<MutableList<Marker>> = mutableListOf()
    var holesDistances: MutableList<MutableList<Marker>> = mutableListOf()

    var mCalculationsHelper = CalculationsHelper()
    var mRenderingHelper = RenderingHelper()

    /**
     * Map clicks add points only while this is true; editHole clears it and addHole sets it.
     */
    var allowNewPoints = true
    /**
     * Selects which shape is being drawn and given markers: index -1 is the boundary and 0 or more
     * is a hole. Only its index is read.
     */
    private var drawingTag = CollectionTag(CollectionType.MAIN_MARKERS, -1)

    init {
        markerMovingFacade.onMarkerMovedListener = this
        markerMovingFacade.onMarkerSelectedListener = this
        paint.color = Color.WHITE
        paint.textSize = 20f
    }

    /**
     * A negative index maps to a boundary list and any other index maps to the matching hole list.
     * The hole list is first padded with empty lists so the index exists; for example, index 2
     * with an empty holesMarkers adds three lists and returns the third.
     */
    private fun getCollectionByTag(tag: CollectionTag): MutableList<Marker> {
        if (tag.type == CollectionType.MAIN_MARKERS) {
            if (tag.index < 0) return boundaryMarkers
            else {
                while (holesMarkers.size <= tag.index) {
                    holesMarkers.add(mutableListOf())
                }
                return holesMarkers[tag.index]
            }
        } else if (tag.type == CollectionType.MID_MARKERS) {
            if (tag.index < 0) return boundaryMidMarkers
            else {
                while (holesMidMarkers.size <= tag.index) {
                    holesMidMarkers.add(mutableListOf())
                }
                return holesMidMarkers[tag.index]
            }
        } else if (tag.type == CollectionType.DISTANCES) {
            if (tag.index < 0) return boundaryDistances
            else {
                while (holesDistances.size <= tag.index) {
                    holesDistances.add(mutableListOf())
                }
                return holesDistances[tag.index]
            }
        } else {
            throw IllegalStateException("collection with tag ${tag.type.name} doesn't exist")
        }
    }


    /**
     * Returns the polygon's boundary points or the hole at tag.index, or an empty list when no
     * polygon is rendered. Callers edit the returned list and then pass it back to
     * setPolygonPointsByTag.
     */
    private fun getPolygonPointsByTag(tag: CollectionTag): MutableList<LatLng> {
        if (tag.index < 0) {
            return mMeasure.mPolygon?.points ?: mutableListOf()
        } else {
            return mMeasure.mPolygon?.holes?.get(tag.index) ?: mutableListOf()
        }
    }

    /**
     * Polygon points are stored closed, with the last point repeating the first, so moving vertex
     * 0 also moves the last point: [A,B,C,A] with index 0 becomes [A',B,C,A']. The two adjacent
     * labels are forced visible while dragging, and mid markers are left for onMarkerUp.
     */
    private fun onMainPointMoved(index: Int, marker: Marker, tag: CollectionTag) {

        val points = getPolygonPointsByTag(tag)

        val markerCoordinates = marker.position
        if (index == 0) {
            points[points.size - 1] = markerCoordinates
        }
        points[index] = markerCoordinates
        setPolygonPointsByTag(tag, points)
        updateDistances(index, getCollectionByTag(tag), getCollectionByTag(CollectionTag(CollectionType.DISTANCES, tag.index)), true)

    }

    /**
     * Turns a dragged mid marker on edge `index` into a new vertex at index+1. For vertices
     * [A,B,C], dragging mid marker 1 (edge B–C) gives [A,B,M,C], with new mid markers and labels
     * for B–M and M–C at slots 1 and 2. The marker is first retagged and inserted into the main
     * list, so the later index arithmetic counts it as a vertex.
     */
    private fun onMidPointMoved(collection: MutableList<Marker>, index: Int, marker: Marker, tag: CollectionTag) {
        val mainTag = CollectionTag(CollectionType.MAIN_MARKERS, tag.index)
        val mainMarkers = getCollectionByTag(mainTag)
        val distanceCollection = getCollectionByTag(CollectionTag(CollectionType.DISTANCES, tag.index))

        marker.setTag(mainTag)
        mainMarkers.add(index + 1, marker)

        // After the insertion, index+2 is the vertex following the new one; getMarkerByIndex makes
        // this vertex 0 when the split edge is the closing one.
        val nextNextPoint = getMarkerByIndex(index + 2, mainMarkers)!!

        val startPoint = getMarkerByIndex(index, mainMarkers)!!
        val mutCameraPos = mMap.cameraPosition

        val startDistanceLabel = mRenderingHelper.getDistanceLabelOptions(mutCameraPos.zoom, startPoint.position, marker.position, mutCameraPos.bearing, distanceRenderer, paint)
        val endDistanceLabel = mRenderingHelper.getDistanceLabelOptions(mutCameraPos.zoom, marker.position, nextNextPoint.position, mutCameraPos.bearing, distanceRenderer, paint)

        // The two new mid markers start at the label positions; updateMiddlePoints moves them to
        // the true edge midpoints when the drag ends.
        val startMainMarker = mRenderingHelper.getMarkerOptions(startDistanceLabel.second.position, true)
        val endMainMarker = mRenderingHelper.getMarkerOptions(endDistanceLabel.second.position, true)

        val displayedStartLabel = mMap.addMarker(startDistanceLabel.second)
        displayedStartLabel.setTag(LabelTag(startDistanceLabel.first, startPoint.position, marker.position))

        val displayedEndLabel = mMap.addMarker(endDistanceLabel.second)
        displayedEndLabel.setTag(LabelTag(endDistanceLabel.first, marker.position, nextNextPoint.position))

        val newStartMarker = mMap.addMarker(startMainMarker)
        newStartMarker.setTag(tag)
        val newEndMarker = mMap.addMarker(endMainMarker)
        newEndMarker.setTag(tag)

        // The label of the edge being split is taken off the map before its slot is overwritten by
        // the first half's label.
        distanceCollection.getOrNull(index)?.hideAndRemove()
        distanceCollection[index] = displayedStartLabel
        distanceCollection.add(index + 1, displayedEndLabel)

        // This slot held the dragged marker, which now lives in the main list, so it is
        // overwritten rather than removed.
        collection[index] = newStartMarker
        collection.add(index + 1, newEndMarker)

        // The vertex is inserted at the same index as its marker, so polygon points and main
        // markers stay aligned.
        val mainPoints = getPolygonPointsByTag(mainTag)
        mainPoints.add(index + 1, marker.position)

        setPolygonPointsByTag(mainTag, mainPoints)

        // Runs the normal vertex press and move path, which hides the adjacent mid markers and the
        // fill and refreshes the labels around the new vertex. It depends on the CollectionTag set
        // above.
        onMarkerDown(marker)
        onMainPointMoved(index + 1, marker, CollectionTag(CollectionType.MAIN_MARKERS, tag.index))

        actionsListener?.onMarkerSelectionChange(marker, true, tag.index, true)
    }

    /**
     * Deselects first so the facade does not keep a selected marker that is about to leave the
     * map. Only map markers are removed here; renderEditorMarkers empties the lists.
     */
    private fun removeAllEditorMarkers() {
        mMarkerMovingFacade.deselectSelectedMarker() // Deselect the selected marker
        mRenderingHelper.removeCollectionEditMarkers(boundaryMarkers) // Remove editor markers from array logic
        mRenderingHelper.removeCollectionEditMarkers(boundaryMidMarkers) // Remove editor markers from array logic
        mRenderingHelper.removeCollectionEditMarkers(boundaryDistances) // Remove edit distances from array logic

        holesMarkers.forEach {
            mRenderingHelper.removeCollectionEditMarkers(it) // Remove editor markers from array logic
        }
        holesMidMarkers.forEach {
            mRenderingHelper.removeCollectionEditMarkers(it) // Remove editor markers from array logic
        }
        holesDistances.forEach {
            mRenderingHelper.removeCollectionEditMarkers(it) // Remove edit distances from array logic
        }
    }

    /**
     * Rebuilds markers from the current polygon, but only for the shape named by drawingTag. If no
     * polygon is rendered yet while the model already has boundary coordinates, the measure is
     * rendered first and boundary markers are built from the model.
     */
    private fun renderEditorMarkers() {
        boundaryMarkers.clear()
        boundaryMidMarkers.clear()
        boundaryDistances.clear()

        holesMarkers.clear()
        holesMidMarkers.clear()
        holesDistances.clear()

        if (mMeasure.mPolygon != null) {
            mMeasure.mPolygon?.run {
                if (drawingTag.index == -1) {
                    renderShapePoints(points, CollectionTag(CollectionType.MAIN_MARKERS, -1), CollectionTag(CollectionType.MID_MARKERS, -1), CollectionTag(CollectionType.DISTANCES, -1))
                }
                holes?.forEachIndexed { index, polygon ->
                    if (drawingTag.index == index) {
                        renderShapePoints(polygon, CollectionTag(CollectionType.MAIN_MARKERS, index), CollectionTag(CollectionType.MID_MARKERS, index), CollectionTag(CollectionType.DISTANCES, index))
                    }
                }
            }
        } else {
            if (mMeasure.mMapModel.boundryCoordinates.isNotEmpty()) {
                mMeasure.render(
                        mMap,
                        1
                )
                renderShapePoints(mMeasure.mMapModel.boundryCoordinates, CollectionTag(CollectionType.MAIN_MARKERS, -1), CollectionTag(CollectionType.MID_MARKERS, -1), CollectionTag(CollectionType.DISTANCES, -1))
            }
        }
    }

    /**
     * Each point except the closing repeat gets a main marker, and each such point with a
     * following point gets a mid marker and a label for that edge. For [A,B,C,A], indices 0 to 2
     * get markers, and index 2 pairs with points[3], which is A, giving the closing edge C–A. A
     * single point gets a main marker only.
     */
    private fun renderShapePoints(points: List<LatLng>, tag: CollectionTag, tagMid: CollectionTag, tagDist: CollectionTag) {
        val mainMarkers = getCollectionByTag(tag)
        val midMarkers = getCollectionByTag(tagMid)
        val distanceLabels = getCollectionByTag(tagDist)

        val mutCameraPos = mMap.cameraPosition
        points.forEachIndexed { index, point ->
            if (index < if (points.size == 1) points.size else points.size - 1) {// The last point repeats the first one, skip it
                val markerMainOptions = mRenderingHelper.getMarkerOptions(point, false)
                val mainMarker = mMap.addMarker(markerMainOptions)
                mainMarker.setTag(tag)
                mainMarkers.add(mainMarker)
                // The end of the edge that starts at this point.
                var endPoint: LatLng? = null
                if (index + 1 < points.size) {
                    endPoint = points[index + 1]
                } else if (points.size >= 3 && index == points.size) {
                    endPoint = points[0]
                }

                if (endPoint != null) {
                    // Mid point marker and distance label
                    val midPoint = mCalculationsHelper.calculateMidPoint(point, endPoint)

                    val midPolyMarkerOptions = mRenderingHelper.getMarkerOptions(midPoint, true)
                    val midMarker = mMap.addMarker(midPolyMarkerOptions)
                    midMarker.setTag(tagMid)
                    midMarkers.add(midMarker)


                    // The pair's first value is the label width, kept in LabelTag for
                    // invalidateLabelsVisibility; the second is the marker options that are drawn.
                    val distanceOptions = mRenderingHelper.getDistanceLabelOptions(mutCameraPos.zoom, point, endPoint, mutCameraPos.bearing, distanceRenderer, paint)
                    val distanceMarkerDrawn = mMap.addMarker(distanceOptions.second)
                    distanceMarkerDrawn.setTag(LabelTag(distanceOptions.first, point, endPoint))
                    distanceLabels.add(distanceMarkerDrawn)

                }
            }
        }
    }

    /**
     * Writes the points back to both the rendered polygon and the map model. An empty boundary
     * removes the whole measure from the map. An empty hole is removed from the hole list, which
     * shifts the index of every later hole down by one. Any hole write, and any boundary write
     * that is not empty, needs mPolygon to be non-null.
     */
    private fun setPolygonPointsByTag(tag: CollectionTag, dataSet: MutableList<LatLng>) {
        if (tag.index < 0) {
            if (dataSet.isEmpty()) {
                mMeasure.removeFromMap()
            } else {
                mMeasure.mPolygon!!.setPoints(dataSet)
            }
            mMeasure.mMapModel.boundryCoordinates = dataSet
        } else {
            val holesList = mMeasure.mPolygon!!.holes!!
            if (dataSet.isEmpty()) {
                holesList.removeAt(tag.index)
            } else {
                holesList[tag.index] = dataSet
            }
            mMeasure.mPolygon!!.setHoles(holesList)
            mMeasure.mMapModel.holes[tag.index] = dataSet
        }
    }

    /**
     * Recomputes the labels of the edge entering and the edge leaving mainIndex. Indices wrap, so
     * for vertex 0 the previous vertex and label are the last ones. forceShow keeps both visible
     * during a drag; otherwise RenderingHelper's visible flag decides. Does nothing when the shape
     * has no labels.
     */
    private fun updateDistances(mainIndex: Int, mainCollection: MutableList<Marker>, distanceLabels: MutableList<Marker>, forceShow: Boolean) {
        if (distanceLabels.isEmpty()) return

        val currentPoint = mainCollection[mainIndex]

        val nextPoint = getMarkerByIndex(mainIndex + 1, mainCollection)!!
        val prevPoint = getMarkerByIndex(mainIndex - 1, mainCollection)!!
        val nextDistLabel = getMarkerByIndex(mainIndex, distanceLabels)!!
        val prevDistLabel = getMarkerByIndex(mainIndex - 1, distanceLabels)!!

        val mutCameraPos = mMap.cameraPosition

        val nextDistanceLabel = mRenderingHelper.getDistanceLabelOptions(mutCameraPos.zoom, currentPoint.position, nextPoint.position, mutCameraPos.bearing, distanceRenderer, paint)
        val prevDistanceLabel = mRenderingHelper.getDistanceLabelOptions(mutCameraPos.zoom, prevPoint.position, currentPoint.position, mutCameraPos.bearing, distanceRenderer, paint)

        val nextLabelOptions = nextDistanceLabel.second
        val prevLabelOptions = prevDistanceLabel.second

        nextDistLabel.run {
            setPosition(nextLabelOptions.position)
            setIcon(nextLabelOptions.icon)
            setRotation(nextLabelOptions.rotation)
            setTag(LabelTag(nextDistanceLabel.first, currentPoint.position, nextPoint.position))
        }
        prevDistLabel.run {
            setPosition(prevLabelOptions.position)
            setIcon(prevLabelOptions.icon)
            setRotation(prevLabelOptions.rotation)
            setTag(LabelTag(prevDistanceLabel.first, prevPoint.position, currentPoint.position))
        }

        nextDistLabel.setVisible(forceShow || nextLabelOptions.visible)
        prevDistLabel.setVisible(forceShow || prevLabelOptions.visible)
    }

    /**
     * Puts the mid markers on both sides of mainIndex back on the true edge midpoints and shows
     * them again after onMarkerDown hid them. Index wrapping works as in updateDistances.
     */
    private fun updateMiddlePoints(mainIndex: Int, mainCollection: MutableList<Marker>, middlPtCollection: MutableList<Marker>) {
        if (middlPtCollection.isEmpty()) return

        val currentPoint = mainCollection[mainIndex]

        val nextPoint = getMarkerByIndex(mainIndex + 1, mainCollection)!!
        val prevPoint = getMarkerByIndex(mainIndex - 1, mainCollection)!!

        val nextMidPoint = getMarkerByIndex(mainIndex, middlPtCollection)!!
        val prevMidPoint = getMarkerByIndex(mainIndex - 1, middlPtCollection)!!

        nextMidPoint.setPosition(mCalculationsHelper.calculateMidPoint(currentPoint.position, nextPoint.position))
        prevMidPoint.setPosition(mCalculationsHelper.calculateMidPoint(currentPoint.position, prevPoint.position))

        nextMidPoint.setVisible(true)
        prevMidPoint.setVisible(true)
    }

    /**
     * Points drawing at a new hole whose index equals the current hole count, so later map clicks
     * reach addHolePoint and create that hole. drawingTag is unchanged if the measure is not
     * rendered.
     */
    fun addHole() {
        allowNewPoints = true
        if (mMeasure.isRendered()) {
            drawingTag = CollectionTag(CollectionType.MAIN_MARKERS, mMeasure.mPolygon!!.holes!!.size)
        }
        invalidateEditorMarkers()
    }

    /**
     * Works on a deep copy of the holes. An index past the last hole starts a new one-point hole.
     * Otherwise the point is inserted at position 1, directly after the first vertex: clicking X
     * on hole [P,Q,R,P] gives [P,X,Q,R,P]. Markers are then rebuilt and the state is saved.
     */
    fun addHolePoint(coordinates: LatLng, holeIndex: Int) {
        if (mMeasure.isRendered()) {
            val holes = mMeasure.mPolygon?.holes ?: mutableListOf()

            val newHoles = copyHoles(holes)

            if (newHoles.size <= holeIndex) {
                val holePoints = mutableListOf<LatLng>()
                holePoints.add(coordinates)
                newHoles.add(holePoints)
                mMeasure.mPolygon?.setHoles(newHoles)

                val markerMainOptions = mRenderingHelper.getMarkerOptions(coordinates, false)
                val mainMarker = mMap.addMarker(markerMainOptions)
                mainMarker.setTag(CollectionTag(CollectionType.MAIN_MARKERS, holeIndex))

                holesMarkers.add(mutableListOf())
                holesMidMarkers.add(mutableListOf())
                holesDistances.add(mutableListOf())

                getCollectionByTag(drawingTag).add(mainMarker)
            } else {
                val holePoints = newHoles[holeIndex]
                holePoints.add(1, coordinates)
                newHoles[holeIndex] = holePoints
                mMeasure.mPolygon!!.setHoles(newHoles)
            }

            invalidateEditorMarkers()
            saveState()
            actionsListener?.onShapeChanged()
        }
    }

    /**
     * The first point renders the measure and makes the polygon non-clickable so map taps keep
     * coming to the editor. Later points are inserted at index 1 of the polygon's points.
     * saveState then sets the model boundary to the polygon's points, so the model follows the
     * polygon's order rather than the appended order.
     */
    override fun addPoint(coordinates: LatLng) {
        if (!mMeasure.isRendered()) {
            mMeasure.mMapModel.boundryCoordinates.add(coordinates)
            mMeasure.render(mMap, 1)
            mMeasure.mPolygon?.setClickable(false)


            val markerMainOptions = mRenderingHelper.getMarkerOptions(coordinates, false)
            val mainMarker = mMap.addMarker(markerMainOptions)
            mainMarker.setTag(CollectionTag(CollectionType.MAIN_MARKERS, -1))
            boundaryMarkers.add(mainMarker)


        } else {
            mMeasure.mMapModel.boundryCoordinates.add(coordinates)

            val boundaryPoints = mMeasure.mPolygon!!.points
            boundaryPoints.add(1, coordinates)
            mMeasure.mPolygon!!.setPoints(boundaryPoints)

            invalidateEditorMarkers()
        }
        saveState()
        actionsListener?.onShapeChanged()
    }

    /**
     * Switches drawing back to the boundary without changing allowNewPoints.
     */
    fun areaDrawing() {
        drawingTag = CollectionTag(CollectionType.MAIN_MARKERS, -1)
        invalidateEditorMarkers()
    }

    /**
     * Restores the history's default state if there is one, then detaches the editor. An empty
     * default boundary removes the measure from the map, and the model is overwritten either way.
     */
    override fun cancelEditing() {
        removeAllEditorMarkers()

        mHistory.defaultState?.let {
            val boundary = it.boundry
            val holes = it.holes

            if (boundary.isEmpty()) {
                mMeasure.removeFromMap()
            } else {
                mMeasure.mPolygon?.setPoints(boundary)
                mMeasure.mPolygon?.setHoles(holes)
            }
            mMeasure.mMapModel.boundryCoordinates = boundary
            mMeasure.mMapModel.holes = holes
        }
        mMeasure.mPolygon?.setClickable(true)

        mMeasure.mEditor = null
    }

    /**
     * Promotes the selected non-main marker to a vertex in place, without dragging it. onMarkerUp
     * with positionChanged true refreshes its neighbours and records a history entry.
     */
    fun convertSelectedMidMarkerToMainMarker() {
        mMarkerMovingFacade.selectedMarker?.also { selectedMarker ->
            val tag = selectedMarker.tag!! as CollectionTag

            if (tag.type != CollectionType.MAIN_MARKERS) {
                val sourceCollection = getCollectionByTag(tag)

                val indexOfSelectedMarker = sourceCollection.indexOf(selectedMarker)

                onMidPointMoved(sourceCollection, indexOfSelectedMarker, selectedMarker, tag)
                onMarkerUp(selectedMarker, true)
            }
        }
    }

    /**
     * Copies each hole's list so that edits to the result leave the source lists untouched; LatLng
     * values are immutable and are shared.
     */
    fun copyHoles(holes: MutableList<MutableList<LatLng>>): MutableList<MutableList<LatLng>> {
        val newHoles = ArrayList<MutableList<LatLng>>()
        holes.forEach {
            val holePoints: MutableList<LatLng> = mutableListOf()
            holePoints.addAll(it)
            newHoles.add(holePoints)
        }
        return newHoles
    }

    /**
     * Selects an existing hole for editing and blocks new points, so map clicks only deselect.
     */
    fun editHole(index: Int) {
        allowNewPoints = false
        if (mMeasure.isRendered()) {
            drawingTag = CollectionTag(CollectionType.MAIN_MARKERS, index)
        }
        invalidateEditorMarkers()
    }

    override fun endEditing() {
        removeAllEditorMarkers()
        mMeasure.mPolygon?.setClickable(true)

        mMeasure.mEditor = null
    }

    /**
     * Wraps by at most one list length and returns the item with its resolved index. For size 4,
     * -1 resolves to 3, 4 resolves to 0, and 9 resolves to 5, which gives null.
     */
    fun <T> getItemByIndex(index: Int, list: List<T>): Pair<T, Int>? {
        if (list.isEmpty()) return null

        var index = index

        if (index < 0) {
            index += list.size
        } else if (index > list.size - 1) {
            index -= list.size
        }
        return if (index in 0..(list.size - 1)) Pair(list[index], index) else null
    }

    // Indexes past either end wrap to the other end of the collection
    fun getMarkerByIndex(index: Int, markers: List<Marker>): Marker? {
        // For size 3, indices 3 and 7 both give the first marker, and -1 and -5 both give the
        // last. The result is null only for an empty list.
        return if (markers.isEmpty()) null else {
            if (index in 0..(markers.size - 1)) markers[index] else if (index >= markers.size) markers.first() else markers.last()
        }
    }

    /**
     * Main and mid markers of the shape being drawn; distance labels are not included.
     */
    override fun getMarkers(): List<Marker> {
        return ArrayList<Marker>().apply {
            addAll(getCollectionByTag(drawingTag))
            addAll(getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS, drawingTag.index)))
        }
    }

    fun getSelectedMarkerLocation(): LatLng? {
        return mMarkerMovingFacade.selectedMarker?.position
    }

    /**
     * Order matters: renderEditorMarkers clears the lists, so removing first ensures the old
     * markers leave the map before the lists lose them.
     */
    fun invalidateEditorMarkers() {
        removeAllEditorMarkers()
        renderEditorMarkers()
    }

    /**
     * A label of the current shape is shown only when its width fits within the pixel length of
     * its edge at this zoom, so labels on short edges disappear as the user zooms out.
     */
    fun invalidateLabelsVisibility(zoom: Float, bearing: Float) {
        val distances = getCollectionByTag(CollectionTag(CollectionType.DISTANCES, drawingTag.index))
        distances.forEach {
            val tag = it.tag as? LabelTag
            if (tag != null) {
                val pixelDistance = mRenderingHelper.getPixelDistance(zoom, tag.l1, tag.l2)
                it.setVisible(tag.width <= pixelDistance)
            }
        }
    }

    fun moveSelectedMarkerToLocation(destination: LatLng) {
        mMarkerMovingFacade.selectedMarker?.also { selectedMarker ->
            val currentPosition = selectedMarker.position

            // Moves of 0.001 or less, as measured by SphericalUtil.computeDistanceBetween, change nothing and
            // save no history.
            if (SphericalUtil.computeDistanceBetween(currentPosition, destination) > 0.001) {
                // Mimics a full drag: the position is set, then the moved and released paths run,
                // which updates the polygon and records history.
                selectedMarker.setPosition(destination)
                onMarkerMoved(selectedMarker)
                onMarkerUp(selectedMarker, true)
            }
        }
    }

    /**
     * Label visibility is recomputed only when the zoom differs from the last processed one; a
     * change of bearing alone triggers nothing.
     */
    fun onCameraIdle() {
        val mutCameraPos = mMap.cameraPosition
        if (mutCameraPos.zoom != zoom) {
            invalidateLabelsVisibility(mutCameraPos.zoom, mutCameraPos.bearing)
            zoom = mutCameraPos.zoom
        }
    }

    /**
     * While a marker is selected, a click only deselects it. Otherwise the point goes to the
     * boundary or to the hole being drawn, provided allowNewPoints is set.
     */
    fun onMapClicked(coordinates: LatLng) {
        if (mMarkerMovingFacade.isMarkerSelected()) {
            mMarkerMovingFacade.deselectSelectedMarker()
        } else {
            if (allowNewPoints) {
                if (drawingTag.index < 0) {
                    addPoint(coordinates)
                } else {
                    addHolePoint(coordinates, drawingTag.index)
                }
            }
        }
    }

    /**
     * A click on a distance label of the current shape also returns true, marking the click as
     * handled so the map does not apply its default marker-click behaviour.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return if (super.onMarkerClick(marker)) {
            return true
        } else {
            getCollectionByTag(CollectionTag(CollectionType.DISTANCES, drawingTag.index)).contains(marker)
        }
    }

    /**
     * Requires a CollectionTag and throws NullTagException or WrongTagException otherwise.
     * Pressing a vertex hides the mid markers of both adjacent edges and shows both labels.
     * Pressing a mid marker changes nothing here.
     */
    override fun onMarkerDown(marker: Marker) {
        val tag = marker.tag
        if (tag == null) throw NullTagException("Expected CollectionTag got null for marker : ${marker.title ?: "N/A"} - ${marker.id
                ?: "N/A"}")
        else if (tag !is CollectionTag) throw WrongTagException("expected CollectionTag got ${tag::class.java.kotlin.qualifiedName}")
        else {
            val indexOfSelectedMarker = getCollectionByTag(tag).indexOf(marker)

            if (tag.type == CollectionType.MAIN_MARKERS) {
                if (indexOfSelectedMarker >= 0) {
                    val midMarkerCollection = getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS, tag.index))
                    if (midMarkerCollection.isNotEmpty()) {
                        getMarkerByIndex(indexOfSelectedMarker, midMarkerCollection)!!.setVisible(false)
                        getMarkerByIndex(indexOfSelectedMarker - 1, midMarkerCollection)!!.setVisible(false)
                    }
                    val distanceCollection = getCollectionByTag(CollectionTag(CollectionType.DISTANCES, tag.index))
                    if (distanceCollection.isNotEmpty()) {
                        getMarkerByIndex(indexOfSelectedMarker, distanceCollection)!!.setVisible(true)
                        getMarkerByIndex(indexOfSelectedMarker - 1, distanceCollection)!!.setVisible(true)
                    }
                    if (hideFillWhenChangingShape) mMeasure.hideFill()
                }
            }

        }
    }

    /**
     * A moved mid marker is converted into a vertex on its first move, so further moves of that
     * marker arrive tagged as a main marker. Markers not found in their tagged list are ignored.
     */
    override fun onMarkerMoved(marker: Marker) {
        val tag = marker.tag!! as CollectionTag
        val markers = getCollectionByTag(tag)
        val indexOfSelectedMarker = markers.indexOf(marker)
        if (indexOfSelectedMarker >= 0) {

            if (tag.type == CollectionType.MAIN_MARKERS) {
                onMainPointMoved(indexOfSelectedMarker, marker, tag)
            }

            if (tag.type == CollectionType.MID_MARKERS) {
                onMidPointMoved(markers, indexOfSelectedMarker, marker, tag)
            }
            actionsListener?.onMarkerMoved(marker, tag.type == CollectionType.MAIN_MARKERS, indexOfSelectedMarker)
            actionsListener?.onShapeChanged()
        }
    }

    /**
     * Untagged markers are ignored. A selected marker gets the selected icon anchored at its top
     * centre; deselection restores the icon for its type and re-centres the anchor.
     */
    override fun onMarkerSelectionChanged(marker: Marker, selected: Boolean) {
        marker.tag ?: return

        val tag = marker.tag!! as CollectionTag
        if (selected) {
            marker.setAnchor(0.5f, 0f)
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_selected))
        } else {
            if (tag.type == CollectionType.MAIN_MARKERS) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
            } else if (tag.type == CollectionType.MID_MARKERS) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_mid))
            } else {
                throw IllegalStateException("SHIT")
                return
            }
            marker.setAnchor(0.5f, 0.5f)
        }

        actionsListener?.onMarkerSelectionChange(marker, tag.type == CollectionType.MAIN_MARKERS, tag.index, selected)
    }

    /**
     * Only vertices react: the adjacent mid markers and labels are recomputed, with labels no
     * longer forced visible, the fill is shown again, and history is saved only when the position
     * actually changed.
     */
    override fun onMarkerUp(marker: Marker, positionChanged: Boolean) {
        val tag = marker.tag!! as CollectionTag
        val markers = getCollectionByTag(tag)
        val indexOfSelectedMarker = markers.indexOf(marker)
        if (tag.type == CollectionType.MAIN_MARKERS) {
            if (indexOfSelectedMarker >= 0) {
                updateMiddlePoints(indexOfSelectedMarker, markers, getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS, tag.index)))
                updateDistances(indexOfSelectedMarker, markers, getCollectionByTag(CollectionTag(CollectionType.DISTANCES, tag.index)), false)
                if (hideFillWhenChangingShape) mMeasure.showFill()
                if (positionChanged) saveState()
            }
        }
    }

    /**
     * A boundary of 2 to 4 points whose first and last points match loses its closing point before
     * use, so [A,B,A] becomes [A,B]. Copies are then applied to the polygon and the model, with an
     * empty boundary removing the measure, and markers are rebuilt even when there is nothing to
     * redo.
     */
    override fun redo() {
        mHistory.redo()?.run {
            val boundary = boundry
            val item = this as PolygonHistoryItem?
            val count = item!!.boundry.size
            if (count in 2..4) {
                if (mCalculationsHelper.compareCoordinates(item.boundry.first(), item.boundry.last())) boundary.removeAt(item.boundry.lastIndex)
            }


            val holes = copyHoles(this.holes)
            val boundaryCopy = mutableListOf<LatLng>()
            boundaryCopy.addAll(boundary)

            if (boundaryCopy.isEmpty()) {
                mMeasure.removeFromMap()
            } else {
                mMeasure.mPolygon?.setPoints(boundaryCopy)
                mMeasure.mPolygon?.setHoles(holes)
            }
            mMeasure.mMapModel.boundryCoordinates = boundaryCopy
            mMeasure.mMapModel.holes = holes
        }

        invalidateEditorMarkers()
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }


    /**
     * Removes the selected vertex, its outgoing mid marker and its outgoing label, and reuses the
     * incoming edge's mid marker and label for the new edge that joins the two neighbours. The
     * vertex that followed is selected afterwards.
     */
    fun removeSelectedPoint() {

        mMarkerMovingFacade.selectedMarker?.also { selected ->
            val tag = selected.tag as CollectionTag

            if (tag.type != CollectionType.MID_MARKERS) {


                val collection = getCollectionByTag(tag)
                val itemIndex = collection.indexOf(selected)
                val midCollection = getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS, tag.index))
                val distCollection = getCollectionByTag(CollectionTag(CollectionType.DISTANCES, tag.index))

                var destinationMarker: Marker? = null

                // The vertex after the removed one, wrapping to 0, is chosen before removal shifts
                // the indices.
                if (collection.size > 1) {
                    destinationMarker = collection[if (itemIndex + 1 >= collection.size) 0 else itemIndex + 1]
                }

                val currentCPos = mMap.cameraPosition

                // Deselects before the marker is removed so the facade does not hold a marker that
                // is no longer on the map.
                mMarkerMovingFacade.onMarkerSelectionForce(selected, false)
                collection.removeAt(itemIndex).hideAndRemove()
                if (itemIndex < midCollection.size) midCollection.removeAt(itemIndex).hideAndRemove()
                if (itemIndex < distCollection.size) distCollection.removeAt(itemIndex).hideAndRemove()

                val points = getPolygonPointsByTag(tag)
                if (points.isNotEmpty()) {
                    // Keeps the polygon closed: removing vertex 0 from [A,B,C,A] leaves [B,C,A],
                    // and the last point is then reset to B. A single remaining point is cleared,
                    // which makes setPolygonPointsByTag remove the measure or the hole.
                    points.removeAt(itemIndex)
                    if (itemIndex == 0 && points.size > 1) {
                        points[points.size - 1] = points[0]
                    } else if (points.size == 1) {
                        points.clear()
                    }
                    setPolygonPointsByTag(tag, points)
                }


                // After removal, slot itemIndex-1 holds the incoming edge's mid marker and label,
                // and itemIndex now names the former next vertex. Both are repositioned onto the
                // edge prev→next; the mid marker goes to the label position.
                if (midCollection.isNotEmpty()) {
                    val markerAtItemIndex = getMarkerByIndex(itemIndex - 1, midCollection)!!
                    val labelAtItemIndex = getMarkerByIndex(itemIndex - 1, distCollection)!!
                    val prevMarker = getMarkerByIndex(itemIndex - 1, collection)!!
                    val nextMarker = getMarkerByIndex(itemIndex, collection)!!

                    val labelOpts = mRenderingHelper.getDistanceLabelOptions(currentCPos.zoom, prevMarker.position, nextMarker.position, currentCPos.bearing, distanceRenderer, paint)
                    val labelOptions = labelOpts.second
                    markerAtItemIndex.run {
                        setPosition(labelOptions.position)
                        setTag(CollectionTag(CollectionType.MID_MARKERS, tag.index))
                    }
                    labelAtItemIndex.run {
                        setPosition(labelOptions.position)
                        setRotation(labelOptions.rotation)
                        setIcon(labelOptions.icon)
                        setVisible(labelOptions.visible)
                        setTag(LabelTag(labelOpts.first, prevMarker.position, nextMarker.position))
                    }

                }
                // With fewer than two vertices there are no edges, so every mid marker and label
                // of this shape is dropped.
                if (collection.size < 2) {
                    mRenderingHelper.removeCollectionEditMarkers(midCollection)
                    mRenderingHelper.removeCollectionEditMarkers(distCollection)
                    midCollection.clear()
                    distCollection.clear()
                }

                saveState()
                destinationMarker?.also {
                    mMarkerMovingFacade.onMarkerSelectionForce(it, true)
                }
            }
        }
    }


    /**
     * History receives independent copies, while the model is given the polygon's own lists.
     */
    fun saveState() {
        val polygon = mMeasure.mPolygon?.points ?: mutableListOf()
        val holes = mMeasure.mPolygon?.holes ?: mutableListOf()

        val polygonCopy = mutableListOf<LatLng>()
        polygonCopy.addAll(polygon)
        val holesCopy = copyHoles(holes)

        mMeasure.mMapModel.boundryCoordinates = polygon
        mMeasure.mMapModel.holes = holes

        val item = PolygonHistoryItem(polygonCopy, holesCopy)
        mHistory.addToHistory(item)
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    /**
     * Steps forward through the outline, alternating between vertices and mid markers: vertex i
     * goes to mid i, and mid i goes to vertex i+1, which wraps to vertex 0 at the end.
     */
    fun selectNextMarker() {
        mMarkerMovingFacade.selectedMarker?.also { selected ->
            val tag = selected.tag as CollectionTag
            val sourceCollection = getCollectionByTag(tag)

            if (tag.type == CollectionType.MAIN_MARKERS) {

                val target = getMarkerByIndex(sourceCollection.indexOf(selected), getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS, tag.index)))
                if (target != null) {
                    mMarkerMovingFacade.onMarkerSelectionForce(target, true)
                }
            } else {
                val target = getMarkerByIndex(sourceCollection.indexOf(selected) + 1, getCollectionByTag(CollectionTag(CollectionType.MAIN_MARKERS, tag.index)))
                if (target != null) {
                    mMarkerMovingFacade.onMarkerSelectionForce(target, true)
                }
            }
        }
    }

    /**
     * Steps backward: vertex i goes to mid i-1, which wraps to the last mid for vertex 0, and mid
     * i goes to vertex i.
     */
    fun selectPreviousMarker() {
        mMarkerMovingFacade.selectedMarker?.also { selected ->
            val tag = selected.tag as CollectionTag
            val sourceCollection = getCollectionByTag(tag)

            if (tag.type == CollectionType.MAIN_MARKERS) {

                val target = getMarkerByIndex(sourceCollection.indexOf(selected) - 1, getCollectionByTag(CollectionTag(CollectionType.MID_MARKERS, tag.index)))
                if (target != null) {
                    mMarkerMovingFacade.onMarkerSelectionForce(target, true)
                }
            } else {
                val target = getMarkerByIndex(sourceCollection.indexOf(selected), getCollectionByTag(CollectionTag(CollectionType.MAIN_MARKERS, tag.index)))
                if (target != null) {
                    mMarkerMovingFacade.onMarkerSelectionForce(target, true)
                }
            }
        }
    }


    /**
     * The original state is taken from the model before anything changes; only the outer hole list
     * is copied, so the inner hole lists are shared with the model. Markers are then built, the
     * first history entry is saved, polygon clicks are disabled, and the measure is told that this
     * editor is active.
     */
    override fun startEditing() {
        val historyItem = PolygonHistoryItem(mMeasure.mMapModel.boundryCoordinates.toMutableList(), mMeasure.mMapModel.holes.toMutableList())
        mHistory.setOriginal(historyItem)

        removeAllEditorMarkers()
        renderEditorMarkers()
        saveState()
        mMeasure.mPolygon?.setClickable(false)
        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
        mMeasure.mEditor = this
    }

    /**
     * Same restoring path as redo, except that the model is written before the polygon and the
     * emptiness check uses the trimmed boundary. Markers are rebuilt and the listener gets new
     * history counts even when there is nothing to undo.
     */
    override fun undo() {
        mHistory.undo()?.run {
            val boundary = boundry
            val item = this as PolygonHistoryItem?
            val count = item!!.boundry.size
            if (count in 2..4) {
                if (mCalculationsHelper.compareCoordinates(item.boundry.first(), item.boundry.last())) boundary.removeAt(item.boundry.lastIndex)
            }

            val holes = copyHoles(this.holes)
            val boundaryCopy = mutableListOf<LatLng>()
            boundaryCopy.addAll(boundary)

            mMeasure.mMapModel.boundryCoordinates = boundaryCopy
            mMeasure.mMapModel.holes = holes

            if (boundary.isEmpty()) {
                mMeasure.removeFromMap()
            } else {
                mMeasure.mPolygon?.setPoints(boundaryCopy)
                mMeasure.mPolygon?.setHoles(holes)
            }
        }
        invalidateEditorMarkers()

        actionsListener?.onHistoryChanged(mHistory.undoList.size, mHistory.redoList.size)
    }

    override fun movePoint(index: Int, newCoordinates: LatLng) {
    }

    override fun removePointAtIndex(index: Int) {
    }

    /**
     * Renderer that formats edge lengths for the distance labels.
     */
    interface RulerUnitsRenderInterface : RenderingHelper.RulerUnitsRenderInterface

    enum class CollectionType {
        MAIN_MARKERS,
        MID_MARKERS,
        DISTANCES
    }

    /**
     * Attached to every main and mid marker: type selects the list, and index is -1 for the
     * boundary or the hole index.
     */
    class CollectionTag(val type: CollectionType, val index: Int)

    /**
     * Attached to every distance label: width is the label width from RenderingHelper, and l1 and
     * l2 are the edge ends used to recompute visibility when the zoom changes.
     */
    class LabelTag(val width: Int, val l1: LatLng, val l2: LatLng)

    /**
     * Callbacks this editor raises when the shape, the history counts, the selection or a dragged
     * marker change.
     */
    interface OnEditorActionsListener {
        fun onShapeChanged()
        fun onHistoryChanged(undoCount: Int, redoCount: Int)
        fun onMarkerSelectionChange(marker: Marker, mainMarker: Boolean, collectionIndex: Int, selected: Boolean)
        fun onMarkerMoved(marker: Marker, mainMarker: Boolean, collectionIndex: Int)
    }
}
