/*
 * Edits one polyline on the map: it draws the line, a marker for every vertex and a midpoint
 * marker for every segment. Touches become selecting, dragging, inserting and deleting vertices.
 * paint is the shared refresh: it updates or creates the line overlay, then reconciles the
 * index-keyed vertex and midpoint overlay maps, redrawing a marker only when its MarkerSignature
 * changed. Touch events go to a MarkerMoveManager, which calls back here for hit testing,
 * selection and each drag phase. Every committed geometry change stores a copied snapshot in
 * FeatureHistory, and undo and redo copy snapshots back into the edited feature.
 */
package lt.aldeto.libraries.basemap.painter

import android.graphics.Color
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.MapScroller
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.R
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.LineStringFeature
import lt.aldeto.libraries.basemap.feature.PointFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import kotlin.math.max

/**
 * A resource id of 0 means no icon; drawableSize then sizes the handle as a square of twice
 * selectionRadiusPx.
 */
private const val NO_ICON_RES_ID = 0

private const val SELECTED_ICON_WIDTH_DP = 38f

private const val SELECTED_ICON_HEIGHT_DP = 86.66667f

private const val VERTEX_ICON_SIZE_DP = 20f

private const val MID_ICON_SIZE_DP = 13.33333f

open class LineEditPainter<O : Overlay> :
    FeaturePainter<O>,
    MapGestures<O>,
    EditableVertexPainter,
    EdgeScrollConfigurable {

    /**
     * Subclass hook, called at the end of every paint that had a feature to draw, after the line
     * and all markers are synced.
     */
    open fun onGeometryOverlaysRefreshed() = Unit

    /**
     * Subclass hook, called each time clearOverlaysOnly has removed every overlay and emptied the
     * lookup maps.
     */
    open fun onOverlaysCleared() = Unit

    /**
     * Public entry points check ::adapter.isInitialized first; the private sync, hit-test and
     * conversion helpers assume it is already set.
     */
    override lateinit var adapter: MapAdapter<O>

    /**
     * Edits mutate this feature's lineString in place, except applyState, which swaps in a fresh
     * list.
     */
    private var edited: LineStringFeature? = null
    /**
     * Maps a drawable resource id to an icon width and height in pixels; when it returns non-null,
     * drawableSize uses that instead of the density-based defaults.
     */
    var handleIconSizeProvider: ((Int) -> Pair<Float, Float>)? = null
    private var lineOverlay: O? = null
    /**
     * Drives the selected style, the selected flag in each MarkerSignature and what
     * onSelectionChanged reports.
     */
    private var selectedHandle: HandleRef? = null

    /**
     * Copy of the points taken at drag start; cancelling or ending without commit restores it, and
     * it is nulled after every drag.
     */
    private var dragStartedState: List<LatLong>? = null
    /**
     * Set when a drag starts on a midpoint, so the first move inserts a vertex; cleared by that
     * move or when the drag ends.
     */
    private var pendingMidInsertion: Boolean = false
    /**
     * Offset from the handle's visual centre to the finger at drag start. It is subtracted on each
     * move, so the handle keeps its place under the finger instead of jumping to it.
     */
    private var dragOffsetX: Float = 0f
    private var dragOffsetY: Float = 0f

    /**
     * Vertex overlays keyed by vertex index; midOverlays key segment i, which joins points i and
     * i+1.
     */
    private val vertexOverlays: MutableMap<Int, O> = mutableMapOf()
    private val midOverlays: MutableMap<Int, O> = mutableMapOf()

    /**
     * Maps overlay id to handle, so the move manager can resolve a tapped overlay. Each sync
     * re-points every kept overlay and drops removed ones.
     */
    private val overlayHandleLookup: MutableMap<String, HandleRef> = mutableMapOf()

    /**
     * Last coordinate and selection state each overlay was drawn with, compared to skip redundant
     * redraws.
     */
    private val vertexSignatures: MutableMap<Int, MarkerSignature> = mutableMapOf()
    private val midSignatures: MutableMap<Int, MarkerSignature> = mutableMapOf()

    /**
     * Minimum touch radius for every handle and, doubled, the icon size used when no icon resource
     * is set.
     */
    var selectionRadiusPx: Float = 36f

    /**
     * The IconProvider lambdas read these ids when they run, and drawableSize reads them for hit
     * geometry.
     */
    var vertexMarkerIconResId: Int = R.drawable.marker
    var midMarkerIconResId: Int = R.drawable.marker_mid
    var selectedMarkerIconResId: Int = R.drawable.marker_selected

    /**
     * Replaced with an empty history each time editedFeature is set.
     */
    private var geometryHistory = FeatureHistory()

    open var lineStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(x = 0.5f, y = 1f),
        OverlayStyle.ZIndex(1f),
        OverlayStyle.FillColor(Color.argb(150, 255, 100, 100)),
        OverlayStyle.StrokeColor(Color.argb(255, 0, 255, 0)),
        OverlayStyle.StrokeWidth(8f),
        OverlayStyle.Visibility(true),
    )

    open var vertexMarkerStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(x = 0.5f, y = 0.5f),
        OverlayStyle.ZIndex(2f),
        OverlayStyle.IconProvider("vertex:$vertexMarkerIconResId") {
            OverlayStyle.IconSource.DrawableRes(vertexMarkerIconResId)
        },
        OverlayStyle.Visibility(true),
    )

    open var midMarkerStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(x = 0.5f, y = 0.5f),
        OverlayStyle.ZIndex(2f),
        OverlayStyle.IconProvider("mid:$midMarkerIconResId") {
            OverlayStyle.IconSource.DrawableRes(midMarkerIconResId)
        },
        OverlayStyle.Visibility(true),
    )

    /**
     * Anchor y = 0 puts the point at the icon's top edge, so the icon hangs below the vertex;
     * resolveHandleVisualCenter shifts the hit centre down by half the icon height to match.
     */
    open var selectedMarkerStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(x = 0.5f, y = 0f),
        OverlayStyle.ZIndex(3f),
        OverlayStyle.IconProvider("selected:$selectedMarkerIconResId") {
            OverlayStyle.IconSource.DrawableRes(selectedMarkerIconResId)
        },
        OverlayStyle.Visibility(true),
    )

    // Callbacks: hit test, overlay lookup, selection, drag start, drag move, drag end,
    // drag cancel, map gestures toggle, nearest hit test and adapter access.
    private val markerMoveManager = MarkerMoveManager<O, HandleRef>(
        { screenX, screenY -> findHandleAt(screenX, screenY) },
        { overlay -> overlayHandleLookup[overlay.id] },
        { handle ->
            selectedHandle = handle
            // Repaint so the old and new handle swap styles before listeners hear of the new
            // selection.
            if (edited != null) {
                paint()
            }
            notifyPublicSelectionChanged()
        },
        { handle, screenX, screenY ->
            dragStartedState = cloneCurrentPoints()
            pendingMidInsertion = handle.type == HandleType.MID
            // For a vertex whose icon centre is 5 px left of the touch, the offset is (5, 0), and
            // every later move is shifted back by it.
            val offset = resolveGrabOffset(handle = handle, touchX = screenX, touchY = screenY)
            dragOffsetX = offset.first
            dragOffsetY = offset.second
        },
        { handle, screenX, screenY, _, _ ->
            val result = applyDragMove(handle = handle, screenX = screenX, screenY = screenY)
            // applyDragMove may return a different handle, a VERTEX after a midpoint drag inserted
            // one; it goes back to the manager as is, and paint runs only when points moved.
            if (result.changed) {
                paint()
            }
            result
        },
        { _, committed ->
            if (committed) {
                // Committing adds one history entry for the whole drag, not one per move.
                geometryHistory.addToHistory(createHistoryState(cloneCurrentPoints()))
            } else {
                // An uncommitted end rolls the points back to their state at drag start.
                dragStartedState?.let(::applyState)
            }

            // Drag state is reset on both outcomes so the next drag starts clean.
            dragStartedState = null
            pendingMidInsertion = false
            dragOffsetX = 0f
            dragOffsetY = 0f

            // edited may have been cleared during the drag; paint is then skipped.
            if (edited != null) {
                paint()
            }
        },
        { _ ->
            dragStartedState?.let(::applyState)
            // Cancel restores the starting points just like an uncommitted end and never writes
            // history.
            dragStartedState = null
            pendingMidInsertion = false
            dragOffsetX = 0f
            dragOffsetY = 0f

            if (edited != null) {
                paint()
            }
        },
        { enabled -> setMapGesturesEnabled(enabled = enabled) },
        { screenX, screenY, preferredHandle -> findHandleAtNearest(screenX, screenY, preferredHandle) },
        { if (::adapter.isInitialized) adapter else null },
    )

    /**
     * Receives the selected handle as a SelectedVertex, or null when nothing is selected or the
     * selection can't be resolved.
     */
    override var onSelectionChanged: (SelectedVertex?) -> Unit = { }

    /**
     * Picks which icon a handle uses; SELECTED wins over the handle's own type.
     */
    enum class HandleIconRole {
        SELECTED,
        VERTEX,
        MID,
    }

    enum class HandleType {
        VERTEX,
        MID,
    }

    /**
     * For VERTEX the index is the point index; for MID it is the segment index, so MID i sits
     * between points i and i+1. Data-class equality lets refs serve as map keys and in selection
     * checks.
     */
    data class HandleRef(
        val type: HandleType,
        val index: Int,
    )

    /**
     * Holds squared values, so comparing distance with radius needs no square root.
     */
    data class HitScore(
        val distanceSquared: Double,
        val radiusSquared: Double,
    )

    /**
     * Anchor as icon fractions and icon size in pixels, used to move between a handle's map anchor
     * and its on-screen icon centre.
     */
    data class StyleHitGeometry(
        val anchorX: Float,
        val anchorY: Float,
        val iconWidthPx: Float,
        val iconHeightPx: Float,
        val fallbackRadiusPx: Float,
    )

    /**
     * Feature passed to the adapter for one marker; its id is the line id followed by "-v-" or
     * "-m-" and the index.
     */
    data class HandleFeature(
        override val id: String,
        override val summary: String,
        override val coordinate: LatLong,
        val type: HandleType,
        val index: Int,
    ) : Feature, PointFeature

    /**
     * Snapshot kept in geometryHistory; its list is a private copy of the points.
     */
    data class LineHistoryState(
        override val id: String,
        override val summary: String,
        override var lineString: MutableList<LatLong>,
    ) : Feature, LineStringFeature

    /**
     * For 3 points it returns 6 features: the line, 3 vertices and 2 midpoints, in that order.
     */
    override fun paint(): List<Feature> {
        if (!::adapter.isInitialized) {
            return emptyList()
        }
        val mapAdapter = adapter
        // With no feature under edit, leftover overlays are removed and nothing is returned.
        val lineFeature = edited ?: run {
            clearOverlaysOnly()
            return emptyList()
        }

        // A LineStringFeature that is not also a Feature can't be passed to the adapter, so
        // nothing is drawn or cleared.
        val feature = lineFeature as? Feature ?: return emptyList()
        val points = lineFeature.lineString

        // The line overlay is reused across paints; only the first paint after a clear creates it.
        val previous = lineOverlay
        if (previous != null) {
            mapAdapter.updateMapObject(previous, feature, lineStyle)
            mapAdapter.draw(listOf(previous))
        } else {
            val created = mapAdapter.createMapObject(feature, lineStyle)
            mapAdapter.draw(listOf(created))
            lineOverlay = created
        }

        // Both syncs read selectedHandle, so a selection change restyles the affected markers
        // here.
        syncVertexMarkers(points)
        syncMidMarkers(points)
        onGeometryOverlaysRefreshed()

        val out = mutableListOf<Feature>(feature)
        for (i in points.indices) {
            out.add(buildVertexFeature(i))
        }

        // n points give n - 1 segments; 0 or 1 point gives no midpoints.
        for (i in 0 until (if (points.size > 1) points.size - 1 else 0)) {
            out.add(buildMidFeature(i))
        }

        return out
    }

    /**
     * Removes overlays and drag state and resets the move manager, but keeps the edited feature,
     * its points, the selection field and the history.
     */
    override fun clear() {
        clearOverlaysOnly()
        dragStartedState = null
        pendingMidInsertion = false
        dragOffsetX = 0f
        dragOffsetY = 0f
        markerMoveManager.reset(true)
    }

    var editedFeature: LineStringFeature?
        get() = edited
        set(value) {
            // Assigning any value, even the same feature, starts over: overlays, drag state,
            // history and the move manager are all reset.
            edited = value
            clearOverlaysOnly()
            dragStartedState = null
            pendingMidInsertion = false
            dragOffsetX = 0f
            dragOffsetY = 0f

            geometryHistory = FeatureHistory()

            markerMoveManager.reset(true)

            // The starting geometry becomes the history's current state, so canUndo stays false
            // until the first edit.
            value?.let { geometryHistory.addToHistory(createHistoryState(cloneCurrentPoints())) }
        }

    /**
     * Appends all coordinates as one history step and repaints. Returns false, changing nothing,
     * when no feature is edited or the list is empty.
     */
    fun appendVertices(coordinates: List<LatLong>): Boolean {
        val lineFeature = edited ?: return false

        if (coordinates.isEmpty()) {
            return false
        }

        // Selection is dropped before appending; listeners are told only if something was
        // selected, and only after the repaint.
        val selectionChanged = selectedHandle != null
        markerMoveManager.reset(false)
        selectedHandle = null

        lineFeature.lineString.addAll(coordinates)

        geometryHistory.addToHistory(createHistoryState(cloneCurrentPoints()))

        paint()

        if (selectionChanged) {
            notifyPublicSelectionChanged()
        }

        return true
    }

    override val selectedVertex: SelectedVertex?
        get() = currentSelectedVertex()

    /**
     * Wraps from the last vertex to the first; see stepSelection.
     */
    override fun selectNextVertex(): Boolean {
        return stepSelection(delta = 1)
    }

    override fun selectPreviousVertex(): Boolean {
        return stepSelection(delta = -1)
    }

    override fun setMapGesturesEnabled(enabled: Boolean) {
        if (::adapter.isInitialized) {
            adapter.setGesturesEnabled(enabled)
        }
    }

    /**
     * Touches are ignored and reported unhandled until adapter is set.
     */
    override fun onTouchDown(screenX: Float, screenY: Float): Boolean {
        if (!::adapter.isInitialized) {
            return false
        }

        return markerMoveManager.onTouchDown(screenX, screenY)
    }

    override fun onTouchMove(screenX: Float, screenY: Float): Boolean {
        if (!::adapter.isInitialized) {
            return false
        }

        return markerMoveManager.onTouchMove(screenX, screenY)
    }

    override fun onTouchUp(screenX: Float, screenY: Float): Boolean {
        if (!::adapter.isInitialized) {
            return false
        }

        return markerMoveManager.onTouchUp(screenX, screenY)
    }

    override fun onTouchCancel(screenX: Float, screenY: Float): Boolean {
        if (!::adapter.isInitialized) {
            return false
        }

        return markerMoveManager.onTouchCancel(screenX, screenY)
    }

    /**
     * Moves the selected vertex. Returns false without recording history when no vertex is
     * selected, its index is out of range or the coordinate is unchanged.
     */
    override fun setSelectedVertexCoordinate(coordinate: LatLong): Boolean {
        val lineFeature = edited ?: return false
        val points = lineFeature.lineString
        val selectedHandle = selectedHandle ?: return false

        if (selectedHandle.type != HandleType.VERTEX) {
            return false
        }

        val index = selectedHandle.index
        if (index < 0 || index >= points.size) {
            return false
        }

        val current = points[index]
        if (current.latitude == coordinate.latitude && current.longitude == coordinate.longitude) {
            return false
        }

        points[index] = coordinate
        geometryHistory.addToHistory(createHistoryState(cloneCurrentPoints()))

        // Re-selecting repaints the moved marker and notifies listeners with the new coordinate.
        selectProgrammatically(handle = selectedHandle)
        return true
    }

    /**
     * With a handle selected, a map tap only resets the move manager and adds nothing; without one
     * it appends a vertex at the tapped point.
     */
    override fun onMapClick(latLong: LatLong) {
        if (selectedHandle != null) {
            markerMoveManager.reset(true)
            return
        }

        appendVertexAt(coordinate = latLong)
    }

    override fun onOverlayTap(overlay: O): Boolean {
        return markerMoveManager.onOverlayTap(overlay)
    }

    /**
     * Falls back to (0, 0) with no feature under edit; with one, index must be in range or
     * List.get throws.
     */
    private fun buildVertexFeature(index: Int): HandleFeature {
        val position = edited
            ?.lineString
            ?.get(index)
            ?: LatLong(0.0, 0.0)
        return HandleFeature(
            id = "${lineId()}-v-$index",
            summary = "line vertex $index",
            coordinate = position,
            type = HandleType.VERTEX,
            index = index,
        )
    }

    /**
     * The midpoint is the plain mean of latitudes and longitudes: (54, 25) and (56, 27) give (55,
     * 26). A missing end point makes it equal to the start.
     */
    private fun buildMidFeature(index: Int): HandleFeature {
        val points = edited?.lineString ?: mutableListOf()
        val start = points.getOrNull(index = index) ?: LatLong(0.0, 0.0)
        val end = points.getOrNull(index = index + 1) ?: start
        return HandleFeature(
            id = "${lineId()}-m-$index",
            summary = "line midpoint $index",
            coordinate = LatLong((start.latitude + end.latitude) / 2.0, (start.longitude + end.longitude) / 2.0),
            type = HandleType.MID,
            index = index,
        )
    }

    private fun createHistoryState(points: List<LatLong>): LineHistoryState {
        // System.nanoTime gives each snapshot a distinct id.
        return LineHistoryState(
            id = "${lineId()}-history-${System.nanoTime()}",
            summary = "Line edit snapshot",
            lineString = points.toMutableList(),
        )
    }

    /**
     * Copying keeps later in-place edits from altering the snapshot passed in.
     */
    private fun applyState(points: List<LatLong>) {
        val lineFeature = edited ?: return
        lineFeature.lineString = points.toMutableList()
    }

    private fun cloneCurrentPoints(): MutableList<LatLong> {
        return edited?.lineString?.let { ArrayList(it) } ?: mutableListOf()
    }

    /**
     * Converts the screen point with the adapter; returns false when that conversion yields null
     * or no feature is edited.
     */
    private fun appendVertexAt(screenX: Float, screenY: Float): Boolean {
        val lineFeature = edited ?: return false
        val coordinate = adapter.fromScreenLocation(screenX, screenY) ?: return false
        lineFeature.lineString.add(coordinate)
        geometryHistory.addToHistory(createHistoryState(cloneCurrentPoints()))

        paint()
        return true
    }

    private fun appendVertexAt(coordinate: LatLong): Boolean {
        val lineFeature = edited ?: return false
        lineFeature.lineString.add(coordinate)
        geometryHistory.addToHistory(createHistoryState(cloneCurrentPoints()))

        paint()
        return true
    }

    /**
     * Removes overlays only; geometry, selection and history stay as they are.
     */
    private fun clearOverlaysOnly() {
        lineOverlay?.remove()
        lineOverlay = null

        vertexOverlays.values.forEach { it.remove() }
        vertexOverlays.clear()
        vertexSignatures.clear()

        midOverlays.values.forEach { it.remove() }
        midOverlays.clear()
        midSignatures.clear()

        overlayHandleLookup.clear()

        onOverlaysCleared()
    }

    /**
     * Falls back to "line-edit" when the edited feature is not a Feature.
     */
    private fun lineId(): String {
        val feature = (edited as? Feature)
        return feature?.id ?: "line-edit"
    }

    /**
     * Overlays are keyed by index: going from 5 to 4 points removes only the overlay at index 4.
     * Overlays whose index now holds a different coordinate are updated in place.
     */
    private fun syncVertexMarkers(points: List<LatLong>) {
        val desiredSet = points.indices.toSet()

        val staleIndices = vertexOverlays.keys.filter { it !in desiredSet }
        staleIndices.forEach { index ->
            val overlay = vertexOverlays.remove(index)
            if (overlay != null) {
                overlayHandleLookup.remove(overlay.id)
                overlay.remove()
            }
            vertexSignatures.remove(index)
        }

        for (index in points.indices) {
            val ref = HandleRef(type = HandleType.VERTEX, index = index)
            val feature = buildVertexFeature(index = index)
            val style = resolveStyle(handle = ref)
            // The signature ignores the style array, so a replaced marker style takes effect only
            // when a marker's coordinate or selection changes.
            val signature = MarkerSignature(coordinate = feature.coordinate, selected = selectedHandle == ref)
            val existing = vertexOverlays[index]

            if (existing != null) {
                overlayHandleLookup[existing.id] = ref
                val current = vertexSignatures[index]
                // A missing signature forces a redraw.
                if (current == null || !current.matches(signature)) {
                    adapter.updateMapObject(existing, feature, style)
                    adapter.draw(listOf(existing))
                    vertexSignatures[index] = signature
                }
            } else {
                val created = adapter.createMapObject(feature, style)
                vertexOverlays[index] = created
                overlayHandleLookup[created.id] = ref
                adapter.draw(listOf(created))
                vertexSignatures[index] = signature
            }
        }
    }

    private fun syncMidMarkers(points: List<LatLong>) {
        // With fewer than two points there are no segments, so every midpoint overlay goes.
        if (points.size < 2) {
            midOverlays.forEach { (_, mapObject) ->
                overlayHandleLookup.remove(mapObject.id)
                mapObject.remove()
            }
            midOverlays.clear()
            midSignatures.clear()
            return
        }

        val desiredIndices = (0 until points.size - 1).toSet()

        val staleIndices = midOverlays.keys.filter { it !in desiredIndices }
        staleIndices.forEach { index ->
            val overlay = midOverlays.remove(index)
            if (overlay != null) {
                overlayHandleLookup.remove(overlay.id)
                overlay.remove()
            }
            midSignatures.remove(index)
        }

        for (index in 0 until points.size - 1) {
            val ref = HandleRef(type = HandleType.MID, index = index)
            val feature = buildMidFeature(index = index)
            val style = resolveStyle(handle = ref)
            val signature = MarkerSignature(coordinate = feature.coordinate, selected = selectedHandle == ref)
            val existing = midOverlays[index]

            if (existing != null) {
                overlayHandleLookup[existing.id] = ref
                val current = midSignatures[index]
                if (current == null || !current.matches(signature)) {
                    adapter.updateMapObject(existing, feature, style)
                    adapter.draw(listOf(existing))
                    midSignatures[index] = signature
                }
            } else {
                val created = adapter.createMapObject(feature, style)
                midOverlays[index] = created
                overlayHandleLookup[created.id] = ref
                adapter.draw(listOf(created))
                midSignatures[index] = signature
            }
        }
    }

    /**
     * Returns false when there's nothing to redo or the entry is not a LineHistoryState; the
     * selection is left as it is.
     */
    fun redo(): Boolean {
        val redoState = geometryHistory.redo() as? LineHistoryState ?: return false

        applyState(points = redoState.lineString)
        paint()
        return true
    }

    /**
     * Restores the previous snapshot as a fresh copy and repaints; the history itself records
     * nothing new.
     */
    fun undo(): Boolean {
        val undoState = geometryHistory.undo() as? LineHistoryState ?: return false

        applyState(points = undoState.lineString)
        paint()
        return true
    }

    /**
     * The current snapshot isn't in undoList, so right after editedFeature is set this is false.
     */
    fun canUndo(): Boolean {
        return !geometryHistory.undoList.isEmpty()
    }

    fun canRedo(): Boolean {
        return !geometryHistory.redoList.isEmpty()
    }

    /**
     * Deletes the selected vertex as one history step, but never leaves fewer than two points.
     */
    override fun removeSelectedVertex(): Boolean {
        val lineFeature = edited ?: return false
        val points = lineFeature.lineString
        val selectedHandle = selectedHandle ?: return false

        if (selectedHandle.type != HandleType.VERTEX) {
            return false
        }

        if (selectedHandle.index !in points.indices) {
            return false
        }

        if (points.size <= 2) {
            return false
        }

        points.removeAt(selectedHandle.index)

        geometryHistory.addToHistory(createHistoryState(cloneCurrentPoints()))

        // The same index now holds the following vertex; removing the last of 4 (index 3) selects
        // index 2 instead.
        val nextHandleIndex = selectedHandle.index.coerceIn(0, points.size - 1)
        selectProgrammatically(handle = HandleRef(type = HandleType.VERTEX, index = nextHandleIndex))
        return true
    }

    /**
     * Inserts the selected segment's midpoint as a real vertex and selects it: MID 0, between
     * points 0 and 1, becomes vertex 1, and the old point 1 moves to index 2.
     */
    override fun promoteSelectedMidToVertex(): Boolean {
        val lineFeature = edited ?: return false
        val points = lineFeature.lineString
        val selectedHandle = selectedHandle ?: return false

        if (selectedHandle.type != HandleType.MID) {
            return false
        }

        if (selectedHandle.index !in 0 until points.size - 1) {
            return false
        }

        val midpoint = buildMidFeature(index = selectedHandle.index).coordinate
        val insertAt = (selectedHandle.index + 1).coerceIn(0, points.size)
        points.add(insertAt, midpoint)
        geometryHistory.addToHistory(createHistoryState(cloneCurrentPoints()))

        selectProgrammatically(handle = HandleRef(type = HandleType.VERTEX, index = insertAt))
        return true
    }

    override val handleDragMapScroller: MapScroller
        get() {
            return markerMoveManager.mapScroller
        }

    private fun findHandleAt(screenX: Float, screenY: Float): HandleRef? {
        return findHandleAtNearest(screenX, screenY, preferredHandle = null)
    }

    /**
     * Returns the handle whose hit circle contains the touch and whose visual centre is closest,
     * or null. Candidates are tried as the preferred handle, then vertices, then midpoints, and
     * the strict < keeps the earlier candidate on equal distance.
     */
    private fun findHandleAtNearest(
        screenX: Float,
        screenY: Float,
        preferredHandle: HandleRef?,
    ): HandleRef? {
        val points = edited?.lineString ?: return null

        // The preferred handle is tested first so it wins ties.
        val refs = preferredHandle?.let { listOf(it) } ?: emptyList()
        val allRefs = mutableListOf<HandleRef>()
        allRefs.addAll(elements = refs)

        for (index in points.indices) {
            val candidate = HandleRef(type = HandleType.VERTEX, index = index)
            if (candidate != preferredHandle) {
                allRefs.add(candidate)
            }
        }

        if (points.size > 1) {
            for (index in 0 until points.size - 1) {
                val candidate = HandleRef(type = HandleType.MID, index = index)
                if (candidate != preferredHandle) {
                    allRefs.add(candidate)
                }
            }
        }

        var best: HandleRef? = null
        var bestDistance = Double.POSITIVE_INFINITY

        for (ref in allRefs) {
            val coordinate = when (ref.type) {
                HandleType.VERTEX -> points.getOrNull(index = ref.index)
                // Midpoint coordinates are rebuilt from the current points, so they follow dragged
                // vertices.
                HandleType.MID -> buildMidFeature(index = ref.index).coordinate
            } ?: continue

            // Handles whose position can't be converted to screen are skipped.
            val score = computeHitScore(
                ref = ref,
                point = coordinate,
                touchX = screenX,
                touchY = screenY,
            ) ?: continue

            if (score.distanceSquared <= score.radiusSquared && score.distanceSquared < bestDistance) {
                bestDistance = score.distanceSquared
                best = ref
            }
        }

        return best
    }

    /**
     * Turns a drag position into a coordinate: the grab offset and the anchor-to-centre shift are
     * removed, then the adapter converts the screen point back to the map.
     */
    private fun applyDragMove(
        handle: HandleRef,
        screenX: Float,
        screenY: Float,
    ):  MarkerMoveManager.DragMoveResult<HandleRef> {
        val lineFeature = edited ?: return MarkerMoveManager.DragMoveResult(handle, false)
        val points = lineFeature.lineString

        val targetScreen = resolveTargetAnchorScreen(handle = handle, touchX = screenX, touchY = screenY)
        val coordinate = adapter.fromScreenLocation(targetScreen.first, targetScreen.second)
            ?: return MarkerMoveManager.DragMoveResult(handle, false)

        // Dragging a midpoint inserts a new vertex on the first move.
        if (pendingMidInsertion && handle.type == HandleType.MID) {
            // A drag on MID 2 inserts at index 3, between points 2 and 3. Returning a VERTEX ref
            // lets later moves move that new point.
            val insertAt = (handle.index + 1).coerceIn(1, points.size)
            points.add(insertAt, coordinate)
            pendingMidInsertion = false

            return MarkerMoveManager.DragMoveResult(
                HandleRef(type = HandleType.VERTEX, index = insertAt),
                true,
            )
        }

        val index = handle.index
        if (index !in points.indices) {
            return MarkerMoveManager.DragMoveResult(handle, false)
        }

        val current = points[index]
        // Exact comparison; an unchanged position reports no change, so the caller skips painting.
        val changed = current.latitude != coordinate.latitude || current.longitude != coordinate.longitude

        if (changed) {
            points[index] = coordinate
        }

        return MarkerMoveManager.DragMoveResult(
            handle,
            changed,
        )
    }

    /**
     * MID selections report the live midpoint with the mid flag set; a VERTEX index outside the
     * points yields null.
     */
    private fun currentSelectedVertex(): SelectedVertex? {
        return selectedHandle?.let { handle ->
            val points = edited?.lineString
            when (handle.type) {
                HandleType.VERTEX -> {
                    if (points == null) {
                        null
                    } else {
                        points.getOrNull(index = handle.index)
                    }
                }

                HandleType.MID -> {
                    buildMidFeature(index = handle.index).coordinate
                }
            }?.let {
                SelectedVertex(
                    handle.index,
                    handle.type == HandleType.MID,
                    it,
                )
            }
        }
    }

    /**
     * Keeps the move manager's own selection in step with a selection made in code, then repaints
     * and notifies.
     */
    private fun selectProgrammatically(handle: HandleRef) {
        selectedHandle = handle
        markerMoveManager.setSelectedHandleQuietly(handle)
        if (edited != null) {
            paint()
        }

        notifyPublicSelectionChanged()
    }

    private fun notifyPublicSelectionChanged() {
        onSelectionChanged(currentSelectedVertex())
    }

    private fun stepSelection(delta: Int): Boolean {
        val points = edited?.lineString ?: return false
        if (points.isEmpty()) {
            return false
        }

        // Wraps both ways: with 4 points, vertex 0 and delta -1 give ((-1 % 4) + 4) % 4 = 3. A
        // selected midpoint also restarts at vertex 0.
        val size = points.size
        // Without a selected vertex the first vertex is selected.
        val nextIndex = selectedHandle
            ?.takeIf { it.type == HandleType.VERTEX }
            ?.let { ((it.index + delta) % size + size) % size }
            ?: 0

        selectProgrammatically(handle = HandleRef(type = HandleType.VERTEX, index = nextIndex))
        return true
    }

    /**
     * Selection wins over type, so the selected handle uses selectedMarkerStyle whatever its type.
     */
    private fun resolveStyle(handle: HandleRef): Array<OverlayStyle> {
        return if (selectedHandle == handle) {
            selectedMarkerStyle
        } else if (handle.type == HandleType.VERTEX) {
            vertexMarkerStyle
        } else {
            midMarkerStyle
        }
    }

    /**
     * Returns the screen centre of the handle's icon: the anchor's screen position plus (0.5 -
     * anchor) times the icon size. A centred anchor gives the point itself, and the selected
     * style's y = 0 anchor puts the centre half an icon height below.
     */
    private fun resolveHandleVisualCenter(
        handle: HandleRef,
        point: LatLong,
    ): Pair<Float, Float>? {
        val screen = adapter.toScreenLocation(point) ?: return null
        val geometry = resolveHitGeometry(handle = handle)

        val x = screen.first + ((0.5f - geometry.anchorX) * geometry.iconWidthPx)
        val y = screen.second + ((0.5f - geometry.anchorY) * geometry.iconHeightPx)
        return x to y
    }

    /**
     * Inverse of resolveHandleVisualCenter: takes off the grab offset to get the icon centre, then
     * the centre shift to get the anchor.
     */
    private fun resolveTargetAnchorScreen(
        handle: HandleRef,
        touchX: Float,
        touchY: Float,
    ): Pair<Float, Float> {
        val geometry = resolveHitGeometry(handle = handle)

        val anchoredX = touchX - dragOffsetX
        val anchoredY = touchY - dragOffsetY

        val unadjustedX = anchoredX - ((0.5f - geometry.anchorX) * geometry.iconWidthPx)
        val unadjustedY = anchoredY - ((0.5f - geometry.anchorY) * geometry.iconHeightPx)

        return unadjustedX to unadjustedY
    }

    /**
     * The role follows resolveStyle's precedence, so icon size and style describe the same icon.
     */
    private fun resolveIconSize(handle: HandleRef): Pair<Float, Float>? {
        val role = when {
            selectedHandle == handle -> HandleIconRole.SELECTED
            handle.type == HandleType.VERTEX -> HandleIconRole.VERTEX
            else -> HandleIconRole.MID
        }
        val iconResId = iconResIdForRole(role = role)
        return drawableSize(role = role, resId = iconResId)
    }

    private fun iconResIdForRole(role: HandleIconRole): Int {
        return when (role) {
            HandleIconRole.SELECTED -> selectedMarkerIconResId
            HandleIconRole.VERTEX -> vertexMarkerIconResId
            HandleIconRole.MID -> midMarkerIconResId
        }
    }

    /**
     * Resolution order: no icon gives a square of 2 × selectionRadiusPx, then
     * handleIconSizeProvider, then fixed dp sizes times density. For example, a vertex at density
     * 3 is 60 × 60 px.
     */
    private fun drawableSize(role: HandleIconRole, resId: Int): Pair<Float, Float> {
        if (resId == 0) {
            val size = selectionRadiusPx * 2f
            return size to size
        }

        handleIconSizeProvider?.invoke(resId)?.let { return it }

        val density = adapter.mapViewDimensions.density
        return when (role) {
            HandleIconRole.SELECTED -> (38f * density) to (density * 86.66667f)
            HandleIconRole.VERTEX -> (20f * density) to (20f * density)
            HandleIconRole.MID -> (density * 13.33333f) to (density * 13.33333f)
        }
    }

    private fun computeHitScore(
        ref: HandleRef,
        point: LatLong,
        touchX: Float,
        touchY: Float,
    ): HitScore? {
        // Returns null when the point can't be placed on screen.
        val center = resolveHandleVisualCenter(handle = ref, point = point) ?: return null
        val dx = (center.first - touchX).toDouble()
        val dy = (center.second - touchY).toDouble()
        val geometry = resolveHitGeometry(handle = ref)
        // The radius is half the larger icon side but at least selectionRadiusPx: a 40 px vertex
        // icon gets 36 px, and a 173 px tall selected icon about 87 px.
        val radius = max(max(geometry.iconWidthPx, geometry.iconHeightPx) / 2f, geometry.fallbackRadiusPx).toDouble()

        return HitScore(
            distanceSquared = dx * dx + dy * dy,
            radiusSquared = radius * radius,
        )
    }

    /**
     * Gives (0, 0) when the handle's coordinate or screen position is unavailable, so the drag
     * then puts the icon centre under the finger.
     */
    private fun resolveGrabOffset(handle: HandleRef, touchX: Float, touchY: Float): Pair<Float, Float> {
        val coordinate = when (handle.type) {
            HandleType.VERTEX -> edited
                ?.lineString
                ?.getOrNull(index = handle.index)

            HandleType.MID -> buildMidFeature(index = handle.index).coordinate
        } ?: return 0f to 0f

        val center = resolveHandleVisualCenter(handle = handle, point = coordinate) ?: return 0f to 0f
        return (touchX - center.first) to (touchY - center.second)
    }

    /**
     * Missing Anchor entries default to the icon centre; a missing icon size falls back to 2 ×
     * selectionRadiusPx.
     */
    private fun resolveHitGeometry(handle: HandleRef): StyleHitGeometry {
        val style = resolveStyle(handle = handle)

        val anchor = style.filterIsInstance<OverlayStyle.Anchor>().firstOrNull()
        val iconSize = resolveIconSize(handle = handle)

        return StyleHitGeometry(
            anchorX = anchor?.x ?: 0.5f,
            anchorY = anchor?.y ?: 0.5f,
            iconWidthPx = iconSize?.first ?: (selectionRadiusPx * 2f),
            iconHeightPx = iconSize?.second ?: (selectionRadiusPx * 2f),
            fallbackRadiusPx = selectionRadiusPx,
        )
    }

    /**
     * Compares coordinate components and the selection flag only; the style is not part of it.
     */
    data class MarkerSignature(
        val coordinate: LatLong,
        val selected: Boolean,
    ) {
        fun matches(other: MarkerSignature): Boolean {
            return coordinate.latitude == other.coordinate.latitude &&
                coordinate.longitude == other.coordinate.longitude &&
                selected == other.selected
        }
    }
}
