/*
 * Lets the user move, scale and rotate one polyline on the map by dragging three handles. The MOVE
 * handle sits on the line's midpoint and translates it; the SCALE and ROTATE handles sit on
 * bounding-box corners and resize or turn the line around the MOVE handle's position. Touch events
 * go to a MarkerMoveManager, which calls back into the lambdas below for hit testing, selection,
 * and drag start, move, end and cancel. Drag start copies the points into dragOriginState and
 * records grab offset, pivot, start distance and start angle; each move rebuilds the line from
 * that copy, so error does not build up across frames. Overlays for the line, box and handles are
 * kept in fields and updated in place, and each accepted drag pushes one snapshot onto the undo
 * history.
 */
package lt.aldeto.libraries.basemap.painter

import android.graphics.Color
import com.aldeto.geocommons.LatLong
import kotlin.math.atan2
import kotlin.math.hypot
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.MapScroller
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.R
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.LineStringFeature
import lt.aldeto.libraries.basemap.feature.PointFeature
import lt.aldeto.libraries.basemap.feature.PolygonFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle

/**
 * Edits a LineString by painting the source line overlay, a bounding box outline, and separate
 * handles for moving, scaling and rotating it. While dragging, existing overlays are updated
 * in place instead of being cleared and rebuilt.
 *
 * Styles are configurable through sourceLineStyle, boundingBoxStyle, moveHandleStyle, etc.
 */
open class PolylineMoveEditPainter<O : Overlay> : FeaturePainter<O>,
    MapGestures<O>,
    EdgeScrollConfigurable
{
    // Smallest hit radius for a handle in pixels; when no icon size is known, handles are also
    // treated as squares twice this wide.
    var selectionRadiusPx = 36f
    // Read again on each hit-test size lookup and inside each icon provider, but the IconProvider
    // keys in the handle styles are built once, when those style arrays are created, from the
    // values these fields hold at that time.
    var moveMarkerIconResId: Int = R.drawable.marker_selected
    var scaleMarkerIconResId: Int = R.drawable.marker_scale
    var rotateMarkerIconResId: Int = R.drawable.marker_rotate

    // Invoked at one place only: when a drag ends accepted, after its snapshot has been added to
    // the history.
    var onFeatureChanged: (LineStringFeature) -> Unit = {}
    // Receives the dragged handle's mode at drag start, and NONE when a drag ends or is cancelled.
    var onMoveModeChanged: (MoveHandleMode) -> Unit = {}

    // paint, refresh, setMapGesturesEnabled and the touch down, move, up and cancel handlers
    // return early while this is unassigned.
    override lateinit var adapter: MapAdapter<O>
    // The callbacks are positional, so their order must match MarkerMoveManager's parameters: hit
    // test, tapped-overlay lookup, selection change, drag start, drag move, drag end, drag cancel,
    // gesture toggle, nearest hit test, adapter getter.
    private val markerMoveManager = MarkerMoveManager<O, HandleRef>(
        // Handle under a touch point
        { screenX, screenY -> findHandleAt(screenX, screenY) },
        // Handle for a tapped overlay
        { overlay -> overlayHandleLookup[overlay.id] },
        // Selection changed
        { handle ->
            selectedHandle = handle
            // Selection changes no geometry, so only the handle overlays are redrawn.
            if (editedFeature != null) {
                refreshHandleOverlays()
            }
        },
        // Drag started
        { handle, screenX, screenY ->
            dragOriginState = captureCurrentState()
            // dragOriginState must be set here: applyDragMove returns "unchanged" without it, and
            // computeHandleCoordinate uses it to detect an active drag.
            dragCurrentScreenX = screenX
            dragCurrentScreenY = screenY
            // Runs before dragHandle is assigned, so computeHandleCoordinate still takes its idle
            // branch and returns the handle's real position. With dragHandle set first, the MOVE
            // coordinate would be derived from the touch and an offset that is still zero.
            val grabOffset = resolveGrabOffset(handle, screenX, screenY)
            dragOffsetX = grabOffset.first
            dragOffsetY = grabOffset.second
            dragHandle = handle
            onMoveModeChanged(toMoveMode(handle.type))
            when (handle.type) {
                HandleType.MOVE -> {
                    // dragHandle is now set, so this takes the drag branch: touch minus grab
                    // offset projected back to a coordinate, which is the handle's visual center.
                    // Translation deltas are measured from here, so the handle stays under the
                    // finger at the same offset.
                    dragStartHandleLatLng = computeHandleCoordinate(handle)
                }
                HandleType.SCALE,
                HandleType.ROTATE -> {
                    // dragPivotLatLng was cleared when the previous drag ended, so this resolves
                    // to the MOVE handle's idle position. Later calls during this drag return the
                    // stored pivot instead.
                    dragPivotLatLng = computeHandleCoordinate(HandleRef(HandleType.MOVE))
                    // Cached so currentPivotScreen can still supply a pivot position if the
                    // adapter cannot project it during the drag.
                    dragPivotScreen = dragPivotLatLng?.let { adapter.toScreenLocation(it) }
                    val handleScreen = computeHandleCoordinate(handle)?.let { adapter.toScreenLocation(it) }
                    val pivotScreen = dragPivotScreen
                    if (handleScreen != null && pivotScreen != null) {
                        // Distance and angle run from the pivot to the touch point, not to the
                        // handle. Example: pivot at (100, 100), touch at (300, 400) gives dx 200
                        // and dy 300, so a distance of about 360.6 px and an angle of atan2(300,
                        // 200) ≈ 0.983 rad.
                        val dx = (screenX - pivotScreen.first).toDouble()
                        val dy = (screenY - pivotScreen.second).toDouble()
                        dragInitialScreenDistance = hypot(dx, dy).toFloat()
                        dragInitialAngle = atan2(dy, dx)
                    }
                }
            }
        },
        // Drag moved
        { handle, screenX, screenY, _, _ ->
            dragHandle = handle
            dragCurrentScreenX = screenX
            dragCurrentScreenY = screenY
            // A changed result redraws the line, the box and all handles, since the geometry and
            // the dragged MOVE handle have both moved.
            val result = applyDragMove(handle, screenX, screenY)
            if (result.changed && editedFeature != null) {
                refreshAllOverlays()
            }
            result
        },
        // Drag ended, either accepted or reverted
        { _, accepted ->
            if (accepted) {
                // Pushed only here, so the history holds one entry per completed gesture rather
                // than one per move event.
                geometryHistory.addToHistory(createHistoryState())
                editedFeature?.let(onFeatureChanged)
            } else {
                // A rejected drag puts back the snapshot taken at drag start and does not notify
                // onFeatureChanged.
                dragOriginState?.let(::applyState)
            }

            // The same reset appears in the cancel callback and in clear(); a new drag field has
            // to be reset in all three places.
            dragOriginState = null
            dragOffsetX = 0f
            dragOffsetY = 0f
            dragStartHandleLatLng = null
            dragPivotLatLng = null
            dragPivotScreen = null
            dragInitialScreenDistance = 0f
            dragInitialAngle = 0.0
            dragHandle = null
            dragCurrentScreenX = null
            dragCurrentScreenY = null
            onMoveModeChanged(MoveHandleMode.NONE)
            // With dragHandle now null, this redraw puts the MOVE handle back at its idle midpoint
            // position.
            if (editedFeature != null) {
                refreshAllOverlays()
            }
        },
        // Drag cancelled
        { _ ->
            dragOriginState?.let(::applyState)
            // Cancel restores the start snapshot like a rejected end, and adds no history entry.
            dragOriginState = null
            dragOffsetX = 0f
            dragOffsetY = 0f
            dragStartHandleLatLng = null
            dragPivotLatLng = null
            dragPivotScreen = null
            dragInitialScreenDistance = 0f
            dragInitialAngle = 0.0
            dragHandle = null
            dragCurrentScreenX = null
            dragCurrentScreenY = null
            onMoveModeChanged(MoveHandleMode.NONE)
            if (editedFeature != null) {
                refreshAllOverlays()
            }
        },
        // Map gestures toggle
        { enabled -> setMapGesturesEnabled(enabled) },
        // Nearest handle under a touch point
        { screenX, screenY, selected -> findHandleAtNearest(screenX, screenY, selected) },
        // Adapter, if attached
        { if (::adapter.isInitialized) adapter else null }
    )

    /**
     * Style for the source line
     * Transparent fill with a green outline.
     */
    open var sourceLineStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(x = 0.5f, y = 1f),
        OverlayStyle.ZIndex(0.9f),
        OverlayStyle.FillColor(Color.TRANSPARENT),
        OverlayStyle.StrokeColor(Color.argb(255, 0, 255, 0)),
        OverlayStyle.StrokeWidth(6f),
        OverlayStyle.Visibility(true)
    )

    /**
     * Style for the bounding box
     * Gray outline with a thinner stroke.
     */
    open var boundingBoxStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(x = 0.5f, y = 1f),
        OverlayStyle.ZIndex(0.5f),
        OverlayStyle.FillColor(Color.TRANSPARENT),
        OverlayStyle.StrokeColor(Color.argb(180, 100, 100, 100)),
        OverlayStyle.StrokeWidth(2f),
        OverlayStyle.Visibility(true)
    )

    /**
     * Style for the move handle
     */
    open var moveHandleStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(x = 0.5f, y = 0.5f),
        OverlayStyle.ZIndex(4f),
        OverlayStyle.IconProvider(
            key = "move:$moveMarkerIconResId",
            provider = { OverlayStyle.IconSource.DrawableRes(moveMarkerIconResId) }
        ),
        OverlayStyle.Visibility(true)
    )

    /**
     * Style for the scale handle
     */
    open var scaleHandleStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(x = 0.5f, y = 0.5f),
        OverlayStyle.ZIndex(4f),
        OverlayStyle.IconProvider(
            key = "scale:$scaleMarkerIconResId",
            provider = { OverlayStyle.IconSource.DrawableRes(scaleMarkerIconResId) }
        ),
        OverlayStyle.Visibility(true)
    )

    /**
     * Style for the rotate handle
     */
    open var rotateHandleStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(x = 0.5f, y = 0.5f),
        OverlayStyle.ZIndex(4f),
        OverlayStyle.IconProvider(
            key = "rotate:$rotateMarkerIconResId",
            provider = { OverlayStyle.IconSource.DrawableRes(rotateMarkerIconResId) }
        ),
        OverlayStyle.Visibility(true)
    )

    // Each handle role maps to its own style, overlay field, icon id and coordinate rule.
    enum class HandleType {
        MOVE,
        SCALE,
        ROTATE
    }

    // Holds only the role, so two refs of the same type compare equal and fresh instances can be
    // created wherever one is needed.
    data class HandleRef(
        val type: HandleType
    )

    // Point geometry for one handle overlay. buildHandleFeature derives its id from the feature id
    // and role, so the id stays the same across redraws.
    data class HandleFeature(
        override val id: String,
        override val summary: String,
        override val coordinate: LatLong,
        val type: HandleType
    ) : Feature, PointFeature

    // Polygon drawn as the box outline; buildBoundingBoxFeature closes the outer ring by repeating
    // its first corner.
    data class BoundingBoxFeature(
        override val id: String,
        override val summary: String,
        override var outerBoundary: MutableList<LatLong>,
        override var innerBoundaries: MutableList<MutableList<LatLong>> = mutableListOf()
    ) : Feature, PolygonFeature

    // One undo/redo entry holding its own copies of the line's points. The id includes the current
    // time in milliseconds.
    data class HistoryState(
        override val id: String,
        override val summary: String,
        var points: MutableList<LatLong>
    ) : Feature

    // anchorX and anchorY are fractions of the icon size; together with the size they give the
    // offset from the projected point to the icon's center.
    data class StyleHitGeometry(
        val anchorX: Float,
        val anchorY: Float,
        val iconWidthPx: Float,
        val iconHeightPx: Float,
        val fallbackRadiusPx: Float
    )

    // Squared values let hit tests compare without square roots; a touch hits when distanceSquared
    // is at most radiusSquared.
    data class HitScore(
        val distanceSquared: Double,
        val radiusSquared: Double
    )

    // Exposes the manager's scroller so edge scrolling during handle drags can be configured.
    override val handleDragMapScroller: MapScroller
        get() = markerMoveManager.mapScroller

    /**
     * LineString being edited and rendered.
     */
    var editedFeature: LineStringFeature? = null
        set(value) {
            // Any assignment, even of the same feature, removes all overlays and resets selection,
            // drag tracking and history. Nothing is redrawn here, so paint or refresh must be
            // called afterwards.
            field = value
            clearOverlaysOnly()
            selectedHandle = null
            dragOriginState = null
            dragHandle = null
            dragCurrentScreenX = null
            dragCurrentScreenY = null
            geometryHistory = FeatureHistory()
            markerMoveManager.reset(true)
            // Seeds the new history with the feature's current points as its first entry.
            value?.let { geometryHistory.addToHistory(createHistoryState()) }
        }

    /**
     * Registry of drawn handle overlays.
     * Maps the displayed overlay id back to its role.
     */
    private val overlayHandleLookup = mutableMapOf<String, HandleRef>()

    /**
     * Style backed live source-line
     */
    private var sourceLineOverlay: O? = null

    /**
     * Style backed live bounding-box overlay
     */
    private var boundingBoxOverlay: O? = null

    /**
     * Style backed move handle overlay.
     */
    private var moveHandleOverlay: O? = null

    /**
     * Style backed scale handle overlay.
     */
    private var scaleHandleOverlay: O? = null

    /**
     * Style backed rotate handle overlay.
     */
    private var rotateHandleOverlay: O? = null

    // Written by the manager's selection callback and used here only to decide whether a map click
    // needs to clear it.
    private var selectedHandle: HandleRef? = null
    // Copy of the points at drag start, non-null only while a drag is in progress. Each move
    // transforms this copy, and a cancel or rejection restores it.
    private var dragOriginState: List<LatLong>? = null
    // Touch position minus the grabbed handle's visual center, in pixels, taken at drag start.
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    // Visual center of the MOVE handle at drag start, used as the origin of translation deltas.
    private var dragStartHandleLatLng: LatLong? = null
    // MOVE handle position at the start of a scale or rotate drag, kept fixed as its center.
    private var dragPivotLatLng: LatLong? = null
    private var dragPivotScreen: Pair<Float, Float>? = null
    // Pivot-to-touch distance in pixels and angle in radians at drag start.
    private var dragInitialScreenDistance = 0f
    private var dragInitialAngle = 0.0
    private var dragHandle: HandleRef? = null
    // Latest touch position; during a MOVE drag the MOVE handle is placed from it.
    private var dragCurrentScreenX: Float? = null
    private var dragCurrentScreenY: Float? = null

    // Replaced with a new instance by the editedFeature setter and by clear(), so undo never
    // reaches back across features.
    private var geometryHistory = FeatureHistory()

    /**
     * Paints the source geometry plus temporary editing helpers.
     */
    override fun paint(): List<Feature> {
        // Without an adapter nothing can be drawn, so nothing is reported either.
        if (!::adapter.isInitialized) {
            return emptyList()
        }

        val feature = editedFeature

        // Removes overlays left from an earlier feature.
        if (feature == null) {
            clearOverlaysOnly()
            return emptyList()
        }

        // Updates the overlays as a side effect, then returns the same pieces as plain features.
        refreshAllOverlays()
        return buildPaintedFeatures()
    }

    // Touch handlers report false without an adapter, so the event is left to other handlers.
    override fun onTouchDown(screenX: Float, screenY: Float): Boolean {
        if (!::adapter.isInitialized) return false
        return markerMoveManager.onTouchDown(screenX, screenY)
    }

    override fun onTouchMove(screenX: Float, screenY: Float): Boolean {
        if (!::adapter.isInitialized) return false
        return markerMoveManager.onTouchMove(screenX, screenY)
    }

    override fun onTouchUp(screenX: Float, screenY: Float): Boolean {
        if (!::adapter.isInitialized) return false
        return markerMoveManager.onTouchUp(screenX, screenY)
    }

    // Delegates without an adapter check; the manager resolves the handle through
    // overlayHandleLookup.
    override fun onOverlayTap(overlay: O): Boolean {
        return markerMoveManager.onOverlayTap(overlay)
    }

    override fun onTouchCancel(screenX: Float, screenY: Float): Boolean {
        if (!::adapter.isInitialized) return false
        return markerMoveManager.onTouchCancel(screenX, screenY)
    }

    // A map click clears the selection, and the manager is only called when something is selected.
    override fun onMapClick(coordinate: LatLong) {
        if (selectedHandle != null) {
            markerMoveManager.updateSelection(null)
        }
    }

    override fun onCameraIdle() {
        super.onCameraIdle()
    }

    /**
     * Clears every overlay owned by this painter and restores idle editing state.
     */
    override fun clear() {
        // Unlike the editedFeature setter, this keeps the feature but drops its overlays, drag
        // state and history.
        clearOverlaysOnly()
        selectedHandle = null
        dragOriginState = null
        dragOffsetX = 0f
        dragOffsetY = 0f
        dragStartHandleLatLng = null
        dragPivotLatLng = null
        dragPivotScreen = null
        dragInitialScreenDistance = 0f
        dragInitialAngle = 0.0
        dragHandle = null
        dragCurrentScreenX = null
        dragCurrentScreenY = null
        geometryHistory = FeatureHistory()
        markerMoveManager.reset(true)
    }

    /**
     * Transforms the drag start geometry according to the dragged handle and applies it.
     */
    private fun applyDragMove(
        handle: HandleRef,
        screenX: Float,
        screenY: Float
    ): MarkerMoveManager.DragMoveResult<HandleRef> {
        // Every result is computed from the start snapshot, so no drag start means nothing to
        // transform.
        val startState = dragOriginState ?: return MarkerMoveManager.DragMoveResult(handle, false)
        val newPoints = when (handle.type) {
            HandleType.MOVE -> {
                val startLatLng = dragStartHandleLatLng
                    ?: return MarkerMoveManager.DragMoveResult(handle, false)
                // Maps the touch minus grab offset back to a coordinate and shifts every snapshot
                // point by the same delta. Example: start at (54.00, 25.00) and target at (54.01,
                // 25.02) move each point 0.01 in latitude and 0.02 in longitude from its start
                // position.
                val target = adapter.fromScreenLocation(screenX - dragOffsetX, screenY - dragOffsetY)
                    ?: return MarkerMoveManager.DragMoveResult(handle, false)
                MoveEditMath.translatePoints(
                    startState,
                    target.latitude - startLatLng.latitude,
                    target.longitude - startLatLng.longitude
                )
            }
            HandleType.SCALE -> {
                val pivot = dragPivotLatLng ?: return MarkerMoveManager.DragMoveResult(handle, false)
                // Reprojected on each move because the camera can scroll during a drag; falls back
                // to the cached screen pivot.
                val pivotScreen = currentPivotScreen(pivot)
                    ?: return MarkerMoveManager.DragMoveResult(handle, false)
                val distance = hypot(
                    (screenX - pivotScreen.first).toDouble(),
                    (screenY - pivotScreen.second).toDouble()
                ).toFloat()
                val initialDistance = dragInitialScreenDistance
                // A drag that starts within 1 px of the pivot would give an extreme ratio, so it
                // leaves the line unchanged.
                if (initialDistance < 1f) {
                    return MarkerMoveManager.DragMoveResult(handle, false)
                }
                // The factor is current distance over start distance: starting 100 px from the
                // pivot and now at 150 px scales by 1.5 around the pivot.
                MoveEditMath.scalePoints(startState, pivot, (distance / initialDistance).toDouble())
            }
            HandleType.ROTATE -> {
                val pivot = dragPivotLatLng ?: return MarkerMoveManager.DragMoveResult(handle, false)
                val pivotScreen = currentPivotScreen(pivot)
                    ?: return MarkerMoveManager.DragMoveResult(handle, false)
                val angle = atan2(
                    (screenY - pivotScreen.second).toDouble(),
                    (screenX - pivotScreen.first).toDouble()
                )
                // Rotates by the change in angle converted to degrees: from 0 rad to about 1.571
                // rad gives about 90 degrees.
                MoveEditMath.rotatePoints(startState, pivot, Math.toDegrees(angle - dragInitialAngle))
            }
        }
        // Writes into the feature's own point list, which the overlays then read.
        applyState(newPoints)
        return MarkerMoveManager.DragMoveResult(handle, true)
    }

    /**
     * Replaces the edited LineString points with copies of the given points.
     */
    private fun applyState(points: List<LatLong>) {
        // Clears and refills the same list instead of replacing it, and copies each point so the
        // feature never shares LatLong objects with snapshots or history.
        val lineString = editedFeature ?: return

        lineString.lineString.clear()
        lineString.lineString.addAll(points.map { point ->
            LatLong(
                latitude = point.latitude,
                longitude = point.longitude
            )
        })
    }

    // Hit test with no preference for the selected handle.
    private fun findHandleAt(screenX: Float, screenY: Float): HandleRef? {
        return findHandleAtNearest(screenX, screenY, null)
    }

    // Tests handles in MOVE, SCALE, ROTATE order and keeps the closest one whose hit radius
    // contains the touch. On a tie the earlier role wins, because the comparison is strict.
    private fun findHandleAtNearest(
        screenX: Float,
        screenY: Float,
        selected: HandleRef?
    ): HandleRef? {
        var nearest: HandleRef? = null
        var nearestDistance = Float.MAX_VALUE
        for (role in listOf(
            HandleType.MOVE,
            HandleType.SCALE,
            HandleType.ROTATE
        )) {
            val handle = HandleRef(role)
            val point = computeHandleCoordinate(handle) ?: continue
            val score = computeHitScore(
                handle = handle,
                coordinate = point,
                touchX = screenX,
                touchY = screenY
            ) ?: continue
            if (score.distanceSquared <= score.radiusSquared && score.distanceSquared < nearestDistance) {
                nearestDistance = score.distanceSquared.toFloat()
                nearest = handle
            }
        }
        return nearest
    }

    // Updates each handle overlay in place or creates it, and records its id in
    // overlayHandleLookup so overlay taps resolve to a role.
    private fun refreshHandleOverlays() {
        if (!::adapter.isInitialized) return

        listOf(
            HandleType.MOVE,
            HandleType.SCALE,
            HandleType.ROTATE
        ).forEach { role ->
            val handle = HandleRef(role)
            val handleFeature = buildHandleFeature(handle)

            // No coordinate (empty line or unprojectable point) removes any overlay left for that
            // role.
            if (handleFeature == null) {
                removeHandleOverlay(role)
                return@forEach
            }

            val handleStyle = resolveHandleStyle(handle)
            val existingOverlay = when (role) {
                HandleType.MOVE -> moveHandleOverlay
                HandleType.SCALE -> scaleHandleOverlay
                HandleType.ROTATE -> rotateHandleOverlay
            }

            if (existingOverlay != null) {
                adapter.updateMapObject(existingOverlay, handleFeature, handleStyle)
                adapter.draw(listOf(existingOverlay))
                // Keeps the lookup entry for this overlay's id pointing at its role.
                overlayHandleLookup[existingOverlay.id] = handle
            } else {
                val newOverlay = adapter.createMapObject(handleFeature, handleStyle)
                when (role) {
                    HandleType.MOVE -> moveHandleOverlay = newOverlay
                    HandleType.SCALE -> scaleHandleOverlay = newOverlay
                    HandleType.ROTATE -> rotateHandleOverlay = newOverlay
                }
                overlayHandleLookup[newOverlay.id] = handle
                adapter.draw(listOf(newOverlay))
            }
        }
    }

    // Also drops the overlay's lookup entry, so a later tap on a stale id finds no handle.
    private fun removeHandleOverlay(role: HandleType) {
        val existingOverlay = when (role) {
            HandleType.MOVE -> moveHandleOverlay
            HandleType.SCALE -> scaleHandleOverlay
            HandleType.ROTATE -> rotateHandleOverlay
        }
        if (existingOverlay != null) {
            overlayHandleLookup.remove(existingOverlay.id)
            existingOverlay.remove()
        }
        when (role) {
            HandleType.MOVE -> moveHandleOverlay = null
            HandleType.SCALE -> scaleHandleOverlay = null
            HandleType.ROTATE -> rotateHandleOverlay = null
        }
    }

    override fun setMapGesturesEnabled(enabled: Boolean) {
        if (::adapter.isInitialized) {
            adapter.setGesturesEnabled(enabled)
        }
    }

    /**
     * Updates or creates overlays for the source line, bounding box, and all three handles.
     */
    private fun refreshAllOverlays() {
        // The line is drawn only if the edited feature is also a Feature, which the adapter's
        // create and update calls take.
        if (!::adapter.isInitialized) return
        val feature = editedFeature as? Feature ?: return

        // --- Source Line ---
        val sourceFeature = feature
        // The existing overlay is updated and redrawn rather than replaced, so each drag frame
        // avoids removing and recreating objects.
        val existingSource = sourceLineOverlay
        if (existingSource != null) {
            adapter.updateMapObject(existingSource, sourceFeature, sourceLineStyle)
            adapter.draw(listOf(existingSource))
        } else {
            val newSource = adapter.createMapObject(sourceFeature, sourceLineStyle)
            adapter.draw(listOf(newSource))
            sourceLineOverlay = newSource
        }

        // --- Bounding Box ---
        val boxFeature = buildBoundingBoxFeature()
        val existingBox = boundingBoxOverlay
        // The box is null only when the line has no points; then any old box overlay is removed.
        if (boxFeature != null) {
            if (existingBox != null) {
                adapter.updateMapObject(existingBox, boxFeature, boundingBoxStyle)
                adapter.draw(listOf(existingBox))
            } else {
                val newBox = adapter.createMapObject(boxFeature, boundingBoxStyle)
                adapter.draw(listOf(newBox))
                boundingBoxOverlay = newBox
            }
        } else {
            existingBox?.remove()
            boundingBoxOverlay = null
        }

        // Handles last, after the line and box reflect the current geometry.
        refreshHandleOverlays()
    }

    /**
     * Removes overlays without changing the source feature.
     */
    private fun clearOverlaysOnly() {
        // Leaves editedFeature, history and drag state alone; callers reset those themselves if
        // needed.
        sourceLineOverlay?.remove()
        sourceLineOverlay = null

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

    /**
     * Builds all painted features for callers that ask for a pure feature list.
     */
    private fun buildPaintedFeatures(): MutableList<Feature> {
        // Order is line, box, then handles, with handles that have no coordinate left out.
        val features = mutableListOf<Feature>()

        (editedFeature as? Feature)?.let { features += it }

        buildBoundingBoxFeature()?.let { features += it }

        listOf(
            HandleType.MOVE,
            HandleType.SCALE,
            HandleType.ROTATE
        ).mapNotNullTo(features) { buildHandleFeature(HandleRef(it)) }

        return features
    }

    /**
     * Redraws the edit overlays when a feature is edited and an adapter is attached.
     */
    fun refresh() {
        // Safe to call at any time; it does nothing without a feature or an adapter.
        if (editedFeature != null && ::adapter.isInitialized) {
            refreshAllOverlays()
        }
    }

    // Returns null when computeHandleCoordinate cannot place the handle.
    private fun buildHandleFeature(handle: HandleRef): HandleFeature? {
        val coordinate = computeHandleCoordinate(handle) ?: return null
        return HandleFeature(
            id = "${featureId()}-${handle.type.name.lowercase()}",
            summary = "${handle.type.name} handle",
            coordinate = coordinate,
            type = handle.type
        )
    }

    /**
     * Builds the closed four-corner polygon used to draw the editing bounding box.
     */
    private fun buildBoundingBoxFeature(): BoundingBoxFeature? {
        // No points, no box.
        val points = linePoints()
        if (points.isEmpty()) return null

        val box = MoveEditMath.computeBoundingBox(points)
        val min = box.first
        val max = box.second
        val firstCorner = LatLong(min.latitude, min.longitude)
        // Corners go (min, min), (min lat, max lng), (max, max), (max lat, min lng), then the
        // first corner again to close the ring. Example: min (54.0, 25.0) and max (54.1, 25.2)
        // give a rectangle with those two opposite corners.
        val boundary = mutableListOf(
            firstCorner,
            LatLong(min.latitude, max.longitude),
            LatLong(max.latitude, max.longitude),
            LatLong(max.latitude, min.longitude),
            firstCorner
        )

        return BoundingBoxFeature(
            id = "${featureId()}-bbox",
            summary = "Bounding box",
            outerBoundary = boundary
        )
    }

    // Min and max corners of the current line points, as computed by MoveEditMath.
    private fun computeBoundingBox(): Pair<LatLong, LatLong> {
        return MoveEditMath.computeBoundingBox(linePoints())
    }

    // Offset of the touch from the handle's visual center; zero when the handle cannot be placed
    // or projected. Example: center (200, 300) and touch (210, 295) give (10, -5).
    private fun resolveGrabOffset(
        handle: HandleRef,
        handleScreenX: Float,
        handleScreenY: Float
    ): Pair<Float, Float> {
        val coordinate = computeHandleCoordinate(handle) ?: return Pair(0f, 0f)
        val center = resolveHandleVisualCenter(handle, coordinate) ?: return Pair(0f, 0f)
        return Pair(
            handleScreenX - center.first,
            handleScreenY - center.second
        )
    }

    // The hit radius is half the larger icon side, but never less than selectionRadiusPx. Example:
    // a 40 px icon gives 20 px, raised to 36 by the default selectionRadiusPx, so radiusSquared is
    // 1296.
    private fun computeHitScore(
        handle: HandleRef,
        coordinate: LatLong,
        touchX: Float,
        touchY: Float
    ): HitScore? {
        val center = resolveHandleVisualCenter(handle, coordinate) ?: return null
        val dx = (center.first - touchX).toDouble()
        val dy = (center.second - touchY).toDouble()
        val geometry = resolveHitGeometry(handle)
        val radius = maxOf(geometry.iconWidthPx, geometry.iconHeightPx) / 2f
        val hitRadius = maxOf(radius, geometry.fallbackRadiusPx).toDouble()
        return HitScore(
            distanceSquared = dy * dy + dx * dx,
            radiusSquared = hitRadius * hitRadius
        )
    }

    // Moves from the projected anchor point to the icon's center. Example: anchor y 1 with an 80
    // px tall icon shifts the center by (0.5 - 1) * 80 = -40, which is 40 px up the screen.
    private fun resolveHandleVisualCenter(
        handle: HandleRef,
        coordinate: LatLong
    ): Pair<Float, Float>? {
        val screen = adapter.toScreenLocation(coordinate) ?: return null
        val geometry = resolveHitGeometry(handle)
        return Pair(
            screen.first + (((0.5f - geometry.anchorX) * geometry.iconWidthPx)),
            screen.second + (((0.5f - geometry.anchorY) * geometry.iconHeightPx))
        )
    }

    // Uses the first Anchor in the handle's style, defaulting to the center (0.5, 0.5) if there is
    // none.
    private fun resolveHitGeometry(handle: HandleRef): StyleHitGeometry {
        val style = resolveHandleStyle(handle)
        val anchor = style.filterIsInstance<OverlayStyle.Anchor>().firstOrNull()
        val drawableSize = resolveIconSize(handle)
        return StyleHitGeometry(
            anchorX = anchor?.x ?: 0.5f,
            anchorY = anchor?.y ?: 0.5f,
            iconWidthPx = drawableSize?.first ?: (selectionRadiusPx * 2f),
            iconHeightPx = drawableSize?.second ?: (selectionRadiusPx * 2f),
            fallbackRadiusPx = selectionRadiusPx
        )
    }

    // Picks the icon id for the role and asks drawableSize for its pixel size.
    private fun resolveIconSize(handle: HandleRef): Pair<Float, Float>? {
        val drawableResName = when (handle.type) {
            HandleType.MOVE -> moveMarkerIconResId
            HandleType.SCALE -> scaleMarkerIconResId
            HandleType.ROTATE -> rotateMarkerIconResId
        }
        return drawableSize(handle.type, drawableResName)
    }

    // Resolution order: an id of 0 gives the square fallback; then the host's
    // handleIconSizeProvider; then the square fallback for non-stock icons; then fixed per-role
    // sizes for stock icons.
    private fun drawableSize(role: HandleType, drawableResName: Int): Pair<Float, Float> {
        if (drawableResName == 0) {
            return Pair(selectionRadiusPx * 2f, selectionRadiusPx * 2f)
        }
        handleIconSizeProvider?.invoke(drawableResName)?.let { return it }
        if (!isStockHandleIcon(drawableResName)) {
            return Pair(selectionRadiusPx * 2f, selectionRadiusPx * 2f)
        }
        // Stock sizes are density-independent values scaled by the map's density, or by 1 before
        // an adapter is attached.
        val density = if (::adapter.isInitialized) adapter.mapViewDimensions.density else 1f
        return when (role) {
            HandleType.MOVE -> Pair(38f * density, density * 86.66667f)
            HandleType.SCALE -> Pair(20f * density, 20f * density)
            HandleType.ROTATE -> Pair(20f * density, 20f * density)
        }
    }

    // Only these bundled drawables have built-in sizes in drawableSize.
    private fun isStockHandleIcon(drawableResName: Int): Boolean {
        return drawableResName == R.drawable.marker_selected ||
            drawableResName == R.drawable.marker ||
            drawableResName == R.drawable.marker_scale ||
            drawableResName == R.drawable.marker_rotate
    }

    /**
     * Lets host apps supply real drawable bounds for themed marker icons;
     * otherwise built-in sizes or selectionRadiusPx are used.
     */
    var handleIconSizeProvider: ((Int) -> Pair<Float, Float>?)? = null

    // Snapshots the current points into a new history entry.
    private fun createHistoryState(): HistoryState {
        return HistoryState(
            id = "polyline-move-history-${System.currentTimeMillis()}",
            summary = "Polyline move/scale/rotate state",
            points = captureCurrentState().map { point ->
                LatLong(
                    latitude = point.latitude,
                    longitude = point.longitude
                )
            }.toMutableList()
        )
    }

    // Deep copy of the current points, or an empty list with no feature, so later edits to the
    // line do not change the copy.
    private fun captureCurrentState(): List<LatLong> {
        return editedFeature
            ?.lineString
            ?.map { point ->
                LatLong(
                    latitude = point.latitude,
                    longitude = point.longitude,
                )
            }
            ?: emptyList()
    }

    /**
     * Uses a viewport-anchored MOVE handle so the handle stays visible when the
     * feature geometry extends outside the current map bounds.
     */
    private fun resolveDefaultMoveHandleCoordinate(points: List<LatLong>): LatLong? {
        // When every point is in the viewport, the MOVE handle sits at the midpoint of the whole
        // line; otherwise at the midpoint of the visible part, falling back to the whole-line
        // midpoint when none is visible.
        val viewport = adapter.viewPort
        if (MoveEditMath.areAllPointsInsideViewport(points, viewport.first, viewport.second)) {
            return MoveEditMath.polylineMidpoint(points)
        }
        return MoveEditMath.visiblePolylineMidpoint(points, viewport.first, viewport.second)
            ?: MoveEditMath.polylineMidpoint(points)
    }

    // Returns the feature's live list, not a copy, so callers see in-place edits.
    private fun linePoints(): List<LatLong> {
        return editedFeature?.lineString ?: emptyList()
    }

    // This fallback id is used when no Feature is being edited.
    private fun featureId(): String {
        return (editedFeature as? Feature)?.id ?: "polyline-move-edit"
    }

    // Returns false when the history yields nothing or an entry that is not a HistoryState;
    // otherwise restores those points and repaints.
    fun undo(): Boolean {
        val state = geometryHistory.undo() as? HistoryState ?: return false
        applyState(state.points)
        paint()
        return true
    }

    fun redo(): Boolean {
        val state = geometryHistory.redo() as? HistoryState ?: return false
        applyState(state.points)
        paint()
        return true
    }

    // Reports whether the history's undo list has entries.
    fun canUndo(): Boolean = geometryHistory.undoList.isNotEmpty()

    fun canRedo(): Boolean = geometryHistory.redoList.isNotEmpty()

    // SCALE goes at the (min latitude, max longitude) corner and ROTATE at the (max latitude, max
    // longitude) corner of the bounding box; MOVE depends on the drag state.
    private fun computeHandleCoordinate(handle: HandleRef): LatLong? {
        val points = linePoints()
        if (points.isEmpty()) return null

        val box = MoveEditMath.computeBoundingBox(points)
        val min = box.first
        val max = box.second

        return when (handle.type) {
            HandleType.MOVE -> {
                // During a MOVE drag the handle follows the finger, kept at the original grab
                // offset.
                if (dragOriginState != null && dragHandle?.type == HandleType.MOVE) {
                    val currentDragX = dragCurrentScreenX
                    val currentDragY = dragCurrentScreenY
                    if (currentDragX == null || currentDragY == null) {
                        null
                    } else {
                        val anchorX = currentDragX - dragOffsetX
                        val anchorY = currentDragY - dragOffsetY
                        adapter.fromScreenLocation(anchorX, anchorY)
                    }
                } else if (dragOriginState != null &&
                    dragHandle?.type in listOf(HandleType.SCALE, HandleType.ROTATE)
                ) {
                    // During a scale or rotate drag the MOVE handle stays on the pivot instead of
                    // following the changing geometry.
                    dragPivotLatLng ?: resolveDefaultMoveHandleCoordinate(points)
                } else {
                    resolveDefaultMoveHandleCoordinate(points)
                }
            }
            HandleType.SCALE -> LatLong(
                min.latitude,
                max.longitude
            )
            HandleType.ROTATE -> LatLong(
                max.latitude,
                max.longitude
            )
        }
    }

    // Prefers a fresh projection, which follows camera moves, over the position cached at drag
    // start.
    private fun currentPivotScreen(pivot: LatLong): Pair<Float, Float>? {
        return adapter.toScreenLocation(pivot) ?: dragPivotScreen
    }

    // Custom styles set on the three handle style properties are used for both drawing and hit
    // geometry.
    private fun resolveHandleStyle(handle: HandleRef): Array<OverlayStyle> {
        return when (handle.type) {
            HandleType.MOVE -> moveHandleStyle
            HandleType.SCALE -> scaleHandleStyle
            HandleType.ROTATE -> rotateHandleStyle
        }
    }

    // Maps a handle role onto the mode passed to onMoveModeChanged and returned by activeMoveMode.
    private fun toMoveMode(handleType: HandleType): MoveHandleMode =
        when (handleType) {
            HandleType.MOVE -> MoveHandleMode.MOVE
            HandleType.SCALE -> MoveHandleMode.SCALE
            HandleType.ROTATE -> MoveHandleMode.ROTATE
        }

    /**
     * Mode of the handle currently being dragged, or NONE when idle.
     */
    val activeMoveMode: MoveHandleMode
        get() = dragHandle?.type?.let(::toMoveMode) ?: MoveHandleMode.NONE

}
