/*
 * Extends the polyline editor with a distance label for each segment. After renderEditorMarkers, n
 * polyline points give n main markers, n-1 midpoint markers and n-1 label markers, and midpoint i
 * and label i belong to the segment from point i to point i+1. Collections are looked up by
 * CollectionTag type strings. Each edit (dragging a main point, promoting a dragged midpoint,
 * removing a point) repositions or rebuilds the labels next to the touched index so this pairing
 * holds. Each label's LabelTag keeps its pixel width and segment ends, so when the camera settles
 * at a new zoom a label is shown only where its segment on screen is at least as wide as the
 * label.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import android.graphics.Color
import android.graphics.Paint
import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.measures.edit.MapPolylineEditor.CollectionTag
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.utils.RenderingHelper
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap

open class MapPolylineEditorRulered : MapPolylineEditor {

    /**
     * Zoom at the last camera idle that re-evaluated label visibility; it is null until then, so
     * the first idle always re-evaluates.
     */
    private var zoom: Float? = null
    val distanceRenderer: RenderingHelper.RulerUnitsRenderInterface
    /**
     * Shared text paint passed to every getDistanceLabelOptions call, so all labels are measured
     * and drawn with the same settings.
     */
    val paint = Paint()
    /**
     * Label markers: the entry at i describes the segment between main markers i and i+1, so edits
     * must keep it aligned with mLineMarkers.
     */
    var mDistances: MutableList<Marker> = ArrayList()
    var allowNewPoints = true

    companion object {
        const val DISTANCES = "DISTANCES"
    }

    init {
        paint.color = Color.WHITE
        paint.textSize = 20f
    }

    constructor(measure: PolylineMeasure, map: GoogleMap,
                markerMovingFacade: MarkerMovingFacade, distanceRenderer: RenderingHelper.RulerUnitsRenderInterface) : super(measure, map, markerMovingFacade) {
        this.distanceRenderer = distanceRenderer
    }

    /**
     * Attached to each label marker. width is the first value returned by getDistanceLabelOptions,
     * and l1 and l2 are the segment ends used to recompute the segment's on-screen length at
     * another zoom.
     */
    class LabelTag(val width: Int, val l1: LatLng, val l2: LatLng)

    /**
     * Adds one main marker per point and, for every point with a successor, one midpoint marker
     * and one label, reading zoom and bearing once from the current camera; three points give 3
     * main, 2 midpoint and 2 label markers. Main markers are tagged markerTag and midpoints
     * markerTagMid, while labels carry a LabelTag.
     */
    private fun renderShapePoints(points: List<LatLng>, markerTag: CollectionTag, markerTagMid: CollectionTag, labelTag: CollectionTag) {
        val collection: MutableList<Marker> = getCollectionByTag(labelTag)
        val cameraPosition = mMap.cameraPosition!!
        val zoom = cameraPosition.zoom
        val bearing = cameraPosition.bearing
        for ((i, node) in points.withIndex()) {
            val mainMarkerWithOptions = mMap.addMarker(mRenderingHelper.getMarkerOptions(node, false))
            mainMarkerWithOptions.tag = markerTag
            mLineMarkers.add(mainMarkerWithOptions)

            val nextNode = if (i + 1 < points.size) points[i + 1] else null
            if (nextNode != null) {

                //add midpoint marker
                val midpointMarker = mCalculationsHelper.calculateMidPoint(node, nextNode)
                val midpointMarkerWithOptions = mMap.addMarker(mRenderingHelper.getMarkerOptions(midpointMarker, true))
                midpointMarkerWithOptions.tag = markerTagMid
                mMidMarkers.add(midpointMarkerWithOptions)

                //add label marker
                val labelOptions = mRenderingHelper.getDistanceLabelOptions(zoom, node, nextNode, bearing, distanceRenderer, paint)
                val labelMarker = mMap.addMarker(labelOptions.second)
                labelMarker.tag = LabelTag(labelOptions.first, node, nextNode)

                collection.add(labelMarker)
            }
        }
    }

    /**
     * Re-renders the two labels touching main marker index: label index (index to index+1) and
     * label index-1 (index-1 to index). A side whose neighbour marker or label comes back null
     * from getMarkerByIndex is left untouched; for example, index 0 has no previous side.
     * forceShow keeps the labels visible even when they would not fit.
     */
    private fun updateDistances(index: Int, collectionMain: MutableList<Marker>, collectionLabel: MutableList<Marker>, forceShow: Boolean) {
        // With no labels, as after rendering a single point, there is nothing to reposition.
        if (collectionLabel.isEmpty()) {
            return
        }

        //markers
        val movedMarker = collectionMain[index]
        val nextMarker = getMarkerByIndex(index + 1, collectionMain)
        val prevMarker = getMarkerByIndex(index - 1, collectionMain)

        //labels
        val nextLabel = getMarkerByIndex(index, collectionLabel)
        val prevLabel = getMarkerByIndex(index - 1, collectionLabel)

        val cameraPosition = mMap.cameraPosition!!
        val zoom = cameraPosition.zoom
        val bearing = cameraPosition.bearing

        //next
        val nextLabelOptions = if (nextMarker != null) {
            mRenderingHelper.getDistanceLabelOptions(zoom, movedMarker.position, nextMarker.position, bearing, distanceRenderer, paint)
        } else null

        //previous
        val prevLabelOptions = if (prevMarker != null) {
            mRenderingHelper.getDistanceLabelOptions(zoom, prevMarker.position, movedMarker.position, bearing, distanceRenderer, paint)
        } else null

        if (nextLabelOptions != null) {
            val labelOptions = nextLabelOptions.second
            if (nextMarker != null && nextLabel != null) {
                nextLabel.position = labelOptions.position
                nextLabel.setIcon(labelOptions.icon)
                nextLabel.anchor = labelOptions.anchor
                // The tag is rebuilt from the new endpoints so later zoom checks measure the moved
                // segment.
                val startLabelTag = movedMarker.position
                val endLabelTag = nextMarker.position
                nextLabel.tag = LabelTag(nextLabelOptions.first, startLabelTag, endLabelTag)
                nextLabel.isVisible = forceShow || labelOptions.visible
            }
        }

        if (prevLabelOptions != null) {
            val labelOptions = prevLabelOptions.second
            if (prevMarker != null && prevLabel != null) {
                prevLabel.position = labelOptions.position
                prevLabel.setIcon(labelOptions.icon)
                prevLabel.anchor = labelOptions.anchor
                val startLabelTag = prevMarker.position
                val endLabelTag = movedMarker.position
                prevLabel.tag = LabelTag(prevLabelOptions.first, startLabelTag, endLabelTag)
                prevLabel.isVisible = forceShow || labelOptions.visible
            }
        }
    }

    /**
     * Get current working collection by tag
     *
     * @param tag
     * @return list of shape editor points
     */
    override fun getCollectionByTag(tag: CollectionTag): MutableList<Marker> {
        // Keys must match exactly, including the leading space in " MID_MARKERS"; any other type
        // throws IllegalStateException through error().
        return when (tag.type) {
            "MAIN_MARKERS" -> mLineMarkers;
            " MID_MARKERS" -> mMidMarkers;
            DISTANCES -> mDistances
            else -> error("collection with tag " + tag.type + " doesn't exist")
        }
    }

    /**
     * Shows each label only when its stored width fits within the pixel distance between its
     * segment ends at the given zoom. Markers without a LabelTag are left as they are.
     */
    fun invalidateLabelsVisibility(zoom: Float, bearing: Float) {
        getCollectionByTag(CollectionTag(DISTANCES)).forEach { v: Marker ->
            val labelTag = v.tag as? LabelTag
            if (labelTag != null) {
                val px = mRenderingHelper.getPixelDistance(zoom, labelTag.l1, labelTag.l2)
                val visible = labelTag.width <= px;
                v.isVisible = visible
            }
        }
    }

    /**
     * Re-evaluates label visibility only when the zoom differs from the last stored value, so pans
     * and rotations at the same zoom leave visibility unchanged.
     */
    override fun onCameraIdle() {
        val cameraPosition = mMap.cameraPosition!!
        val zoom = cameraPosition.zoom;
        val bearing = cameraPosition.bearing;
        if (zoom != this.zoom) {
            invalidateLabelsVisibility(zoom, bearing);
            this.zoom = zoom;
        }
    }

    /**
     * Writes the dragged position into the polyline, then refreshes the two adjacent labels with
     * them forced visible.
     */
    override fun onMainPointMoved(index: Int, marker: Marker) {
        val shapePoints = getPolylinePoints()

        //update the nodes
        shapePoints[index] = marker.position!!
        setPolylinePoints(shapePoints)
        updateDistances(index, getCollectionByTag(CollectionTag("MAIN_MARKERS")), getCollectionByTag(CollectionTag(DISTANCES)), true);
    }

    /**
     * When a main marker is pressed, hides its two adjacent midpoints and shows its two adjacent
     * labels. For main index 2 these are midpoint and label 2 (segment 2 to 3) and midpoint and
     * label 1 (segment 1 to 2). Presses on other collections do nothing here.
     */
    override fun onMarkerDown(marker: Marker) {

        // Throws ClassCastException if the pressed marker's tag is not a CollectionTag, for
        // example a label marker carrying a LabelTag.
        val collectionTag = marker.tag as CollectionTag
        val markerIndex: Int = getCollectionByTag(collectionTag).indexOf(marker)

        when (collectionTag.type) {
            "MAIN_MARKERS" -> {
                if (markerIndex >= 0) {
                    val midMarkers = getCollectionByTag(CollectionTag(" MID_MARKERS"))
                    if (midMarkers.isNotEmpty()) {
                        getMarkerByIndex(markerIndex, midMarkers)?.isVisible = false
                        getMarkerByIndex(markerIndex - 1, midMarkers)?.isVisible = false
                    }
                    val distances = getCollectionByTag(CollectionTag(DISTANCES))
                    if (distances.isNotEmpty()) {
                        getMarkerByIndex(markerIndex, distances)?.isVisible = true
                        getMarkerByIndex(markerIndex - 1, distances)?.isVisible = true
                    }
                }

            }
            else -> {
            }
        }
    }

    /**
     * On release of a main marker, recomputes its neighbouring midpoints, then its labels with
     * forceShow false so labels that do not fit hide again. Saves only if the marker actually
     * moved.
     */
    override fun onMarkerUp(marker: Marker, positionChanged: Boolean) {
        val movedMarkerTag = marker.tag as CollectionTag
        val movedCollection = getCollectionByTag(movedMarkerTag)
        val markerIndex: Int = movedCollection.indexOf(marker)

        when (movedMarkerTag.type) {
            "MAIN_MARKERS" -> {
                if (markerIndex >= 0) {
                    updateMiddlePoints(markerIndex, movedCollection, getCollectionByTag(CollectionTag(" MID_MARKERS")));
                    updateDistances(markerIndex, movedCollection, getCollectionByTag(CollectionTag(DISTANCES)), false);
                    if (positionChanged) {
                        saveState()
                    }
                }
            }
        }
    }

    /**
     * Promotes a dragged midpoint to a main point: the midpoint between main markers index and
     * index+1 becomes main marker index+1. The label for that segment is replaced by two labels
     * for its halves, and two new midpoints are added.
     */
    override fun onMidPointMoved(index: Int, marker: Marker, tag: CollectionTag) {
        // Retagging here and inserting into mLineMarkers before onMarkerDown below lets that call
        // find the marker in the main collection.
        marker.tag = CollectionTag("MAIN_MARKERS")
        mMidMarkers.removeAt(index)

        val markerIndexPrev = index;
        val markerIndexNext = (markerIndexPrev + 1)

        // Both neighbours are asserted non-null, because the midpoint at index sits between main
        // markers index and index+1.
        val markerPrev = getMarkerByIndex(markerIndexPrev, mLineMarkers)!!
        val markerNext = getMarkerByIndex(markerIndexNext, mLineMarkers)!!

        val distances = getCollectionByTag(CollectionTag(DISTANCES))

        val cameraPosition = mMap.cameraPosition

        val labelOptionsPrev = markerPrev.position.let {
            mRenderingHelper.getDistanceLabelOptions(
                    cameraPosition.zoom, it, marker.position, cameraPosition.bearing, distanceRenderer, paint)
        }
        val labelOptionsNext = marker.position.let {
            mRenderingHelper.getDistanceLabelOptions(
                    cameraPosition.zoom, it, markerNext.position, cameraPosition.bearing, distanceRenderer, paint)
        }

        val labelPrevNew = mMap.addMarker(labelOptionsPrev.second)
        labelPrevNew.tag = markerPrev.position.let { LabelTag(labelOptionsPrev.first, it, marker.position) }
        val labelNextNew = mMap.addMarker(labelOptionsNext.second)
        labelNextNew.tag = marker.position.let { LabelTag(labelOptionsNext.first, it, markerNext.position) }

        mLineMarkers.add(markerIndexNext, marker)

        // The old whole-segment label is removed from the map before its slot is reused.
        distances.getOrNull(index)?.let { it.hideAndRemove(); }
        distances[index] = labelPrevNew
        distances.add(index, labelNextNew)

        addMidMarker(marker, markerNext, markerIndexPrev, tag)
        addMidMarker(marker, markerPrev, markerIndexPrev, tag)

        //update polyline
        val shapePoints = getPolylinePoints()
        //add new point to index next
        shapePoints.add(markerIndexNext, marker.position!!)
        setPolylinePoints(ArrayList(shapePoints))

        // Runs the press and move handlers as if the new main marker had been grabbed: adjacent
        // midpoints hide, the polyline point and labels update with labels forced visible, and the
        // listener learns the marker is selected.
        onMarkerDown(marker)
        onMainPointMoved(markerIndexNext, marker)
        actionsListener?.onMarkerSelectionChange(marker, true, true)
    }


    /**
     * Remove all collections and their markers
     */
    override fun removeAllEditorMarkers() {
        mMarkerMovingFacade.deselectSelectedMarker()
        mRenderingHelper.removeCollectionEditMarkers(mLineMarkers)
        mRenderingHelper.removeCollectionEditMarkers(mMidMarkers)
        mRenderingHelper.removeCollectionEditMarkers(mDistances)
    }

    /**
     * Remove shape node at index
     * @param index
     */
    override fun removePointAtIndex(index: Int) {
        // Acts only when a marker is selected and it is not a midpoint; the selection's own
        // collection is used as the main list.
        val selected: Marker? = mMarkerMovingFacade.selectedMarker
        if (selected != null) {
            val collectionTag: CollectionTag = selected.tag as CollectionTag
            if (collectionTag.type == " MID_MARKERS") {
                return; //do nothing
            }
            val mainMarkers = getCollectionByTag(collectionTag)
            val midMarkers = getCollectionByTag(CollectionTag(" MID_MARKERS"))
            val distances = getCollectionByTag(CollectionTag(DISTANCES))

            // Picks the neighbour to select after removal: the next point, or the one before it
            // when the last point is removed. For example, with 4 points, index 3 gives 2 and
            // index 1 gives 2; a single point gives null.
            val midPointIndex = if (mainMarkers.size > 1) (if (index + 1 < mainMarkers.size) index + 1 else (if (mainMarkers.size - 2 > 0) mainMarkers.size - 2 else 0)) else null;
            val midPointMarker = if (midPointIndex != null) mainMarkers[midPointIndex] else null;

            // Left neighbour of the removed point, clamped at 0: index 3 gives 2, while index 1 or
            // 0 gives 0.
            val midPointLeftIndex = if (mainMarkers.size > 1) if (index - 1 > 0) index - 1 else 0 else null;
            val midPointLeftMarker = if (midPointLeftIndex != null) mainMarkers[midPointLeftIndex] else null;

            //hide selected before removing
            mMarkerMovingFacade.onMarkerSelectionForce(selected, false)

            //remove the marker
            mainMarkers.removeAt(index).hideAndRemove()

            //update midpoint
            if (midPointLeftIndex != null && midPointIndex != null && midPointLeftMarker != null && midPointMarker != null && midPointLeftIndex < midPointIndex) {
                val mid = mCalculationsHelper.calculateMidPoint(midPointLeftMarker.position!!, midPointMarker.position!!);
                midMarkers.getOrNull(midPointLeftIndex)?.let { it.position = mid };


                //update label
                val cameraPosition = mMap.cameraPosition
                val labelOptions = midPointLeftMarker.position.let {
                    mRenderingHelper.getDistanceLabelOptions(
                            cameraPosition.zoom, it, midPointMarker.position, cameraPosition.bearing, distanceRenderer, paint)
                }

                distances.getOrNull(midPointLeftIndex)?.let {
                    it.position = mid;
                    it.setIcon(labelOptions.second.icon);
                    it.isVisible = labelOptions.second.visible;
                    it.anchor = labelOptions.second.anchor;
                    it.tag = LabelTag(labelOptions.first, midPointLeftMarker.position, midPointMarker.position)
                }
            }

            // Drops the label at index, or the last label when index is past the end. For example,
            // with 4 points and index 3 there are labels 0 to 2, so label 2 goes. Midpoints below
            // follow the same rule.
            if (index < distances.size) {
                distances.removeAt(index).hideAndRemove()
            } else if (distances.size > 0) {
                distances.removeAt(distances.size - 1).hideAndRemove()
            }

            if (index < midMarkers.size) {
                midMarkers.removeAt(index).hideAndRemove()
            } else if (midMarkers.size > 0) {
                midMarkers.removeAt(midMarkers.size - 1).hideAndRemove()
            }

            val shapePoints: MutableList<LatLng> = getPolylinePoints()
            if (shapePoints.size > 0) {
                shapePoints.removeAt(index)
                setPolylinePoints(shapePoints)
            }

            // With fewer than two points no segment remains, so leftover midpoints are removed and
            // the list is cleared.
            if (mainMarkers.size < 2) {
                mRenderingHelper.removeCollectionEditMarkers(midMarkers)
                midMarkers.clear()
            }

            saveState(); //autosave state after removal

            // Reselects the neighbour chosen before removal so editing can continue from it.
            if (midPointMarker != null) {
                mMarkerMovingFacade.onMarkerSelectionForce(midPointMarker, true)
            }
        }
    }

    /**
     * Remove currently selected point
     */
    override fun removeSelectedPoint() {
        val selected: Marker? = mMarkerMovingFacade.selectedMarker
        if (selected != null) {
            val collectionTag: CollectionTag = selected.tag as CollectionTag
            if (collectionTag.type == " MID_MARKERS") {
                return; //do nothing
            }
            // Delegates to removePointAtIndex, which rechecks the selection and its tag.
            removePointAtIndex(getCollectionByTag(collectionTag).indexOf(selected))
        }
    }

    /**
     * Render editor markers for current shape
     */
    override fun renderEditorMarkers() {
        // The lists are emptied before rebuilding so indices restart at 0; nothing is rendered if
        // the measure has no polyline.
        mLineMarkers.clear()
        mMidMarkers.clear()
        mDistances.clear()

        (mMeasure.mPolyline)?.let {
            renderShapePoints(it.points!!, CollectionTag("MAIN_MARKERS"), CollectionTag(" MID_MARKERS"), CollectionTag(DISTANCES));
        }
    }
}
