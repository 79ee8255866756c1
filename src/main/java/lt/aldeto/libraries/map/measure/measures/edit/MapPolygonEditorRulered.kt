/*
 * Edits a polygon measure on a Google map like MapPolygonEditor, and also keeps a distance label
 * marker on the edges of the boundary and of each hole. Markers live in index-aligned lists chosen
 * by a CollectionTag. Main marker k is vertex k, and mid marker k and label k belong to the edge
 * from vertex k to vertex k+1. A negative tag index means the boundary and a non-negative one a
 * hole. The marker facade calls back into this editor on press, drag and release, and each handler
 * updates the point list, the marker lists and the labels together to keep that alignment. Camera
 * idle events recompute which labels fit on screen.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import android.graphics.Color
import android.graphics.Paint

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.utils.NullTagException
import lt.aldeto.libraries.map.utils.RenderingHelper
import lt.aldeto.libraries.map.utils.WrongTagException

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The editor keeps three parallel marker families per ring (main, mid and distance), so any code
 * that adds or removes a vertex must change all three lists at the same index.
 */
@Suppress("UNCHECKED_CAST")
class MapPolygonEditorRulered(
        measure: PolygonMeasure,
        map: GoogleMap,
        markerMovingFacade: MarkerMovingFacade,
        val distanceRenderer: RulerUnitsRenderInterface
) : MapPolygonEditor(measure, map, markerMovingFacade), MarkerMovingFacade.OnMarkerMovedListener, MarkerMovingFacade.OnMarkerSelectedListener {

    companion object {
        /**
         * Type string of the CollectionTag that selects a distance-label list, alongside
         * "MAIN_MARKERS" and " MID_MARKERS".
         */
        const val DISTANCES = "DISTANCES"
    }

    /**
     * The renderer of this type is passed with every getDistanceLabelOptions request.
     */
    interface RulerUnitsRenderInterface : RenderingHelper.RulerUnitsRenderInterface

    /**
     * Zoom at which label visibility was last recomputed; null until the first camera idle, so the
     * first idle always recomputes.
     */
    private var zoom: Float? = null
    /**
     * White, size 20 text paint handed to every getDistanceLabelOptions call in this class.
     */
    val paint = Paint()
    /**
     * Distance labels of the boundary; entry k is the label of the edge from boundary vertex k to
     * vertex k+1.
     */
    var boundaryDistances = mutableListOf<Marker>()
    /**
     * One label list per hole, indexed like the hole lists of main and mid markers;
     * getCollectionByTag appends empty lists on demand.
     */
    var holesDistances = mutableListOf<MutableList<Marker>>()

    /**
     * width is the first value returned by getDistanceLabelOptions, and l1 and l2 are the edge
     * ends; invalidateLabelsVisibility compares the width with the on-screen length of l1 to l2.
     */
    class LabelTag(val width: Int, val l1: LatLng, val l2: LatLng) {}

    init {
        // Registers this editor for drag and selection callbacks, so onMainPointMoved,
        // onMidPointMoved, onMarkerDown and onMarkerUp below receive the facade's events.
        markerMovingFacade.onMarkerMovedListener = this
        markerMovingFacade.onMarkerSelectedListener = this
        paint.color = Color.WHITE
        paint.textSize = 20f
    }

    override fun renderEditorMarkers() {
        // Empties the label lists before the base class renders again, so they hold no references
        // from an earlier render.
        boundaryDistances.clear()
        holesDistances.clear()
        super.renderEditorMarkers()
    }

    /**
     * Receives a closed ring, where the last point repeats the first. For [A,B,C,A], markers go on
     * A, B and C, and edges A-B, B-C and C-A each get one mid marker and one label, at indexes 0,
     * 1 and 2. The last element gets nothing.
     */
    override fun renderShapePoints(points: MutableList<LatLng>, index: Int) {
        val mainMarkerCollectionTag = CollectionTag("MAIN_MARKERS", index)
        val midMarkerCollectionTag = CollectionTag(" MID_MARKERS", index)
        val distancesCollectionTag = CollectionTag(DISTANCES, index)
        // index selects the ring for all three lists: negative for the boundary, otherwise the
        // hole number.
        val mainMarkers = getCollectionByTag(mainMarkerCollectionTag)!!
        val midMarkers = getCollectionByTag(midMarkerCollectionTag)!!
        val distances = getCollectionByTag(distancesCollectionTag)!!
        // Zoom and bearing are read once and used for every label in this pass.
        val cameraPosition = mMap.cameraPosition
        val zoomLevel = cameraPosition.zoom
        val bearing = cameraPosition.bearing
        points.forEachIndexed { i, point ->
            when {
                // For size 1 the bound is 1, so no index is skipped; for larger sizes only the
                // final, closing element is skipped.
                i >= points.size - (if (points.size == 1) 0 else 1) -> {
                    // the last point closes the shape, so it gets no marker unless it is the only point
                }
                // Only reached when the list holds one point: i is 0 and the bound above was 1.
                i >= points.size - 1 -> {
                    // a single point gets only its own marker
                    val marker = mMap.addMarker(mRenderingHelper.getMarkerOptions(point, false))!!
                    marker.tag = mainMarkerCollectionTag
                    mainMarkers.add(marker)
                }
                else -> {
                    // render normal point
                    val marker = mMap.addMarker(mRenderingHelper.getMarkerOptions(point, false))!!
                    marker.tag = mainMarkerCollectionTag
                    mainMarkers.add(marker)

                    // add middle point and distance label if we have a point in next index
                    val nextPoint: LatLng? = when {
                        i + 1 < points.size -> {
                            points[i + 1]
                        }
                        points.size >= 3 && i == points.size -> {
                            points[0]
                        }
                        else -> null
                    }
                    if (nextPoint != null) {
                        // The mid marker is appended in the same iteration as its label, so mid
                        // marker k and label k both describe edge k.
                        val midPoint = mCalculationsHelper.calculateMidPoint(point, nextPoint)
                        val midMarker = mMap.addMarker(mRenderingHelper.getMarkerOptions(midPoint, true))!!
                        midMarker.tag = midMarkerCollectionTag
                        midMarkers.add(midMarker)

                        // The returned pair holds the label width (first) and the marker options
                        // (second); the width is kept in the LabelTag for later visibility checks.
                        val distanceLabelOptions: Pair<Int, MarkerOptions> = mRenderingHelper.getDistanceLabelOptions(zoomLevel, point, nextPoint, bearing, distanceRenderer, paint)
                        val distanceMarker = mMap.addMarker(distanceLabelOptions.second)!!
                        distanceMarker.tag = LabelTag(distanceLabelOptions.first, point, nextPoint)
                        distances.add(distanceMarker)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the two labels that touch vertex markerIndex: label markerIndex (edge to the next
     * vertex) and label markerIndex-1 (edge from the previous vertex). For the first and last
     * vertex, the neighbours come from getMarkerByIndex with -1 or size. forceShow keeps both
     * labels visible even when they would not fit.
     */
    private fun updateDistances(markerIndex: Int, markers: MutableList<Marker>, distanceLabels: MutableList<Marker>, forceShow: Boolean) {
        // A ring drawn with a single point has no labels, so there is nothing to update.
        if (distanceLabels.isEmpty()) {
            return
        }
        // В зависимости от того, какая точка двигается, надо обновить 2 связанные с ней метки
        val movedMarker = markers[markerIndex]
        val nextMarker = getMarkerByIndex(markerIndex + 1, markers)!!
        val beforeMarker = getMarkerByIndex(markerIndex - 1, markers)!!
        val nextDistanceLabel = getMarkerByIndex(markerIndex, distanceLabels)!!
        val beforeDistanceLabel = getMarkerByIndex(markerIndex - 1, distanceLabels)!!
        val cameraPosition = mMap.cameraPosition

        val nextMarkerLabelOptions = mRenderingHelper.getDistanceLabelOptions(
                cameraPosition.zoom, movedMarker.position, nextMarker.position, cameraPosition.bearing, distanceRenderer, paint)
        val prevMarkerLabelOptions = mRenderingHelper.getDistanceLabelOptions(
                cameraPosition.zoom, beforeMarker.position, movedMarker.position, cameraPosition.bearing, distanceRenderer, paint)

        // The existing label markers are reused and only their position, icon, anchor and tag
        // change, so list indexes stay the same.
        nextMarkerLabelOptions.second.apply {
            nextDistanceLabel.setPosition(position)
            nextDistanceLabel.setIcon(icon)
            nextDistanceLabel.setAnchor(anchor)
            nextDistanceLabel.setTag(LabelTag(nextMarkerLabelOptions.first, movedMarker.position, nextMarker.position))
        }

        prevMarkerLabelOptions.second.apply {
            beforeDistanceLabel.setPosition(position)
            beforeDistanceLabel.setIcon(icon)
            beforeDistanceLabel.setAnchor(anchor)
            beforeDistanceLabel.setTag(LabelTag(prevMarkerLabelOptions.first, beforeMarker.position, movedMarker.position))
        }

        // While dragging, the caller passes true; on release it passes false, and the visibility
        // computed in the new options applies.
        nextDistanceLabel.isVisible = forceShow || nextMarkerLabelOptions.second.isVisible
        beforeDistanceLabel.isVisible = forceShow || prevMarkerLabelOptions.second.isVisible
    }

    /**
     * Works only when the measure is rendered. A holeIndex beyond the existing holes starts a new
     * hole with one point. Otherwise the point is inserted at position 1, right after the hole's
     * first vertex; for example [A,B,A] becomes [A,X,B,A].
     */
    override fun addHolePoint(coordinates: LatLng, holeIndex: Int) {
        if (mMeasure.isRendered()) {
            val holes = mMeasure.mPolygon?.holes ?: arrayListOf()
            // Works on a copy of the holes, which is then written back with setHoles.
            val polygonPoints = this.copyHoles(holes)
            if (polygonPoints.size <= holeIndex) {
                val newList = mutableListOf<LatLng>()
                newList.add(coordinates)
                polygonPoints.add(newList)
                mMeasure.mPolygon?.apply {
                    setHoles(polygonPoints)
                }
                // The new hole's first marker is created here, and one empty list is appended to
                // each hole marker family to keep their sizes in step.
                val marker = mMap.addMarker(mRenderingHelper.getMarkerOptions(coordinates, false))!!
                marker.tag = CollectionTag("MAIN_MARKERS", holeIndex)
                holesMarkers.add(mutableListOf())
                holesMidMarkers.add(mutableListOf())
                holesDistances.add(mutableListOf())
                getCollectionByTag(drawingTag).add(marker)
            } else {
                val points = polygonPoints[holeIndex]
                points.add(1, coordinates)
                polygonPoints[holeIndex] = points
                mMeasure.mPolygon!!.setHoles(polygonPoints)
            }
            // Markers are rebuilt from the updated geometry, the state is saved and the listener
            // is told about the change, in that order.
            invalidateEditorMarkers()
            saveState()
            actionsListener?.onShapeChanged()
        }
    }

    override fun removeAllEditorMarkers() {
        // Deselects first, then removes the boundary's and every hole's main, mid and distance
        // markers.
        mMarkerMovingFacade.deselectSelectedMarker()
        mRenderingHelper.removeCollectionEditMarkers(boundaryMarkers)
        mRenderingHelper.removeCollectionEditMarkers(boundaryMidMarkers)
        mRenderingHelper.removeCollectionEditMarkers(boundaryDistances)
        holesMarkers.forEach { mRenderingHelper.removeCollectionEditMarkers(it) }
        holesMidMarkers.forEach { mRenderingHelper.removeCollectionEditMarkers(it) }
        holesDistances.forEach { mRenderingHelper.removeCollectionEditMarkers(it) }
    }

    override fun onCameraIdle() {
        val cameraPosition = mMap.cameraPosition
        val zoomLevel = cameraPosition.zoom
        val bearing = cameraPosition.bearing

        // Only a zoom change triggers a recompute; rotating the map with the same zoom leaves
        // label visibility as it was.
        if (zoomLevel != zoom) {
            invalidateLabelsVisibility(zoomLevel, bearing)
            zoom = zoomLevel
        }
    }

    /**
     * Redraws the markers with their edge-length labels, e.g. after the distance units changed.
     */
    fun animateRuler(show: Boolean) {
        // Passing false does nothing.
        if (show) invalidateEditorMarkers()
    }

    /**
     * Checks only the labels of the ring selected by drawingTag. A label is shown when its width
     * fits within the edge's pixel length. For example, a 60 px wide label on an edge 45 px long
     * is hidden, and on an edge 80 px long it is shown.
     */
    fun invalidateLabelsVisibility(zoom: Float, bearing: Float) {
        getCollectionByTag(CollectionTag(DISTANCES, drawingTag.index))!!.forEach {
            val labelTag = it.tag
            // Markers whose tag is not a LabelTag keep their current visibility.
            if (labelTag is LabelTag) {
                val calculatedPixelLength: Double = mRenderingHelper.getPixelDistance(zoom, labelTag.l1, labelTag.l2)
                it.isVisible = labelTag.width <= calculatedPixelLength
            }
        }
    }

    /**
     * Called while a vertex is dragged: it moves the point in the ring and refreshes its two
     * labels with forceShow set.
     */
    override fun onMainPointMoved(
            index: Int,
            marker: Marker,
            tag: CollectionTag
    ) {
        val points = getPolygonPointsByTag(tag)
        val newMarkerPosition = marker.position
        // The ring repeats vertex 0 as its last element, so moving vertex 0 also moves that copy;
        // [A,B,C,A] becomes [A',B,C,A'].
        if (index == 0) {
            points[points.size - 1] = newMarkerPosition
        }
        points[index] = newMarkerPosition
        setPolygonPointsByTag(tag, points)
        updateDistances(index, getCollectionByTag(tag), getCollectionByTag(CollectionTag(DISTANCES, tag.index)), true)
    }

    /**
     * On pressing a vertex, the mid markers on its two edges are hidden and the two edge labels
     * are shown, whatever their fit, for the duration of the drag.
     */
    override fun onMarkerDown(marker: Marker) {
        // A marker without a tag raises NullTagException, and a tag of another type raises
        // WrongTagException.
        val markerTag = marker.tag ?: throw NullTagException("Expected CollectionTag got null for marker : ${marker.title ?: "N/A"} - ${marker.snippet ?: "N/A"}")
        val tag = markerTag as? CollectionTag
                ?: throw WrongTagException("expected CollectionTag got ${markerTag.javaClass.kotlin.simpleName}")

        // A marker not found in its collection gives -1 and gets no changes.
        val index = getCollectionByTag(tag).indexOf(marker)
        if (tag.type == "MAIN_MARKERS" && index >= 0) {
            val midCollection = getCollectionByTag(CollectionTag(" MID_MARKERS", tag.index))
            if (midCollection.isNotEmpty()) {
                getMarkerByIndex(index, midCollection)!!.isVisible = false
                getMarkerByIndex(index - 1, midCollection)!!.isVisible = false
            }
            val distCollection = getCollectionByTag(CollectionTag(DISTANCES, tag.index))
            if (distCollection.isNotEmpty()) {
                getMarkerByIndex(index, distCollection)!!.isVisible = true
                getMarkerByIndex(index - 1, distCollection)!!.isVisible = true
            }
            // The fill is hidden here and shown again in onMarkerUp when the same flag is set.
            if (hideFillWhenChangingShape) {
                mMeasure.hideFill()
            }
        }
    }

    /**
     * Undoes onMarkerDown: it recomputes the mid markers and the two labels of the released
     * vertex, and lets label visibility follow fit again (forceShow false).
     */
    override fun onMarkerUp(marker: Marker, positionChanged: Boolean) {
        // Expects a CollectionTag; a marker with another tag makes this cast throw.
        val tag = marker.tag as CollectionTag
        val markerCollection = getCollectionByTag(tag)
        val index = markerCollection.indexOf(marker)
        if (tag.type == "MAIN_MARKERS" && index >= 0) {
            val midMarkerCollection = getCollectionByTag(CollectionTag(" MID_MARKERS", tag.index))
            updateMiddlePoints(index, markerCollection, midMarkerCollection)
            val distancesMarkerCollection = getCollectionByTag(CollectionTag(DISTANCES, tag.index))
            updateDistances(index, markerCollection, distancesMarkerCollection, false)
            if (hideFillWhenChangingShape) {
                mMeasure.showFill()
            }
            // State is saved only when the vertex actually moved, so a tap adds no saved state.
            if (positionChanged) {
                saveState()
            }
        }
    }

    /**
     * Removes the selected vertex together with its mid marker and label at the same index, fixes
     * the ring closure, and rebuilds the edge that now joins the previous vertex to the former
     * next one. Mid markers are not removed through this method.
     */
    override fun removeSelectedPoint() {
        mMarkerMovingFacade.selectedMarker?.let { selectedMarker ->
            val tag = selectedMarker.tag as CollectionTag
            if (tag.type != " MID_MARKERS") {
                val markers = getCollectionByTag(tag)
                val markerIndex = markers.indexOf(selectedMarker)
                val midMarkers = getCollectionByTag(CollectionTag(" MID_MARKERS", tag.index))
                val distances = getCollectionByTag(CollectionTag(DISTANCES, tag.index))
                // The vertex after the removed one is selected afterwards, wrapping to the first
                // vertex when the last is removed. When only one marker is left, nothing is
                // selected.
                val nextSelectedMarker: Marker? = if (markers.size > 1) {
                    if (markerIndex + 1 >= markers.size) markers[0] else markers[markerIndex + 1]
                } else null
                val cameraPosition = mMap.cameraPosition
                mMarkerMovingFacade.onMarkerSelectionForce(selectedMarker, false)
                markers.removeAt(markerIndex).hideAndRemove()
                // The mid marker and label at markerIndex belong to the edge leaving the removed
                // vertex, so they go with it. The bounds checks cover rings that have fewer of
                // them.
                if (markerIndex < midMarkers.size) {
                    midMarkers.removeAt(markerIndex).hideAndRemove()
                }
                if (markerIndex < distances.size) {
                    distances.removeAt(markerIndex).hideAndRemove()
                }
                val points = getPolygonPointsByTag(tag)
                if (points.size > 0) {
                    points.removeAt(markerIndex)
                    // Keeps the ring closed. Removing index 0 from [A,B,C,A] gives [B,C,A], and
                    // the last element is then set to B, giving [B,C,B]. A single remaining point
                    // is the closing copy alone, so the list is cleared.
                    if (markerIndex == 0 && points.size > 1) {
                        points[points.size - 1] = points[0]
                    } else if (points.size == 1) {
                        points.clear()
                    }
                    setPolygonPointsByTag(tag, points)
                }
                // After removal, markers[markerIndex] is the former next vertex, so the mid marker
                // and label at markerIndex-1 now span from the previous vertex to it; both are
                // moved to the position of the new label.
                if (midMarkers.size > 0) {
                    val prevMarker = getMarkerByIndex(markerIndex - 1, midMarkers)!!
                    val prevDistanceMarker = getMarkerByIndex(markerIndex - 1, distances)!!
                    val lastMarker = getMarkerByIndex(markerIndex - 1, markers)!!
                    val currentMarker = getMarkerByIndex(markerIndex, markers)!!
                    val nextMarkerLabelOptions = mRenderingHelper.getDistanceLabelOptions(
                            cameraPosition.zoom, lastMarker.position, currentMarker.position,
                            cameraPosition.bearing, distanceRenderer, paint)
                    val options = nextMarkerLabelOptions.second
                    prevMarker.setPosition(options.position)
                    prevMarker.setTag(CollectionTag(" MID_MARKERS", tag.index))
                    prevDistanceMarker.setPosition(options.position)
                    prevDistanceMarker.setAnchor(options.anchor)
                    prevDistanceMarker.setIcon(options.icon)
                    prevDistanceMarker.setVisible(options.isVisible)
                    prevDistanceMarker.setTag(LabelTag(nextMarkerLabelOptions.first, lastMarker.position, currentMarker.position))
                }
                // With fewer than two vertices there are no edges, so all mid markers and labels
                // of the ring are dropped.
                if (markers.size < 2) {
                    mRenderingHelper.removeCollectionEditMarkers(midMarkers)
                    mRenderingHelper.removeCollectionEditMarkers(distances)
                    midMarkers.clear()
                    distances.clear()
                }
                this@MapPolygonEditorRulered.saveState()
                nextSelectedMarker?.let { next -> mMarkerMovingFacade.onMarkerSelectionForce(next, true) }
            }
        }
    }

    /**
     * Dragging mid marker index turns it into a new vertex at index+1. Vertices [A,B,C] become
     * [A,M,B,C]. Label and mid marker index are replaced by those of edge A-M, and new ones for
     * edge M-B are inserted at index+1.
     */
    override fun onMidPointMoved(
            collection: MutableList<Marker>,
            index: Int,
            marker: Marker,
            tag: CollectionTag
    ) {
        val mainTag = CollectionTag("MAIN_MARKERS", tag.index)
        val markers = getCollectionByTag(mainTag)!!
        val distances = getCollectionByTag(CollectionTag(DISTANCES, tag.index))!!
        marker.apply {
            // The dragged marker now belongs to the main list, so its tag changes before it is
            // inserted.
            this@apply.setTag(mainTag)
        }
        markers.add(index + 1, marker)
        // After the insert, the new vertex is at index+1 and its neighbours are at index and
        // index+2.
        val markerAfter = getMarkerByIndex(index + 2, markers)!!
        val markerBefore = getMarkerByIndex(index, markers)!!
        val cameraPosition = mMap.cameraPosition
        val prevMarkerLabelOptions =
                mRenderingHelper.getDistanceLabelOptions(
                        cameraPosition.zoom, markerBefore.position, marker.position,
                        cameraPosition.bearing, distanceRenderer, paint)
        val nextMarkerLabelOptions =
                mRenderingHelper.getDistanceLabelOptions(
                        cameraPosition.zoom, marker.position, markerAfter.position,
                        cameraPosition.bearing, distanceRenderer, paint)
        // The two new mid markers are placed at the positions computed for the new labels.
        val beforeMarkerOptions = mRenderingHelper.getMarkerOptions(prevMarkerLabelOptions.second.position, true)
        val afterMarkerOptions = mRenderingHelper.getMarkerOptions(nextMarkerLabelOptions.second.position, true)
        val beforeLabel = mMap.addMarker(prevMarkerLabelOptions.second)!!
        beforeLabel.tag = LabelTag(prevMarkerLabelOptions.first, markerBefore.position, marker.position)
        val afterLabel = mMap.addMarker(nextMarkerLabelOptions.second)!!
        afterLabel.tag = LabelTag(nextMarkerLabelOptions.first, marker.position, markerAfter.position)
        val beforeMarker = mMap.addMarker(beforeMarkerOptions)!!
        beforeMarker.tag = tag
        val afterMarker = mMap.addMarker(afterMarkerOptions)!!
        afterMarker.tag = tag
        // The old label covered the whole edge A-B, so it is removed before its slot is reused.
        val labelToDelete = distances.getOrNull(index)
        labelToDelete?.hideAndRemove()
        distances[index] = beforeLabel
        distances.add(index + 1, afterLabel)
        // The mid marker at index is the dragged marker itself; its slot is overwritten rather
        // than removed, because the marker now lives in the main list.
        collection[index] = beforeMarker
        collection.add(index + 1, afterMarker)
        // The point goes into the ring at the same index as the new marker, keeping markers and
        // points aligned.
        val polygonPoints = getPolygonPointsByTag(mainTag)
        polygonPoints.add(index + 1, marker.position)
        setPolygonPointsByTag(mainTag, polygonPoints)
        // onMarkerDown hides the two mid markers just added and shows both labels.
        // onMainPointMoved then syncs the geometry, so the rest of the drag runs as a vertex drag.
        this.onMarkerDown(marker)
        this.onMainPointMoved(index + 1, marker, CollectionTag("MAIN_MARKERS", tag.index))
        actionsListener?.onMarkerSelectionChange(marker, true, tag.index, true)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Clicks on distance labels of the ring being drawn are also consumed.
        return super.onMarkerClick(marker) || getCollectionByTag(CollectionTag(DISTANCES, drawingTag.index)).contains(marker)
    }

    /**
     * Maps a tag type and index to its list. A negative index gives the boundary list. A hole
     * index grows the hole lists with empty entries until it is valid; for example, with
     * holesDistances of size 1, index 2 appends two lists and returns the last one. Any other type
     * throws IllegalStateException.
     */
    override fun getCollectionByTag(tag: CollectionTag): MutableList<Marker> {
        return when {
            tag.type == "MAIN_MARKERS" -> {
                if (tag.index < 0) {
                    boundaryMarkers
                } else {
                    while (holesMarkers.size <= tag.index) {
                        holesMarkers.add(mutableListOf())
                    }
                    holesMarkers[tag.index]
                }
            }
            tag.type == " MID_MARKERS" -> {
                if (tag.index < 0) {
                    boundaryMidMarkers
                } else {
                    while (holesMidMarkers.size <= tag.index) {
                        holesMidMarkers.add(mutableListOf())
                    }
                    holesMidMarkers[tag.index]
                }
            }
            tag.type == DISTANCES -> {
                if (tag.index < 0) {
                    boundaryDistances
                } else {
                    while (holesDistances.size <= tag.index) {
                        holesDistances.add(mutableListOf())
                    }
                    holesDistances[tag.index]
                }
            }
            else -> {
                error("collection with tag ${tag.type} doesn't exist")
            }
        }
    }
}
