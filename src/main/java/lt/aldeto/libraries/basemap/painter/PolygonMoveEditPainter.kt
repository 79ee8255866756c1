/*
 * Lets the user move, scale or rotate a polygon on the map by dragging three point handles: one at
 * the visible centre of the polygon's bounding box and two at corners of that box. Touch events go
 * to MarkerMoveManager, which hit-tests the handles and calls back into the lambdas built here. At
 * drag start the rings are copied. Each move step rebuilds the geometry from that copy and writes
 * it into the edited feature in place. On commit the result is pushed to FeatureHistory and
 * reported through onFeatureChanged; on cancel the copy is restored. The polygon, its bounding box
 * and each handle are drawn as overlays that are created once and then updated in place.
 */
package lt.aldeto.libraries.basemap.painter

import android.graphics.Color
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.MapScroller
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.R
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.PointFeature
import lt.aldeto.libraries.basemap.feature.PolygonFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max

/**
 * Holds at most one edited polygon. The drag fields below only mean something between a drag start
 * and the matching end or cancel callback.
 */
open class PolygonMoveEditPainter<O : Overlay> : FeaturePainter<O>, MapGestures<O>, EdgeScrollConfigurable {
    /**
     * Public entry points check this::adapter.isInitialized first. Touch handlers return false and
     * paint returns an empty list until the adapter is set.
     */
    override lateinit var adapter: MapAdapter<O>

    /**
     * Mutated in place: applyState clears and refills this feature's outerBoundary and
     * innerBoundaries, so the caller's object changes on every drag step.
     */
    private var edited: PolygonFeature? = null
    /**
     * Overlays stay null until the first refreshAllOverlays creates them. After that they are
     * reused through updateMapObject, and clearOverlaysOnly drops them again.
     */
    private var sourcePolygonOverlay: O? = null
    private var boundingBoxOverlay: O? = null
    private var moveHandleOverlay: O? = null
    private var scaleHandleOverlay: O? = null
    private var rotateHandleOverlay: O? = null

    /**
     * Set only through the manager's selection callback and cleared on map click, setEditedFeature
     * and clear. It does not affect geometry or styles.
     */
    private var selectedHandle: HandleRef? = null
    /**
     * Non-null only while a drag runs. computeHandleCoordinate reads its type to decide where the
     * move handle is placed.
     */
    private var activeDragHandle: HandleRef? = null
    private var currentDragScreenX: Float? = null
    private var currentDragScreenY: Float? = null

    /**
     * A copy of all rings taken at drag start, with the outer ring first. Being non-null marks a
     * drag in progress. Every move step transforms this copy instead of the current geometry, so
     * rounding does not build up over many steps.
     */
    private var dragStartedState: List<List<LatLong>>? = null
    /**
     * The gap between the touch point and the handle's visual centre at grab time. Subtracting it
     * keeps the handle from jumping under the finger.
     */
    private var dragOffsetX: Float = 0f
    private var dragOffsetY: Float = 0f
    /**
     * The move handle's coordinate at drag start. The translation applied to every point is the
     * handle's new coordinate minus this one.
     */
    private var dragStartHandleLatLng: LatLong? = null
    /**
     * The fixed point for scale and rotate, taken from the move handle at drag start.
     * dragPivotScreen keeps its screen position as a fallback for when it cannot be projected
     * later.
     */
    private var dragPivotLatLng: LatLong? = null
    private var dragPivotScreen: Pair<Float, Float>? = null
    /**
     * The touch point's distance and angle from the pivot at drag start. Scale and rotate compare
     * later touches against these.
     */
    private var dragInitialScreenDist: Float = 0f
    private var dragInitialAngle: Double = 0.0

    /**
     * Given a drawable resource id, returns the icon size in pixels, or null to fall through to
     * the sizes built into drawableSize.
     */
    private var handleIconSizeProvider: ((Int) -> Pair<Float, Float>?)? = null

    private var onFeatureChanged: (PolygonFeature) -> Unit = {}

    private var onMoveModeChanged: (MoveHandleMode) -> Unit = {}

    /**
     * Serves as the minimum hit radius and, doubled, as the fallback icon size (36 gives 72 x 72).
     */
    private var selectionRadiusPx: Float = 36f
    private var moveMarkerIconResId: Int = R.drawable.marker_selected
    private var scaleMarkerIconResId: Int = R.drawable.marker_scale
    private var rotateMarkerIconResId: Int = R.drawable.marker_rotate

    /**
     * Maps overlay id to handle. Entries are written whenever a handle overlay is created or
     * updated, removed with that overlay, and cleared by clearOverlaysOnly. The manager's
     * overlay-tap lookup reads it.
     */
    private val overlayHandleLookup: MutableMap<String, HandleRef> = mutableMapOf()

    /**
     * Replaced with a fresh instance by setEditedFeature and clear.
     */
    private var geometryHistory = FeatureHistory()

    /**
     * The z-index 0.9 puts the polygon above the bounding box (0.5) and below the handles (4).
     */
    private var sourcePolygonStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 1.0f),
        OverlayStyle.ZIndex(0.9f),
        OverlayStyle.FillColor(Color.argb(90, 255, 100, 100)),
        OverlayStyle.StrokeColor(Color.argb(255, 0, 255, 0)),
        OverlayStyle.StrokeWidth(4f),
        OverlayStyle.Visibility(true)
    )
    /**
     * FillColor(0) is fully transparent, so only the grey outline of the box shows.
     */
    private var boundingBoxStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 1.0f),
        OverlayStyle.ZIndex(0.5f),
        OverlayStyle.FillColor(0),
        OverlayStyle.StrokeColor(Color.argb(180, 100, 100, 100)),
        OverlayStyle.StrokeWidth(2f),
        OverlayStyle.Visibility(true)
    )
    /**
     * Centre anchors make each handle's visual centre coincide with its coordinate in
     * resolveHandleVisualCenter. The IconProvider key text is built once here, while the lambda
     * reads the resource-id field each time it runs.
     */
    private var moveHandleStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 0.5f),
        OverlayStyle.ZIndex(4f),
        OverlayStyle.IconProvider("move:$moveMarkerIconResId") {
            OverlayStyle.IconSource.DrawableRes(moveMarkerIconResId)
        },
        OverlayStyle.Visibility(true)
    )
    private var scaleHandleStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 0.5f),
        OverlayStyle.ZIndex(4f),
        OverlayStyle.IconProvider("scale:$scaleMarkerIconResId") {
            OverlayStyle.IconSource.DrawableRes(scaleMarkerIconResId)
        },
        OverlayStyle.Visibility(true)
    )
    private var rotateHandleStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 0.5f),
        OverlayStyle.ZIndex(4f),
        OverlayStyle.IconProvider("rotate:$rotateMarkerIconResId") {
            OverlayStyle.IconSource.DrawableRes(rotateMarkerIconResId)
        },
        OverlayStyle.Visibility(true)
    )

    /**
     * The callbacks are passed by position. From their bodies, they are: hit test,
     * overlay-to-handle lookup, selection change, drag start, drag step, drag end with a commit
     * flag, cancel, gesture toggle, hit test with a selected handle, and an adapter supplier that
     * yields null before the adapter is set.
     */
    private val markerMoveManager = MarkerMoveManager<O, HandleRef>(
        { x, y -> findHandleAt(x, y) },
        { overlay -> overlayHandleLookup[overlay.id] },
        { handle ->
            selectedHandle = handle
            if (edited != null) refreshHandleOverlays()
        },
        { handle, x, y ->
            dragStartedState = captureCurrentState()
            currentDragScreenX = x
            currentDragScreenY = y
            // activeDragHandle is assigned only after this call. As a result, the grab offset is
            // measured against the handle's normal resting position rather than the drag-follow
            // position, whose offset is not yet set.
            val grabOffset = resolveGrabOffset(handle, x, y)
            dragOffsetX = grabOffset.first
            dragOffsetY = grabOffset.second
            activeDragHandle = handle
            onMoveModeChanged(toMoveMode(handle.type))
            when (handle.type) {
                // With dragStartedState and activeDragHandle now set, the MOVE branch maps (x -
                // offset, y - offset) back to a coordinate, which is the handle centre under the
                // finger.
                HandleType.MOVE -> dragStartHandleLatLng = computeHandleCoordinate(handle)
                HandleType.SCALE, HandleType.ROTATE -> {
                    // Scale and rotate pivot around the move handle
                    val pivot = computeHandleCoordinate(HandleRef(HandleType.MOVE))
                    dragPivotLatLng = pivot
                    dragPivotScreen = if (pivot != null) adapter.toScreenLocation(pivot) else null
                    val handleCoordinate = computeHandleCoordinate(handle)
                    val handleScreen = if (handleCoordinate != null) adapter.toScreenLocation(handleCoordinate) else null
                    val pivotScreen = dragPivotScreen
                    // The touch point, not the handle, gives the start distance and angle;
                    // handleScreen only has to be non-null. If either projection fails, the
                    // distance stays 0, and applyDragMove then makes no change to scale.
                    if (handleScreen != null && pivotScreen != null) {
                        val dx = (x - pivotScreen.first).toDouble()
                        val dy = (y - pivotScreen.second).toDouble()
                        // For example, a touch 60 px right of and 80 px below the pivot gives a
                        // distance of 100 px and an angle of atan2(80, 60), about 0.93 rad.
                        dragInitialScreenDist = hypot(dx, dy).toFloat()
                        dragInitialAngle = atan2(dy, dx)
                    }
                }
            }
        },
        { handle, x, y, _, _ ->
            activeDragHandle = handle
            currentDragScreenX = x
            currentDragScreenY = y
            val res = applyDragMove(handle, x, y)
            // Overlays are redrawn only when the step actually changed the geometry.
            if (res.changed && edited != null) refreshAllOverlays()
            res
        },
        { _, committed ->
            if (committed) {
                // Only a committed drag adds a history entry and notifies the listener.
                geometryHistory.addToHistory(createHistoryState())
                edited?.let { onFeatureChanged(it) }
            } else {
                // Cancelled — restore start state
                dragStartedState?.let { applyState(it) }
            }
            // Clearing dragStartedState and activeDragHandle sends the move handle back to the
            // visible centre of the box. The same reset appears in the cancel lambda and in
            // clear().
            dragStartedState = null
            dragOffsetX = 0f
            dragOffsetY = 0f
            dragStartHandleLatLng = null
            dragPivotLatLng = null
            dragPivotScreen = null
            dragInitialScreenDist = 0f
            dragInitialAngle = 0.0
            activeDragHandle = null
            currentDragScreenX = null
            currentDragScreenY = null
            onMoveModeChanged(MoveHandleMode.NONE)
            if (edited != null) refreshAllOverlays()
        },
        { _ ->
            dragStartedState?.let { applyState(it) }
            dragStartedState = null
            dragOffsetX = 0f
            dragOffsetY = 0f
            dragStartHandleLatLng = null
            dragPivotLatLng = null
            dragPivotScreen = null
            dragInitialScreenDist = 0f
            dragInitialAngle = 0.0
            activeDragHandle = null
            currentDragScreenX = null
            currentDragScreenY = null
            onMoveModeChanged(MoveHandleMode.NONE)
            if (edited != null) refreshAllOverlays()
        },
        { enabled -> setMapGesturesEnabled(enabled) },
        { x, y, selected -> findHandleAtNearest(x, y, selected) },
        { if (this::adapter.isInitialized) adapter else null }
    )

    /**
     * Replaces the polygon, drops its overlays and all selection and drag state, and starts a new
     * history. Nothing is drawn here; a later paint() or refresh() shows the new polygon.
     */
    fun setEditedFeature(value: PolygonFeature?) {
        edited = value
        clearOverlaysOnly()
        selectedHandle = null
        dragStartedState = null
        activeDragHandle = null
        currentDragScreenX = null
        currentDragScreenY = null
        geometryHistory = FeatureHistory()
        markerMoveManager.reset(true)
        // The starting geometry becomes the first history entry.
        value?.let { geometryHistory.addToHistory(createHistoryState()) }
    }

    fun getEditedFeature(): PolygonFeature? = edited

    /**
     * Refreshes read styles through these open getters, so subclasses can override them. A new
     * style takes effect on the next refresh.
     */
    open fun getSourcePolygonStyle(): Array<OverlayStyle> = sourcePolygonStyle
    open fun setSourcePolygonStyle(value: Array<OverlayStyle>) { sourcePolygonStyle = value }

    open fun getBoundingBoxStyle(): Array<OverlayStyle> = boundingBoxStyle
    open fun setBoundingBoxStyle(value: Array<OverlayStyle>) { boundingBoxStyle = value }

    open fun getMoveHandleStyle(): Array<OverlayStyle> = moveHandleStyle
    open fun setMoveHandleStyle(value: Array<OverlayStyle>) { moveHandleStyle = value }

    open fun getScaleHandleStyle(): Array<OverlayStyle> = scaleHandleStyle
    open fun setScaleHandleStyle(value: Array<OverlayStyle>) { scaleHandleStyle = value }

    open fun getRotateHandleStyle(): Array<OverlayStyle> = rotateHandleStyle
    open fun setRotateHandleStyle(value: Array<OverlayStyle>) { rotateHandleStyle = value }

    /**
     * Changing an id immediately changes the hit size through resolveIconSize.
     */
    fun getMoveMarkerIconResId(): Int = moveMarkerIconResId
    fun setMoveMarkerIconResId(value: Int) { moveMarkerIconResId = value }

    fun getScaleMarkerIconResId(): Int = scaleMarkerIconResId
    fun setScaleMarkerIconResId(value: Int) { scaleMarkerIconResId = value }

    fun getRotateMarkerIconResId(): Int = rotateMarkerIconResId
    fun setRotateMarkerIconResId(value: Int) { rotateMarkerIconResId = value }

    fun getSelectionRadiusPx(): Float = selectionRadiusPx
    fun setSelectionRadiusPx(value: Float) { selectionRadiusPx = value }

    fun getHandleIconSizeProvider(): ((Int) -> Pair<Float, Float>?)? = handleIconSizeProvider
    fun setHandleIconSizeProvider(value: ((Int) -> Pair<Float, Float>?)?) { handleIconSizeProvider = value }

    fun getOnMoveModeChanged(): (MoveHandleMode) -> Unit = onMoveModeChanged
    fun setOnMoveModeChanged(value: (MoveHandleMode) -> Unit) { onMoveModeChanged = value }

    fun getOnFeatureChanged(): (PolygonFeature) -> Unit = onFeatureChanged
    fun setOnFeatureChanged(value: (PolygonFeature) -> Unit) { onFeatureChanged = value }

    /**
     * Reports NONE unless a drag is in progress.
     */
    fun getActiveMoveMode(): MoveHandleMode = activeDragHandle?.let { toMoveMode(it.type) } ?: MoveHandleMode.NONE

    /**
     * Draws or updates every overlay as a side effect and returns the features drawn. Without a
     * polygon it removes the overlays instead.
     */
    override fun paint(): List<Feature> {
        if (!this::adapter.isInitialized) return emptyList()
        if (edited == null) {
            clearOverlaysOnly()
            return emptyList()
        }
        refreshAllOverlays()
        return buildPaintedFeatures()
    }

    /**
     * Unlike setEditedFeature, this keeps the edited polygon, so a later paint() draws it again.
     */
    override fun clear() {
        clearOverlaysOnly()
        selectedHandle = null
        dragStartedState = null
        dragOffsetX = 0f
        dragOffsetY = 0f
        dragStartHandleLatLng = null
        dragPivotLatLng = null
        dragPivotScreen = null
        dragInitialScreenDist = 0f
        dragInitialAngle = 0.0
        activeDragHandle = null
        currentDragScreenX = null
        currentDragScreenY = null
        geometryHistory = FeatureHistory()
        markerMoveManager.reset(true)
    }

    override fun onOverlayTap(overlay: O): Boolean {
        return markerMoveManager.onOverlayTap(overlay)
    }

    /**
     * Deselects through the manager so its selection callback runs and the handles refresh.
     */
    override fun onMapClick(coordinate: LatLong) {
        if (selectedHandle != null) {
            markerMoveManager.updateSelection(null)
        }
    }

    override fun onTouchDown(screenX: Float, screenY: Float): Boolean {
        if (!this::adapter.isInitialized) return false
        return markerMoveManager.onTouchDown(screenX, screenY)
    }

    override fun onTouchMove(screenX: Float, screenY: Float): Boolean {
        if (!this::adapter.isInitialized) return false
        return markerMoveManager.onTouchMove(screenX, screenY)
    }

    override fun onTouchUp(screenX: Float, screenY: Float): Boolean {
        if (!this::adapter.isInitialized) return false
        return markerMoveManager.onTouchUp(screenX, screenY)
    }

    override fun onTouchCancel(screenX: Float, screenY: Float): Boolean {
        if (!this::adapter.isInitialized) return false
        return markerMoveManager.onTouchCancel(screenX, screenY)
    }

    override val handleDragMapScroller: MapScroller
        get() = markerMoveManager.mapScroller

    override fun setMapGesturesEnabled(enabled: Boolean) {
        if (this::adapter.isInitialized) {
            adapter.setGesturesEnabled(enabled)
        }
    }

    fun refresh() {
        if (edited == null || !this::adapter.isInitialized) return
        refreshAllOverlays()
    }

    fun canUndo(): Boolean = geometryHistory.undoList.isNotEmpty()
    fun canRedo(): Boolean = geometryHistory.redoList.isNotEmpty()

    /**
     * Anything other than a HistoryState from the history returns false and changes nothing. Undo
     * and redo redraw but do not call onFeatureChanged.
     */
    fun undo(): Boolean {
        val prev = geometryHistory.undo() as? HistoryState ?: return false
        applyState(prev.outerBoundary, prev.innerBoundaries)
        paint()
        return true
    }

    fun redo(): Boolean {
        val next = geometryHistory.redo() as? HistoryState ?: return false
        applyState(next.outerBoundary, next.innerBoundaries)
        paint()
        return true
    }

    /**
     * Overlays are drawn only when the edited polygon is also a Feature; otherwise nothing is
     * drawn, handles included. Each overlay is created on first use and then updated and drawn
     * again.
     */
    private fun refreshAllOverlays() {
        if (!this::adapter.isInitialized) return
        val currentAdapter = adapter
        val feature = edited ?: return

        if (feature is Feature) {
            // Update source polygon overlay
            val existingSource = sourcePolygonOverlay
            if (existingSource != null) {
                currentAdapter.updateMapObject(existingSource, feature, getSourcePolygonStyle())
                currentAdapter.draw(listOf(existingSource))
            } else {
                val newOverlay = currentAdapter.createMapObject(feature, getSourcePolygonStyle())
                currentAdapter.draw(listOf(newOverlay))
                sourcePolygonOverlay = newOverlay
            }

            // Update bounding box
            val boxFeature = buildBoundingBoxFeature()
            val existingBox = boundingBoxOverlay
            if (boxFeature != null) {
                if (existingBox != null) {
                    currentAdapter.updateMapObject(existingBox, boxFeature, getBoundingBoxStyle())
                    currentAdapter.draw(listOf(existingBox))
                } else {
                    val newBox = currentAdapter.createMapObject(boxFeature, getBoundingBoxStyle())
                    currentAdapter.draw(listOf(newBox))
                    boundingBoxOverlay = newBox
                }
            } else {
                existingBox?.remove()
                boundingBoxOverlay = null
            }

            // Update handles
            refreshHandleOverlays()
        }
    }

    /**
     * A handle whose feature cannot be built loses its overlay; this happens with no polygon, no
     * points, or when a screen point cannot be mapped back to a coordinate. The lookup entry is
     * written again on every pass, so taps on any live handle overlay resolve.
     */
    private fun refreshHandleOverlays() {
        if (!this::adapter.isInitialized) return
        val currentAdapter = adapter
        for (type in listOf(HandleType.MOVE, HandleType.SCALE, HandleType.ROTATE)) {
            val handle = HandleRef(type)
            val handleFeature = buildHandleFeature(handle)
            if (handleFeature == null) {
                removeHandleOverlay(type)
                continue
            }
            val style = resolveHandleStyle(handle)
            val existing = when (type) {
                HandleType.MOVE -> moveHandleOverlay
                HandleType.SCALE -> scaleHandleOverlay
                HandleType.ROTATE -> rotateHandleOverlay
            }
            if (existing != null) {
                currentAdapter.updateMapObject(existing, handleFeature, style)
                currentAdapter.draw(listOf(existing))
                overlayHandleLookup[existing.id] = handle
            } else {
                val newOverlay = currentAdapter.createMapObject(handleFeature, style)
                when (type) {
                    HandleType.MOVE -> moveHandleOverlay = newOverlay
                    HandleType.SCALE -> scaleHandleOverlay = newOverlay
                    HandleType.ROTATE -> rotateHandleOverlay = newOverlay
                }
                overlayHandleLookup[newOverlay.id] = handle
                currentAdapter.draw(listOf(newOverlay))
            }
        }
    }

    /**
     * Removes the lookup entry together with the overlay so taps on a stale id resolve to nothing.
     */
    private fun removeHandleOverlay(handleType: HandleType) {
        val overlay = when (handleType) {
            HandleType.MOVE -> moveHandleOverlay
            HandleType.SCALE -> scaleHandleOverlay
            HandleType.ROTATE -> rotateHandleOverlay
        } ?: return
        overlayHandleLookup.remove(overlay.id)
        overlay.remove()
        when (handleType) {
            HandleType.MOVE -> moveHandleOverlay = null
            HandleType.SCALE -> scaleHandleOverlay = null
            HandleType.ROTATE -> rotateHandleOverlay = null
        }
    }

    /**
     * Removes only the drawn objects; geometry, history and drag state are left as they are.
     */
    private fun clearOverlaysOnly() {
        sourcePolygonOverlay?.remove()
        sourcePolygonOverlay = null
        boundingBoxOverlay?.remove()
        boundingBoxOverlay = null
        moveHandleOverlay?.remove()
        moveHandleOverlay = null
        scaleHandleOverlay?.remove()
        scaleHandleOverlay = null
        rotateHandleOverlay?.remove()
        rotateHandleOverlay = null
        overlayHandleLookup.clear()
    }

    private fun findHandleAt(x: Float, y: Float): HandleRef? = findHandleAtNearest(x, y, null)

    /**
     * Picks the handle whose visual centre is closest to the touch, provided the touch falls
     * inside that handle's own radius. Example: MOVE at 30 px (900) and SCALE at 20 px (400), both
     * with radius 36 (1296): SCALE wins. On a tie, the earlier handle in MOVE, SCALE, ROTATE order
     * is kept because the comparison is strict.
     */
    private fun findHandleAtNearest(x: Float, y: Float, selected: HandleRef?): HandleRef? {
        var bestHandle: HandleRef? = null
        var bestScore = Float.MAX_VALUE
        for (type in listOf(HandleType.MOVE, HandleType.SCALE, HandleType.ROTATE)) {
            val handle = HandleRef(type)
            val coord = computeHandleCoordinate(handle) ?: continue
            val score = computeHitScore(handle, coord, x, y)
            if (score != null && score.distanceSquared <= score.radiusSquared && score.distanceSquared < bestScore) {
                bestScore = score.distanceSquared.toFloat()
                bestHandle = handle
            }
        }
        return bestHandle
    }

    /**
     * Compares squared values, so no square root is needed. The hit radius is the larger of half
     * the bigger icon side and selectionRadiusPx. Example: the stock scale icon at density 2 is 40
     * x 40, giving half 20, so the radius is 36. The stock move icon is 76 x 173.3, so its radius
     * is about 86.7.
     */
    private fun computeHitScore(handleRef: HandleRef, coordinate: LatLong, screenX: Float, screenY: Float): HitScore? {
        val center = resolveHandleVisualCenter(handleRef, coordinate) ?: return null
        val dx = (center.first - screenX).toDouble()
        val dy = (center.second - screenY).toDouble()
        val geometry = resolveHitGeometry(handleRef)
        val hitRadius = max(max(geometry.iconWidthPx, geometry.iconHeightPx) / 2f, geometry.fallbackRadiusPx).toDouble()
        return HitScore(distanceSquared = dy * dy + dx * dx, radiusSquared = hitRadius * hitRadius)
    }

    /**
     * Lists the same items refreshAllOverlays draws: polygon (only if it is a Feature), box, then
     * handles.
     */
    private fun buildPaintedFeatures(): List<Feature> {
        val features = mutableListOf<Feature>()
        val feature = edited
        if (feature is Feature) features.add(feature)
        buildBoundingBoxFeature()?.let { features.add(it) }
        for (type in listOf(HandleType.MOVE, HandleType.SCALE, HandleType.ROTATE)) {
            val handleFeature = buildHandleFeature(HandleRef(type))
            if (handleFeature != null) features.add(handleFeature)
        }
        return features
    }

    /**
     * Builds a closed ring around every point of all rings, starting and ending at the corner of
     * minimum latitude and minimum longitude. Example: latitudes 54..55 and longitudes 25..26 give
     * (54,25), (54,26), (55,26), (55,25), (54,25).
     */
    private fun buildBoundingBoxFeature(): BoundingBoxFeature? {
        val feature = edited ?: return null
        val allPts = mutableListOf<LatLong>()
        allPts.addAll(feature.outerBoundary)
        for (ring in feature.innerBoundaries) allPts.addAll(ring)
        if (allPts.isEmpty()) return null

        val (min, max) = MoveEditMath.computeBoundingBox(allPts)

        val first = LatLong(min.latitude, min.longitude)
        val ring = mutableListOf(
            first,
            LatLong(min.latitude, max.longitude),
            LatLong(max.latitude, max.longitude),
            LatLong(max.latitude, min.longitude),
            first
        )

        // Deriving the id from the polygon's id keeps it the same across refreshes.
        return BoundingBoxFeature(id = "${featureId()}-bbox", summary = "Bounding box", outerBoundary = ring)
    }

    /**
     * The id takes the form "<polygon id>-move", "-scale" or "-rotate".
     */
    private fun buildHandleFeature(handleRef: HandleRef): HandleFeature? {
        val coordinate = computeHandleCoordinate(handleRef) ?: return null
        return HandleFeature(
            id = "${featureId()}-${handleRef.type.name.lowercase()}",
            summary = "${handleRef.type.name} handle",
            coordinate = coordinate,
            type = handleRef.type
        )
    }

    /**
     * Returns null when there is no polygon or no points. The corner handles follow the box, so
     * they move with the geometry during any drag.
     */
    private fun computeHandleCoordinate(handleRef: HandleRef): LatLong? {
        val feature = edited ?: return null
        val allPts = mutableListOf<LatLong>()
        allPts.addAll(feature.outerBoundary)
        for (ring in feature.innerBoundaries) allPts.addAll(ring)
        if (allPts.isEmpty()) return null

        val (min, max) = MoveEditMath.computeBoundingBox(allPts)

        return when (handleRef.type) {
            HandleType.MOVE -> {
                // While the whole polygon is being moved, keep the handle on the same relative
                // screen position as the grab point so it does not jump back to the centre.
                if (dragStartedState != null && activeDragHandle?.type == HandleType.MOVE) {
                    val screenX = currentDragScreenX
                    val screenY = currentDragScreenY
                    if (screenX != null && screenY != null) {
                        adapter.fromScreenLocation(screenX - dragOffsetX, screenY - dragOffsetY)
                    } else null
                } else {
                    // While scale or rotate is in progress, keep the move handle on the pivot
                    // captured at drag start. Otherwise place it at the visible centre of the
                    // bounding box within the current viewport.
                    val screenPivot = if (dragStartedState != null &&
                            (activeDragHandle?.type == HandleType.SCALE ||
                             activeDragHandle?.type == HandleType.ROTATE)) {
                        dragPivotLatLng
                    } else null
                    screenPivot ?: run {
                        val vp = adapter.viewPort
                        MoveEditMath.computeVisibleCenter(min, max, vp.first, vp.second)
                    }
                }
            }
            // SCALE sits at the minimum-latitude, maximum-longitude corner; ROTATE sits at the
            // maximum-latitude, maximum-longitude corner.
            HandleType.SCALE -> LatLong(min.latitude, max.longitude)
            HandleType.ROTATE -> LatLong(max.latitude, max.longitude)
        }
    }

    private fun resolveHandleStyle(handleRef: HandleRef): Array<OverlayStyle> = when (handleRef.type) {
        HandleType.MOVE -> getMoveHandleStyle()
        HandleType.SCALE -> getScaleHandleStyle()
        HandleType.ROTATE -> getRotateHandleStyle()
    }

    /**
     * Each step starts from the drag-start copy, so the result depends only on the current touch.
     * A missing snapshot or pivot, or a failed projection, reports the step as unchanged.
     */
    private fun applyDragMove(handleRef: HandleRef, screenX: Float, screenY: Float): MarkerMoveManager.DragMoveResult<HandleRef> {
        val start = dragStartedState ?: return MarkerMoveManager.DragMoveResult(handleRef, false)

        val newPoints: MutableList<List<LatLong>> = when (handleRef.type) {
            HandleType.MOVE -> {
                val startHandlePos = dragStartHandleLatLng ?: return MarkerMoveManager.DragMoveResult(handleRef, false)
                val adjustedX = screenX - dragOffsetX
                val adjustedY = screenY - dragOffsetY
                val newHandlePos = adapter.fromScreenLocation(adjustedX, adjustedY) ?: return MarkerMoveManager.DragMoveResult(handleRef, false)
                // Example: the handle started at (54.00, 25.00) and the finger now maps to (54.01,
                // 25.02), so every point shifts by +0.01 latitude and +0.02 longitude.
                val dLat = newHandlePos.latitude - startHandlePos.latitude
                val dLon = newHandlePos.longitude - startHandlePos.longitude
                start.map { MoveEditMath.translatePoints(it, dLat, dLon) }.toMutableList()
            }
            HandleType.SCALE -> {
                val pivot = dragPivotLatLng ?: return MarkerMoveManager.DragMoveResult(handleRef, false)
                val pivotScreen = currentPivotScreen(pivot) ?: return MarkerMoveManager.DragMoveResult(handleRef, false)
                val currentDist = hypot((screenX - pivotScreen.first).toDouble(), (screenY - pivotScreen.second).toDouble()).toFloat()
                // Under 1 px there is no usable reference distance (for instance, the touch began
                // on the pivot or the distance was never set), so dividing would blow up. Example:
                // a start of 100 px and a current 150 px give factor 1.5; 50 px gives 0.5.
                if (dragInitialScreenDist < 1f) return MarkerMoveManager.DragMoveResult(handleRef, false)
                val factor = currentDist / dragInitialScreenDist
                start.map { MoveEditMath.scalePoints(it, pivot, factor.toDouble()) }.toMutableList()
            }
            HandleType.ROTATE -> {
                val pivot = dragPivotLatLng ?: return MarkerMoveManager.DragMoveResult(handleRef, false)
                val pivotScreen = currentPivotScreen(pivot) ?: return MarkerMoveManager.DragMoveResult(handleRef, false)
                val currentAngle = atan2((screenY - pivotScreen.second).toDouble(), (screenX - pivotScreen.first).toDouble())
                // The angle change is in degrees. Example: a start of 0.93 rad and a current 2.50
                // rad give about 90. Screen y grows downward, so a positive angle here is
                // clockwise on screen.
                val angleDeg = Math.toDegrees(currentAngle - dragInitialAngle)
                start.map { MoveEditMath.rotatePoints(it, pivot, angleDeg) }.toMutableList()
            }
        }

        applyState(newPoints)
        return MarkerMoveManager.DragMoveResult(handleRef, true)
    }

    /**
     * Index 0 is the outer ring and the rest are inner rings. New LatLong objects and lists are
     * built, so later edits to the feature never alter the drag-start copy. An empty state leaves
     * the feature untouched.
     */
    private fun applyState(state: List<List<LatLong>>) {
        val feature = edited ?: return
        if (state.isNotEmpty()) {
            feature.outerBoundary.clear()
            feature.outerBoundary.addAll(state[0].map { LatLong(it.latitude, it.longitude) })
            feature.innerBoundaries.clear()
            for (i in 1 until state.size) {
                feature.innerBoundaries.add(state[i].map { LatLong(it.latitude, it.longitude) }.toMutableList())
            }
        }
    }

    /**
     * The undo/redo form takes the outer and inner rings separately. It always replaces both, even
     * with an empty outer ring.
     */
    private fun applyState(outer: List<LatLong>, inners: List<List<LatLong>>) {
        val feature = edited ?: return
        feature.outerBoundary.clear()
        feature.outerBoundary.addAll(outer.map { LatLong(it.latitude, it.longitude) })
        feature.innerBoundaries.clear()
        for (ring in inners) {
            feature.innerBoundaries.add(ring.map { LatLong(it.latitude, it.longitude) }.toMutableList())
        }
    }

    /**
     * Deep-copies the current rings into an entry that FeatureHistory can store.
     */
    private fun createHistoryState(): HistoryState {
        val state = captureCurrentState()
        val outer = if (state.size > 0) state[0].map { LatLong(it.latitude, it.longitude) }.toMutableList() else mutableListOf()
        val inners = if (state.size > 1) {
            state.subList(1, state.size).map { ring ->
                ring.map { LatLong(it.latitude, it.longitude) }.toMutableList()
            }.toMutableList()
        } else mutableListOf()
        return HistoryState(
            id = "polygon-move-history-${System.currentTimeMillis()}",
            summary = "Polygon move/scale/rotate state",
            outerBoundary = outer,
            innerBoundaries = inners
        )
    }

    /**
     * Deep copy with the outer ring first, in the layout applyState(List) expects. It is empty
     * when there is no polygon.
     */
    private fun captureCurrentState(): List<MutableList<LatLong>> {
        val feature = edited ?: return emptyList()
        val result = mutableListOf<MutableList<LatLong>>()
        result.add(feature.outerBoundary.map { LatLong(it.latitude, it.longitude) }.toMutableList())
        for (ring in feature.innerBoundaries) {
            result.add(ring.map { LatLong(it.latitude, it.longitude) }.toMutableList())
        }
        return result
    }

    private fun computeBoundingBox(): Pair<LatLong, LatLong> = MoveEditMath.computeBoundingBox(allPoints())

    /**
     * Projecting the pivot again on every step keeps scale and rotate consistent while the map
     * scrolls under the drag. If projection fails, the drag-start screen position is used.
     */
    private fun currentPivotScreen(pivot: LatLong): Pair<Float, Float>? {
        return adapter.toScreenLocation(pivot) ?: dragPivotScreen
    }

    /**
     * Example: a touch at (210, 305) on a handle centred at (200, 300) gives offset (10, 5). If
     * the handle cannot be located, the offset is (0, 0).
     */
    private fun resolveGrabOffset(handleRef: HandleRef, screenX: Float, screenY: Float): Pair<Float, Float> {
        val coordinate = computeHandleCoordinate(handleRef) ?: return Pair(0f, 0f)
        val center = resolveHandleVisualCenter(handleRef, coordinate) ?: return Pair(0f, 0f)
        return Pair(screenX - center.first, screenY - center.second)
    }

    /**
     * Shifts the anchor's screen point by (0.5 - anchor) times the icon size. Example: anchor
     * (0.5, 1.0), a 40 x 80 icon and an anchor at (100, 200) give a centre of (100, 160).
     */
    private fun resolveHandleVisualCenter(handleRef: HandleRef, coordinate: LatLong): Pair<Float, Float>? {
        val anchor = adapter.toScreenLocation(coordinate) ?: return null
        val geometry = resolveHitGeometry(handleRef)
        val cx = (0.5f - geometry.anchorX) * geometry.iconWidthPx + anchor.first
        val cy = (0.5f - geometry.anchorY) * geometry.iconHeightPx + anchor.second
        return Pair(cx, cy)
    }

    /**
     * If a style holds several Anchor entries, the last one wins; with none, the anchor is the
     * centre.
     */
    private fun resolveHitGeometry(handleRef: HandleRef): StyleHitGeometry {
        val anchorStyle = resolveHandleStyle(handleRef).toList().filterIsInstance<OverlayStyle.Anchor>().lastOrNull()
        val iconSize = resolveIconSize(handleRef)
        val defaultSize = selectionRadiusPx * 2f
        return StyleHitGeometry(
            anchorX = anchorStyle?.x ?: 0.5f,
            anchorY = anchorStyle?.y ?: 0.5f,
            iconWidthPx = (iconSize?.first ?: defaultSize),
            iconHeightPx = (iconSize?.second ?: defaultSize),
            fallbackRadiusPx = selectionRadiusPx
        )
    }

    private fun resolveIconSize(handleRef: HandleRef): Pair<Float, Float>? {
        val resId = when (handleRef.type) {
            HandleType.MOVE -> moveMarkerIconResId
            HandleType.SCALE -> scaleMarkerIconResId
            HandleType.ROTATE -> rotateMarkerIconResId
        }
        return drawableSize(handleRef.type, resId)
    }

    /**
     * Checks in order: resource id 0, then the size provider, then non-stock icons (both fallbacks
     * give a square of twice selectionRadiusPx), then a density-scaled size chosen by handle role
     * rather than by drawable. Density counts as 1 until the adapter is set.
     */
    private fun drawableSize(role: HandleType, drawableResId: Int): Pair<Float, Float> {
        val fallbackSize = selectionRadiusPx * 2f
        if (drawableResId == 0) return Pair(fallbackSize, fallbackSize)
        val provided = handleIconSizeProvider?.invoke(drawableResId)
        if (provided != null) return provided
        if (!isStockHandleIcon(drawableResId)) return Pair(fallbackSize, fallbackSize)
        val density = if (this::adapter.isInitialized) adapter.mapViewDimensions.density else 1f
        return when (role) {
            HandleType.MOVE -> Pair(38f * density, density * 86.66667f)
            HandleType.SCALE -> Pair(density * 20f, density * 20f)
            HandleType.ROTATE -> Pair(density * 20f, density * 20f)
        }
    }

    private fun isStockHandleIcon(drawableResId: Int): Boolean = drawableResId == R.drawable.marker_selected
            || drawableResId == R.drawable.marker
            || drawableResId == R.drawable.marker_scale
            || drawableResId == R.drawable.marker_rotate

    private fun toMoveMode(handle: HandleType): MoveHandleMode = when (handle) {
        HandleType.MOVE -> MoveHandleMode.MOVE
        HandleType.SCALE -> MoveHandleMode.SCALE
        HandleType.ROTATE -> MoveHandleMode.ROTATE
    }

    /**
     * Falls back to a fixed id when the polygon is not a Feature or has no id.
     */
    private fun featureId(): String {
        val feature = edited
        if (feature is Feature) {
            val id = feature.id
            if (id != null) return id
        }
        return "polygon-move-edit"
    }

    /**
     * Flattens the outer and inner rings into one list; it is empty when there is no polygon.
     */
    private fun allPoints(): List<LatLong> {
        val feature = edited ?: return emptyList()
        val result = mutableListOf<LatLong>()
        result.addAll(feature.outerBoundary)
        for (ring in feature.innerBoundaries) result.addAll(ring)
        return result
    }

    /**
     * The box drawn around the polygon, built again on each refresh.
     */
    data class BoundingBoxFeature(
        override val id: String,
        override val summary: String,
        override var outerBoundary: MutableList<LatLong>,
        override var innerBoundaries: MutableList<MutableList<LatLong>> = mutableListOf()
    ) : Feature, PolygonFeature

    /**
     * A point drawn at one handle's coordinate.
     */
    data class HandleFeature(
        override val id: String,
        override val summary: String,
        override val coordinate: LatLong,
        val type: HandleType
    ) : Feature, PointFeature

    /**
     * One geometry copy kept in FeatureHistory; undo and redo cast entries back to this type.
     */
    data class HistoryState(
        override val id: String,
        override val summary: String,
        var outerBoundary: MutableList<LatLong>,
        var innerBoundaries: MutableList<MutableList<LatLong>>
    ) : Feature

    data class HitScore(val distanceSquared: Double, val radiusSquared: Double)

    /**
     * Equality depends only on type, so the freshly built HandleRef(MOVE) instances compare equal
     * to the stored ones.
     */
    data class HandleRef(val type: HandleType)

    enum class HandleType { MOVE, SCALE, ROTATE }

    data class StyleHitGeometry(
        val anchorX: Float,
        val anchorY: Float,
        val iconWidthPx: Float,
        val iconHeightPx: Float,
        val fallbackRadiusPx: Float
    )
}
