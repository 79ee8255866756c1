/*
 * Turns map taps and handle drags into edits of a polygon feature's outer ring, and in HOLE mode
 * into edits of a crop draft ring that is cut out of the polygon with JTS. Touch events go through
 * MarkerMoveManager, whose callbacks select handles, start a drag, move vertices (inserting a
 * vertex on the first move of a mid handle), and then commit the drag or roll it back to a
 * snapshot taken when the drag started. The geometry lives in the edited feature together with
 * cropDraftRing and the crop base rings, and each committed change pushes a copied snapshot into
 * FeatureHistory for undo and redo. Overlays are one polygon overlay, one crop draft overlay and
 * two pooled handle sets. paint() redraws all of them; during a drag they are refreshed piece by
 * piece, throttled by time, and for large rings a RingDragPreview can replace them.
 */
package lt.aldeto.libraries.basemap.painter

import android.graphics.Color
import android.os.SystemClock
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.MapScroller
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.R
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.LineStringFeature
import lt.aldeto.libraries.basemap.feature.PointFeature
import lt.aldeto.libraries.basemap.feature.PolygonFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.basemap.util.MercatorJtsConverter
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import kotlin.math.max
import kotlin.math.min

/**
 * Full polygon editing painter with crop-aware hole support and handle culling.
 */
open class PolygonEditCropPainter<O : Overlay> : FeaturePainter<O>, MapGestures<O>, EditableVertexPainter, EdgeScrollConfigurable {

    /**
     * BOUNDARY edits the outer ring (ring index -1). HOLE edits the crop draft ring (ring index
     * -2), whose area is subtracted from the crop base polygon.
     */
    enum class EditMode {
        BOUNDARY,
        HOLE
    }

    /**
     * A VERTEX handle sits on a logical vertex. A MID handle with index i sits halfway between
     * vertex i and vertex i+1, and the last one wraps back to vertex 0.
     */
    enum class HandleType {
        VERTEX,
        MID
    }

    /**
     * Records which kind of map object backs cropDraftOverlay. A draft with 2 logical vertices is
     * shown as a line and one with 3 or more as a polygon; when the kind changes, the overlay is
     * removed and created again.
     */
    enum class CropDraftOverlayType {
        LINE,
        POLYGON
    }

    /**
     * Identifies a handle by ring and logical index, using the same numbering as
     * ringPointsByIndex: -2 is the crop draft, other negative values are the outer boundary, and 0
     * and up are inner boundaries. Because this is a data class, equal refs compare equal, and the
     * pools, the hidden-mid set and the selection checks all rely on that.
     */
    data class HandleRef(
        val ringIndex: Int,
        val type: HandleType,
        val index: Int
    )

    /**
     * Point feature passed to the adapter to draw one handle; it carries the ring, type and index
     * so it can be mapped back to a HandleRef.
     */
    data class HandleFeature(
        override val id: String,
        override val summary: String,
        override val coordinate: LatLong,
        val ringIndex: Int,
        val type: HandleType,
        val index: Int
    ) : Feature, PointFeature

    /**
     * Undo and redo snapshot. createHistoryState fills it with copied lists, so later in-place
     * edits of the live rings leave it unchanged.
     */
    data class PolygonHistoryState(
        override val id: String,
        override val summary: String,
        var outerBoundary: MutableList<LatLong>,
        var innerBoundaries: MutableList<MutableList<LatLong>>,
        var cropDraftRing: MutableList<LatLong>?
    ) : Feature

    /**
     * Holds the latest drag change that has not yet been shown. Each scheduleDragRefresh call
     * replaces the previous one, so only the newest change is kept. insertionHappened means a mid
     * handle turned into a vertex, which shifts later indices and calls for a full handle resync
     * of that ring.
     */
    data class PendingDragRefresh(
        val activeHandle: HandleRef,
        val insertionHappened: Boolean
    )

    /**
     * Result of a crop subtraction, converted back to LatLong with the repeated closing coordinate
     * removed from every ring.
     */
    data class PolygonResult(
        val outerBoundary: MutableList<LatLong>,
        val innerBoundaries: MutableList<MutableList<LatLong>>
    ) {
        /**
         * Two results are equal when their outer rings and their lists of holes hold equal points
         * in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PolygonResult) return false
            return outerBoundary == other.outerBoundary && innerBoundaries == other.innerBoundaries
        }

        /**
         * Combines the two list hashes with the usual factor of 31, so the hash stays consistent
         * with equals.
         */
        override fun hashCode(): Int {
            var result = outerBoundary.hashCode()
            result = 31 * result + innerBoundaries.hashCode()
            return result
        }
    }

    /**
     * Crop draft shown while the draft has exactly two logical vertices and cannot enclose an area
     * yet.
     */
    data class CropDraftLineFeature(
        override val id: String,
        override val summary: String,
        override var lineString: MutableList<LatLong>
    ) : Feature, LineStringFeature

    /**
     * Crop draft shown once it has three or more logical vertices; cropDraftPolygonStyle gives it
     * a transparent fill, so only its red outline is visible.
     */
    data class CropDraftPolygonFeature(
        override val id: String,
        override val summary: String,
        override var outerBoundary: MutableList<LatLong>,
        override var innerBoundaries: MutableList<MutableList<LatLong>> = mutableListOf()
    ) : Feature, PolygonFeature

    /**
     * Chooses the style, icon resource and hit geometry for a handle. SELECTED takes precedence
     * over the handle's type.
     */
    enum class HandleIconRole {
        SELECTED,
        VERTEX,
        MID
    }

    companion object {
        private const val CROP_RING_INDEX = -2
    }

    /**
     * Shared by toLinearRing and buildJtsPolygon. Coordinates reach it only after
     * MercatorJtsConverter.toMercator, so all JTS work, including area comparison, is done in
     * Mercator units.
     */
    private val geometryFactory = GeometryFactory()
    override lateinit var adapter: MapAdapter<O>
    /**
     * The feature being edited. Edits reassign its outerBoundary and innerBoundaries or mutate
     * those lists in place through ringPointsByIndex.
     */
    private var edited: PolygonFeature? = null
    private var polygonOverlay: O? = null
    private var cropDraftOverlay: O? = null
    private var cropDraftOverlayType: CropDraftOverlayType? = null
    /**
     * Crop draft ring, in use only in HOLE mode; null means no crop session is open. It may be
     * explicitly closed or open, and the logical helpers handle both.
     */
    private var cropDraftRing: MutableList<LatLong>? = null
    /**
     * Snapshot of the polygon taken when a crop session starts. The draft is always subtracted
     * from this base rather than from the already cropped feature, so each move of the draft
     * recomputes the result from scratch.
     */
    private var cropBaseOuterBoundary: MutableList<LatLong> = mutableListOf()
    private var cropBaseInnerBoundaries: MutableList<MutableList<LatLong>> = mutableListOf()
    /**
     * Set when a drag frame changed the draft while the drag preview was active. The subtraction
     * is then deferred until applyPendingCropDifference runs at drag end or on a mode switch.
     */
    private var cropDifferencePending = false
    private var selectedHandle: HandleRef? = null
    /**
     * Index into innerBoundaries. setActiveHoleIndex keeps it in range or null.
     */
    private var activeHoleIndex: Int? = null
    private var editMode: EditMode = EditMode.BOUNDARY
    /**
     * Snapshot taken before a drag changes anything. An uncommitted or cancelled drag is restored
     * from it.
     */
    private var dragStartedState: PolygonHistoryState? = null
    /**
     * True from the start of a mid-handle drag until the first move inserts the new vertex.
     */
    private var pendingMidInsertion = false
    /**
     * Distance in pixels from the touch point to the handle's visual centre at drag start. It is
     * subtracted on every move so the handle does not jump under the finger.
     */
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    private var isDraggingShape = false
    private var suppressFillWhileDragging = true
    /**
     * The handle currently being dragged. It changes from a MID ref to a VERTEX ref once the
     * insertion has happened.
     */
    private var activeDragHandleRef: HandleRef? = null
    private var onEditModeChanged: (EditMode, Int?) -> Unit = { _, _ -> }
    /**
     * When true, a tap outside the outer ring in HOLE mode leaves HOLE mode even while a hole is
     * active.
     */
    private var switchToBoundaryWhenTapOutsideOuterBoundary = false

    /**
     * Viewport captured by the last syncHandles call. While it is still null, isInHandleViewport
     * answers true for every coordinate.
     */
    private var lastHandleViewport: HandleViewport? = null
    /**
     * Shared by both pools. Each create or update rebuilds the handle feature from the current
     * ring contents and draws it at once, so a handle's position always follows the live geometry.
     */
    private val handleRenderer = object : HandleOverlayRenderer<O, HandleRef> {
        override fun create(ref: HandleRef): O =
            adapter.createMapObject(buildHandleFeature(ref), resolveHandleStyle(ref)).also { adapter.draw(listOf(it)) }

        override fun update(ref: HandleRef, overlay: O) {
            adapter.updateMapObject(overlay, buildHandleFeature(ref), resolveHandleStyle(ref))
            adapter.draw(listOf(overlay))
        }
    }
    private val vertexPool = HandleOverlayPool<O, HandleRef>(handleRenderer)
    private val midPool = HandleOverlayPool<O, HandleRef>(handleRenderer)
    /**
     * Culling feeds ring simplification, which feeds the polygon simplifier that builds the
     * displayed polygon, so a culling setting affects both the handles and the drawn outline.
     */
    private val handleCulling: HandleCulling = HandleCulling()
    private val ringSimplification: RingSimplification = RingSimplification(handleCulling)
    private val polygonSimplifier: PolygonSimplifier = PolygonSimplifier(ringSimplification)
    /**
     * Mid handles next to the dragged handle. Their segments change shape during the drag, so they
     * are left out of syncs and refreshes until the drag ends.
     */
    private val hiddenMidHandlesDuringDrag = mutableSetOf<HandleRef>()
    private var pendingDragRefresh: PendingDragRefresh? = null
    /**
     * Uptime in milliseconds of the last flushed drag refresh; reset to 0 together with
     * pendingDragRefresh.
     */
    private var lastAppliedDragRefreshMs = 0L
    private var dragRefreshIntervalMs = 1L
    /**
     * Minimum total of logical vertices, counting the static rings and the dragged ring, before
     * startDragPreview starts a preview.
     */
    private var dragPreviewMinVertices = 300
    private val dragPreview: RingDragPreview<O> = RingDragPreview()

    /**
     * Hit radius in pixels. Twice this value is also the fallback handle size when no icon size is
     * known.
     */
    private var selectionRadiusPx = 36f
    private var vertexMarkerIconResId = R.drawable.marker
    private var midMarkerIconResId = R.drawable.marker_mid
    private var selectedMarkerIconResId = R.drawable.marker_selected
    /**
     * Returns an icon size in pixels for a resource id; a null result falls back to the
     * density-based sizes in drawableSize.
     */
    var handleIconSizeProvider: ((Int) -> Pair<Float, Float>?)? = null

    /**
     * Undo depth. A value of 0 turns recording off entirely.
     */
    private var historyLimit = 100
    private var geometryHistory = newHistory()

    open var polygonStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 1f),
        OverlayStyle.ZIndex(1f),
        OverlayStyle.FillColor(Color.argb(90, 255, 100, 100)),
        OverlayStyle.StrokeColor(Color.argb(255, 0, 255, 0)),
        OverlayStyle.StrokeWidth(6f),
        OverlayStyle.Visibility(true)
    )
    /**
     * The IconProvider key string is built once, when this array is created, while the lambda
     * reads vertexMarkerIconResId each time it is invoked.
     */
    open var vertexMarkerStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 0.5f),
        OverlayStyle.ZIndex(2f),
        OverlayStyle.IconProvider("vertex:$vertexMarkerIconResId") {
            OverlayStyle.IconSource.DrawableRes(vertexMarkerIconResId)
        },
        OverlayStyle.Visibility(true)
    )
    open var midMarkerStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 0.5f),
        OverlayStyle.ZIndex(2f),
        OverlayStyle.IconProvider("mid:$midMarkerIconResId") {
            OverlayStyle.IconSource.DrawableRes(midMarkerIconResId)
        },
        OverlayStyle.Visibility(true)
    )
    /**
     * Its Anchor differs from the other handle styles, and resolveHitGeometry reads that anchor to
     * place the hit box around the drawn icon.
     */
    open var selectedMarkerStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 0f),
        OverlayStyle.ZIndex(3f),
        OverlayStyle.IconProvider("selected:$selectedMarkerIconResId") {
            OverlayStyle.IconSource.DrawableRes(selectedMarkerIconResId)
        },
        OverlayStyle.Visibility(true)
    )
    /**
     * ZIndex 0.9 places the draft just below the polygon's 1 and below the handles' 2 and 3.
     */
    open var cropDraftPolygonStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 1f),
        OverlayStyle.ZIndex(0.9f),
        OverlayStyle.FillColor(Color.TRANSPARENT),
        OverlayStyle.StrokeColor(Color.RED),
        OverlayStyle.StrokeWidth(4f),
        OverlayStyle.Visibility(true)
    )

    /**
     * The lambdas, in order, resolve a touch to a handle, map an overlay back to its ref through
     * either pool, apply a selection, begin a drag, apply a drag move, finish a drag with a
     * committed flag, roll back an aborted drag, toggle map gestures, find the nearest handle
     * relative to a given selection, and supply the adapter once it is initialized.
     */
    private val markerMoveManager = MarkerMoveManager<O, HandleRef>(
        { screenX, screenY -> findHandleAt(screenX, screenY) },
        { overlay -> vertexPool.refFor(overlay) ?: midPool.refFor(overlay) },
        { handle ->
            val previous = selectedHandle
            selectedHandle = handle
            var enteredCropMode = false
            // In HOLE mode, picking a handle on an inner ring makes that hole active. Through
            // setActiveHoleIndex this opens a crop session on it and redraws everything, so the
            // per-handle refresh below is skipped.
            if (editMode == EditMode.HOLE && handle != null) {
                handle.takeIf { it.ringIndex >= 0 }?.let { holeHandle ->
                    if (activeHoleIndex != holeHandle.ringIndex) {
                        setActiveHoleIndex(holeHandle.ringIndex)
                        enteredCropMode = true
                    }
                }
            }
            // Only the previous and the new handle change their icon, so only those two are
            // refreshed instead of resyncing every handle.
            if (edited != null && !enteredCropMode) {
                refreshSelectionOverlays(previous, handle)
            }
            notifyPublicSelectionChanged()
        },
        { handle, screenX, screenY ->
            dragStartedState = createHistoryState(
                outerBoundary = cloneCurrentOuterBoundary(),
                innerBoundaries = cloneCurrentInnerBoundaries()
            )
            // The vertex for a mid drag is inserted only in applyDragMove, so a press on a mid
            // handle that never moves changes nothing.
            pendingMidInsertion = handle.type == HandleType.MID
            resetDragRefreshThrottleState()
            val grabOffset = resolveGrabOffset(handle, screenX, screenY)
            dragOffsetX = grabOffset.first
            dragOffsetY = grabOffset.second
            if (editMode == EditMode.HOLE && handle.ringIndex >= 0) {
                setActiveHoleIndex(handle.ringIndex)
            }
            isDraggingShape = true
            activeDragHandleRef = handle
            updateHiddenMidHandlesForDrag(handle)
            if (edited != null) {
                // If the preview is still waiting for its first move, the polygon overlay stays as
                // it is and only the handles are resynced. Otherwise a full refresh switches the
                // polygon to its transparent-fill drag style.
                startDragPreview(handle)
                if (dragPreview.isPending) {
                    refreshHandleOverlaysOnly()
                } else {
                    refreshVisibleGeometryOverlays()
                }
            }
        },
        { handle, screenX, screenY, _, _ ->
            if (dragPreview.isPending) {
                dragPreview.show()
                refreshPolygonOverlayOnly()
                refreshCropDraftOverlayOnly()
            }
            val result = applyDragMove(handle, screenX, screenY)
            if (result.changed) {
                // A MID ref going in and a VERTEX ref coming out means a vertex was inserted
                // during this frame.
                val insertionHappened =
                    handle.type == HandleType.MID && result.activeHandle.type == HandleType.VERTEX
                activeDragHandleRef = result.activeHandle
                // The change is always scheduled but flushed only when the throttle allows. An
                // unflushed change waits for a later frame or for the end of the drag.
                scheduleDragRefresh(result.activeHandle, insertionHappened)
                applyScheduledDragRefreshIfDue()
            }
            result
        },
        { _, committed ->
            if (committed && hasPendingDragRefresh()) {
                flushPendingDragRefreshIfAny()
            }
            // A crop difference deferred during the preview is applied before recording, so the
            // history entry holds the cropped polygon.
            applyPendingCropDifference()
            if (committed) {
                recordHistory()
            } else {
                dragStartedState?.let { state ->
                    applyState(
                        outerBoundary = state.outerBoundary,
                        innerBoundaries = state.innerBoundaries,
                        cropDraft = state.cropDraftRing
                    )
                }
            }
            dragStartedState = null
            pendingMidInsertion = false
            dragOffsetX = 0f
            dragOffsetY = 0f
            isDraggingShape = false
            activeDragHandleRef = null
            hiddenMidHandlesDuringDrag.clear()
            resetDragRefreshThrottleState()
            // wasPending is read before stop(). If the preview was still waiting for its first
            // move, the polygon overlays were never hidden, so only the handles need a resync.
            val wasPending = dragPreview.isPending
            dragPreview.stop()
            if (edited != null) {
                if (wasPending) {
                    refreshHandleOverlaysOnly()
                } else {
                    refreshVisibleGeometryOverlays()
                }
            }
        },
        { _ ->
            cropDifferencePending = false
            dragStartedState?.let { state ->
                applyState(
                    outerBoundary = state.outerBoundary,
                    innerBoundaries = state.innerBoundaries,
                    cropDraft = state.cropDraftRing
                )
            }
            dragStartedState = null
            pendingMidInsertion = false
            dragOffsetX = 0f
            dragOffsetY = 0f
            isDraggingShape = false
            activeDragHandleRef = null
            hiddenMidHandlesDuringDrag.clear()
            resetDragRefreshThrottleState()
            val wasPending = dragPreview.isPending
            dragPreview.stop()
            if (edited != null) {
                if (wasPending) {
                    refreshHandleOverlaysOnly()
                } else {
                    refreshVisibleGeometryOverlays()
                }
            }
        },
        { enabled -> setMapGesturesEnabled(enabled) },
        { screenX, screenY, selectedHandle ->
            findHandleAtNearest(screenX, screenY, selectedHandle)
        },
        { if (this::adapter.isInitialized) adapter else null }
    )

    override var onSelectionChanged: (SelectedVertex?) -> Unit = { _ -> }
    /**
     * Orders handles by ring and then by index, which keeps paint() output stable.
     */
    private val handleOrder = compareBy<HandleRef>({ it.ringIndex }, { it.index })

    /**
     * When true, a tap in HOLE mode never switches back to BOUNDARY mode.
     */
    var lockEditMode: Boolean = false
    override val selectedVertex: SelectedVertex?
        get() = currentSelectedVertex()

    override val handleDragMapScroller: MapScroller
        get() = markerMoveManager.mapScroller

    fun canUndo(): Boolean = geometryHistory.undoList.isNotEmpty()

    fun canRedo(): Boolean = geometryHistory.redoList.isNotEmpty()

    fun getEditedFeature(): PolygonFeature? = edited

    fun getEditMode(): EditMode = editMode

    fun getHandleCulling(): HandleCulling = handleCulling

    fun getRingSimplification(): RingSimplification = ringSimplification

    open fun getDragRefreshIntervalMs(): Long = dragRefreshIntervalMs

    open fun setDragRefreshIntervalMs(value: Long) {
        dragRefreshIntervalMs = value
    }

    fun getDragPreviewMinVertices(): Int = dragPreviewMinVertices

    fun setDragPreviewMinVertices(value: Int) {
        dragPreviewMinVertices = value
    }

    /**
     * Delegates to the interface's default implementation.
     */
    override fun setHandleDragScrollStripsDp(top: Float, right: Float, bottom: Float, left: Float) {
        super<EdgeScrollConfigurable>.setHandleDragScrollStripsDp(top, right, bottom, left)
    }

    fun isInHandleViewport(coordinate: LatLong): Boolean =
        lastHandleViewport?.contains(coordinate) ?: true

    fun isInHandleViewport(latitude: Double, longitude: Double): Boolean =
        lastHandleViewport?.contains(latitude, longitude) ?: true

    fun isHandleDragInProgress(): Boolean =
        isDraggingShape && activeDragHandleRef != null

    internal fun isMidHandleHiddenDuringDrag(ref: HandleRef): Boolean =
        ref.type == HandleType.MID && ref in hiddenMidHandlesDuringDrag

    /**
     * Returns the segment indices touching the dragged handle, which must be drawn whatever
     * simplification is in effect. With 8 segments, vertex 5 gives {4, 5}, vertex 0 gives {7, 0},
     * and mid 9 gives {1}. With a single segment, both neighbours collapse to {0}.
     */
    fun forcedVisibleSegmentIndicesForRing(ringIndex: Int, segmentCount: Int): Set<Int> {
        if (!isHandleDragInProgress() || segmentCount <= 0) return emptySet()
        val ref = activeDragHandleRef ?: return emptySet()
        if (ref.ringIndex != ringIndex) return emptySet()
        return when (ref.type) {
            HandleType.MID -> setOf(normalizeModulo(ref.index, segmentCount))
            HandleType.VERTEX -> {
                val prev = normalizeModulo(ref.index - 1, segmentCount)
                val next = normalizeModulo(ref.index, segmentCount)
                if (prev == next) setOf(prev) else setOf(prev, next)
            }
        }
    }

    /**
     * After the camera settles, the preview coverage is recomputed, the polygon is simplified
     * again for the new view unless the preview hides it, and the culled handles are resynced to
     * the new viewport.
     */
    override fun onCameraIdle() {
        if (edited == null || !this::adapter.isInitialized) return
        if (dragPreview.isActive) {
            dragPreview.refreshCoverage()
        }
        if (ringSimplification.enabled && !dragPreview.isActive) {
            refreshPolygonOverlayOnly()
        }
        if (handleCulling.enabled) {
            syncHandles(resolveVisibleRings())
            onGeometryOverlaysRefreshed()
        }
    }

    /**
     * Hook for subclasses, called after the handle overlays have been resynced.
     */
    open fun onGeometryOverlaysRefreshed() {
    }

    /**
     * Called after the per-frame refresh of a drag; by default it just forwards to
     * onGeometryOverlaysRefreshed.
     */
    open fun onDragFrameRefreshed() {
        onGeometryOverlaysRefreshed()
    }

    open fun onOverlaysCleared() {
    }

    /**
     * Covers three cases: an active preview hides the polygon overlay, a drag without a waiting
     * preview keeps the stroke but clears the fill, and anything else uses polygonStyle as it is.
     */
    private fun resolvePolygonStyle(): Array<OverlayStyle> {
        if (dragPreview.isActive) {
            return polygonStyle.withPolygonVisibility(false)
        }
        if (suppressFillWhileDragging && isDraggingShape && !dragPreview.isPending) {
            return polygonStyle.map { style ->
                if (style is OverlayStyle.FillColor) {
                    OverlayStyle.FillColor(Color.TRANSPARENT)
                } else {
                    style
                }
            }.toTypedArray().withPolygonVisibility(true)
        }
        return polygonStyle.withPolygonVisibility(true)
    }

    fun setSelectionRadiusPx(radiusPx: Float) {
        selectionRadiusPx = radiusPx
    }

    fun getSelectionRadiusPx(): Float = selectionRadiusPx

    /**
     * Changes only the later reads of the field, such as the icon lambda and the hit geometry; the
     * style's key string stays as it was built.
     */
    fun setVertexMarkerIconResId(iconResId: Int) {
        vertexMarkerIconResId = iconResId
    }

    fun getVertexMarkerIconResId(): Int = vertexMarkerIconResId

    fun setMidMarkerIconResId(iconResId: Int) {
        midMarkerIconResId = iconResId
    }

    fun getMidMarkerIconResId(): Int = midMarkerIconResId

    fun setSelectedMarkerIconResId(iconResId: Int) {
        selectedMarkerIconResId = iconResId
    }

    fun getSelectedMarkerIconResId(): Int = selectedMarkerIconResId

    fun setSuppressFillWhileDragging(enabled: Boolean) {
        suppressFillWhileDragging = enabled
    }

    fun getSuppressFillWhileDragging(): Boolean = suppressFillWhileDragging

    fun getSwitchToBoundaryWhenTapOutsideOuterBoundary(): Boolean = switchToBoundaryWhenTapOutsideOuterBoundary

    fun setSwitchToBoundaryWhenTapOutsideOuterBoundary(enabled: Boolean) {
        switchToBoundaryWhenTapOutsideOuterBoundary = enabled
    }

    /**
     * Has no effect until the adapter has been assigned.
     */
    override fun setMapGesturesEnabled(enabled: Boolean) {
        if (this::adapter.isInitialized) {
            adapter.setGesturesEnabled(enabled)
        }
    }

    fun setOnEditModeChanged(callback: (EditMode, Int?) -> Unit) {
        onEditModeChanged = callback
    }

    fun getOnEditModeChanged(): (EditMode, Int?) -> Unit = onEditModeChanged

    /**
     * Negative limits are clamped to 0, so -5 becomes 0. A limit of 0 also clears the redo list
     * and the current state, and recordHistory then stores nothing.
     */
    fun setHistoryLimit(limit: Int) {
        historyLimit = max(0, limit)
        geometryHistory.maxUndoSteps = historyLimit
        if (historyLimit == 0) {
            geometryHistory.redoList.clear()
            geometryHistory.currentState = null
        }
    }

    fun getHistoryLimit(): Int = historyLimit

    fun getActiveHoleIndex(): Int? = activeHoleIndex

    /**
     * Out-of-range indices become null. An unchanged value returns early, so an existing crop
     * session is not restarted. In HOLE mode, a new index opens a crop session whose draft is a
     * copy of that hole and whose base is the current polygon.
     */
    fun setActiveHoleIndex(index: Int?) {
        val normalized = normalizeHoleIndex(index)
        if (activeHoleIndex == normalized) {
            return
        }
        activeHoleIndex = normalized
        if (editMode == EditMode.HOLE && normalized != null) {
            startCropSessionFromHole(normalized)
        }
        if (edited != null && editMode == EditMode.HOLE) {
            refreshVisibleGeometryOverlays()
        }
    }

    /**
     * Returns false for an index that is not a hole. Otherwise the hole is taken out of the
     * polygon and becomes the crop draft, without calling onEditModeChanged.
     */
    fun beginHoleEdit(index: Int): Boolean {
        val feature = edited ?: return false
        if (index !in feature.innerBoundaries.indices) {
            return false
        }
        removeHoleAndStartEditing(index, notifyModeChanged = false)
        return true
    }

    /**
     * Subtracts the draft from the crop base and commits the result. An empty draft is simply
     * discarded. If the subtraction fails, the method returns early and the draft stays in place.
     * On success the history entry is recorded with a null draft.
     */
    fun finalizeCropEdit() {
        if (editMode != EditMode.HOLE || edited == null) {
            return
        }
        val draftRing = cropDraftRing ?: return
        if (draftRing.isEmpty()) {
            cropDraftRing = null
            return
        }
        val result = subtractPolygon(
            outerBoundary = cropBaseOuterBoundary,
            innerBoundaries = cropBaseInnerBoundaries,
            subtractRing = draftRing
        ) ?: return
        edited?.outerBoundary = result.outerBoundary
        edited?.innerBoundaries = result.innerBoundaries
        cropDraftRing = null
        setActiveHoleIndex(null)
        recordHistory(cropDraft = null)
        refreshVisibleGeometryOverlays()
    }

    /**
     * The pending crop difference is applied first. Leaving HOLE mode drops a draft with fewer
     * than 3 vertices and restores the crop base. Resetting markerMoveManager ends any drag in
     * progress, and paint() then rebuilds every overlay for the new mode.
     */
    fun setEditMode(mode: EditMode) {
        applyPendingCropDifference()
        if (editMode == EditMode.HOLE && mode == EditMode.BOUNDARY) {
            removeInvalidCropDraftHole()
        }
        editMode = mode
        selectedHandle = null
        if (mode == EditMode.BOUNDARY) {
            setActiveHoleIndex(null)
        } else {
            ensureActiveHoleIndexValid()
        }
        markerMoveManager.reset(true)
        dragPreview.stop()
        if (edited != null) {
            paint()
        }
    }

    /**
     * Adds all coordinates as one edit: the selection is cleared first, and a single history entry
     * covers the whole batch. In HOLE mode, a crop session is opened if none exists and the cut is
     * recomputed after the points are added.
     */
    fun appendVertices(coordinates: List<LatLong>): Boolean {
        val feature = edited ?: return false
        if (coordinates.isEmpty()) {
            return false
        }
        if (selectedHandle != null) {
            markerMoveManager.updateSelection(null)
        }
        val refreshRingIndex = when (editMode) {
            EditMode.BOUNDARY -> {
                for (coordinate in coordinates) {
                    appendPointToRing(feature.outerBoundary, coordinate)
                }
                -1
            }
            EditMode.HOLE -> {
                if (cropDraftRing == null) {
                    startNewCropSession()
                }
                val draft = cropDraftRing ?: return false
                for (coordinate in coordinates) {
                    appendPointToRing(draft, coordinate)
                }
                updateEditedFromCropDifference()
                -2
            }
        }
        recordHistory()
        refreshPolygonOverlayOnly()
        refreshCropDraftOverlayOnly()
        refreshRingStructureOverlays(refreshRingIndex)
        return true
    }

    /**
     * Treats the call as the same feature when both ids are equal and non-null; in that case the
     * overlays are kept rather than removed. Every call resets selection, crop and drag state and
     * starts a fresh history, with one initial snapshot for a non-null feature.
     */
    fun setEditedFeature(feature: PolygonFeature?) {
        val currentId = (edited as? Feature)?.id
        val sameFeature = feature != null && currentId != null && currentId == (feature as? Feature)?.id
        val restartDragPreview = sameFeature && dragPreview.isActive
        dragPreview.stop()
        cropDifferencePending = false
        edited = feature
        if (!sameFeature) {
            clearOverlaysOnly()
        }
        selectedHandle = null
        setActiveHoleIndex(null)
        cropDraftRing = null
        cropBaseOuterBoundary = mutableListOf()
        cropBaseInnerBoundaries = mutableListOf()
        dragStartedState = null
        pendingMidInsertion = false
        dragOffsetX = 0f
        dragOffsetY = 0f
        isDraggingShape = false
        activeDragHandleRef = null
        hiddenMidHandlesDuringDrag.clear()
        resetDragRefreshThrottleState()
        geometryHistory = newHistory()
        markerMoveManager.reset(true)
        if (feature != null) {
            recordHistory()
        }
        // The preview was stopped above, so the polygon overlay is redrawn to become visible
        // again.
        if (restartDragPreview) {
            refreshPolygonOverlayOnly()
        }
    }

    /**
     * Removes the overlays and transient interaction state but keeps the edited feature, its
     * history, the edit mode and the crop draft, so a later paint() can rebuild everything.
     */
    override fun clear() {
        clearOverlaysOnly()
        cropDifferencePending = false
        selectedHandle = null
        setActiveHoleIndex(null)
        dragStartedState = null
        pendingMidInsertion = false
        dragOffsetX = 0f
        dragOffsetY = 0f
        isDraggingShape = false
        hiddenMidHandlesDuringDrag.clear()
        resetDragRefreshThrottleState()
        markerMoveManager.reset(true)
    }

    /**
     * Taps are handled in this order: a tap while a handle is selected only deselects it; in
     * BOUNDARY mode, a tap inside a hole turns that hole into the crop draft; in HOLE mode, a tap
     * outside the outer ring may return to BOUNDARY mode, and a tap in another hole switches to
     * it; any other tap appends a vertex.
     */
    override fun onMapClick(coordinate: LatLong) {
        if (selectedHandle != null) {
            markerMoveManager.updateSelection(null)
            return
        }
        if (editMode == EditMode.BOUNDARY) {
            val holeIndex = findHoleIndexContaining(coordinate)
            if (holeIndex != null) {
                removeHoleAndStartEditing(holeIndex)
                return
            }
        }
        if (editMode == EditMode.HOLE) {
            val clickedInsideOuter = isPointInsideRing(coordinate, edited?.outerBoundary)
            // Leaves HOLE mode only when it is not locked, the tap is outside the outer ring, and
            // either the option is on or no hole is active.
            if (!lockEditMode && (switchToBoundaryWhenTapOutsideOuterBoundary || activeHoleIndex == null) && !clickedInsideOuter) {
                finalizeCropEdit()
                setEditMode(EditMode.BOUNDARY)
                notifyEditModeChanged()
                return
            }
            val clickedHoleIndex = findHoleIndexContaining(coordinate)
            if (clickedHoleIndex != null && clickedHoleIndex != activeHoleIndex) {
                finalizeCropEdit()
                removeHoleAndStartEditing(clickedHoleIndex)
                return
            }
        }
        appendVertexAt(coordinate)
    }

    override fun onOverlayTap(overlay: O): Boolean = markerMoveManager.onOverlayTap(overlay)

    /**
     * Touch events are forwarded only once the adapter exists; before that they report false.
     */
    override fun onTouchCancel(screenX: Float, screenY: Float): Boolean {
        if (!this::adapter.isInitialized) return false
        return markerMoveManager.onTouchCancel(screenX, screenY)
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

    /**
     * Fully redraws all overlays and returns the polygon followed by the handle features, vertices
     * before mids, each sorted by ring and index. With culling on, only the pooled handles, which
     * are the visible ones, are listed.
     */
    override fun paint(): List<Feature> {
        if (!this::adapter.isInitialized) return emptyList()
        val polygon = edited ?: run {
            clearOverlaysOnly()
            return emptyList()
        }
        val feature = polygon as? Feature ?: return emptyList()
        refreshPolygonOverlayOnly()
        refreshCropDraftOverlayOnly()
        syncHandles(resolveVisibleRings())
        onGeometryOverlaysRefreshed()
        val features = ArrayList<Feature>()
        features.add(feature)
        vertexPool.refs.sortedWith(handleOrder).forEach { features.add(buildHandleFeature(it)) }
        midPool.refs.sortedWith(handleOrder).forEach { features.add(buildHandleFeature(it)) }
        return features
    }

    /**
     * Example: with an interval of 16 and the last flush at 1000, a frame at 1010 waits and one at
     * 1016 flushes. An interval of 0, or a negative one after coercion, flushes on every frame.
     * After a reset the last time is 0, so the first frame usually flushes.
     */
    private fun applyScheduledDragRefreshIfDue() {
        if (pendingDragRefresh == null) {
            return
        }
        if (editMode == EditMode.HOLE) {
            // Crop mode flushes on every drag frame without throttling.
            flushPendingDragRefreshIfAny(SystemClock.uptimeMillis())
            return
        }
        val interval = getDragRefreshIntervalMs().coerceAtLeast(0L)
        val now = SystemClock.uptimeMillis()
        if (interval <= 0L || now - lastAppliedDragRefreshMs >= interval) {
            flushPendingDragRefreshIfAny(flushTimeMs = now)
        }
    }

    /**
     * With an active preview, only the band around the handle is updated; otherwise the overlays
     * are redrawn. An insertion resyncs the whole ring because the indices after it shift. A plain
     * move refreshes only the moved handle and its neighbouring mids.
     */
    private fun flushPendingDragRefreshIfAny(flushTimeMs: Long = SystemClock.uptimeMillis()) {
        val pending = pendingDragRefresh ?: return
        if (dragPreview.isActive) {
            dragPreview.updateBand(dragBandPoints())
        } else {
            refreshPolygonOverlayOnly()
            refreshCropDraftOverlayOnly()
        }
        if (pending.insertionHappened) {
            refreshRingStructureOverlays(pending.activeHandle.ringIndex)
        } else {
            refreshHandleOverlay(pending.activeHandle)
            refreshAdjacentMidOverlays(pending.activeHandle)
        }
        pendingDragRefresh = null
        lastAppliedDragRefreshMs = flushTimeMs
    }

    private fun hasPendingDragRefresh(): Boolean = pendingDragRefresh != null

    private fun scheduleDragRefresh(activeHandle: HandleRef, insertionHappened: Boolean) {
        pendingDragRefresh = PendingDragRefresh(activeHandle, insertionHappened)
    }

    private fun resetDragRefreshThrottleState() {
        pendingDragRefresh = null
        lastAppliedDragRefreshMs = 0L
    }

    /**
     * For a mid handle, the band is the two ends of its segment; for a vertex, it is the previous
     * vertex, the vertex itself and the next one. logicalPointAt wraps the indices around the
     * ring.
     */
    private fun dragBandPoints(): List<LatLong> {
        val handle = activeDragHandleRef ?: return emptyList()
        val ring = ringPointsByIndex(handle.ringIndex) ?: return emptyList()
        return when (handle.type) {
            HandleType.MID -> listOfNotNull(
                logicalPointAt(ring, handle.index),
                logicalPointAt(ring, handle.index + 1)
            )
            HandleType.VERTEX -> listOfNotNull(
                logicalPointAt(ring, handle.index - 1),
                logicalPointAt(ring, handle.index),
                logicalPointAt(ring, handle.index + 1)
            )
        }
    }

    /**
     * Moves the vertex selection around the active ring with wraparound. Starting from no
     * selection, from a mid handle or from another ring, it lands on vertex 0. Example: with 5
     * vertices, index 0 and delta -1 gives ((-1 % 5) + 5) % 5 = 4.
     */
    private fun stepSelection(delta: Int): Boolean {
        val ringIndex = activeRingIndex() ?: return false
        val ring = ringPointsByIndex(ringIndex) ?: return false
        val logicalCount = logicalVertexCount(ring)
        if (logicalCount == 0) {
            return false
        }
        val nextIndex = when (val current = selectedHandle) {
            null -> 0
            else -> {
                if (current.type != HandleType.VERTEX || current.ringIndex != ringIndex) {
                    0
                } else {
                    ((current.index + delta) % logicalCount + logicalCount) % logicalCount
                }
            }
        }
        selectProgrammatically(HandleRef(ringIndex, HandleType.VERTEX, nextIndex))
        return true
    }

    override fun selectNextVertex(): Boolean = stepSelection(1)

    override fun selectPreviousVertex(): Boolean = stepSelection(-1)

    /**
     * Returns false when the coordinate equals the current one, because setRingLogicalPoint then
     * reports no change, so no history entry is made.
     */
    override fun setSelectedVertexCoordinate(coordinate: LatLong): Boolean {
        val selection = selectedHandle ?: return false
        if (selection.type != HandleType.VERTEX) {
            return false
        }
        val ring = ringPointsByIndex(selection.ringIndex) ?: return false
        if (!setRingLogicalPoint(ring, selection.index, coordinate)) {
            return false
        }
        if (editMode == EditMode.HOLE) {
            updateEditedFromCropDifference()
        }
        recordHistory()
        selectProgrammatically(selection)
        return true
    }

    /**
     * Inserts the mid's coordinate as a real vertex and moves the selection onto it. Example: for
     * an open 4-vertex ring and mid 3, the insert index is 0, so the new point goes at the front,
     * which in cyclic order is between the last vertex and the first.
     */
    override fun promoteSelectedMidToVertex(): Boolean {
        val selection = selectedHandle ?: return false
        if (selection.type != HandleType.MID) {
            return false
        }
        val ring = ringPointsByIndex(selection.ringIndex) ?: return false
        val midFeature = buildMidFeature(selection.ringIndex, selection.index)
        val insertIndex = midpointInsertIndex(ring, selection.index)
        ring.add(insertIndex, midFeature.coordinate)
        val count = logicalVertexCount(ring)
        val nextIndex = if (count == 0) {
            0
        } else {
            insertIndex.coerceIn(0, count - 1)
        }
        if (editMode == EditMode.HOLE) {
            updateEditedFromCropDifference()
        }
        recordHistory()
        selectProgrammatically(HandleRef(selection.ringIndex, HandleType.VERTEX, nextIndex))
        return true
    }

    /**
     * Refuses to remove a vertex when that would leave fewer than 3 logical vertices. The
     * selection stays at the same index, clamped to the new count: removing index 4 of 5 selects
     * index 3.
     */
    override fun removeSelectedVertex(): Boolean {
        val selection = selectedHandle ?: return false
        if (selection.type != HandleType.VERTEX) {
            return false
        }
        val ring = ringPointsByIndex(selection.ringIndex) ?: return false
        if (logicalVertexCount(ring) <= 3) {
            return false
        }
        if (!removeLogicalVertex(ring, selection.index)) {
            return false
        }
        if (editMode == EditMode.HOLE) {
            updateEditedFromCropDifference()
        }
        recordHistory()
        val newCount = logicalVertexCount(ring)
        val nextIndex = if (newCount == 0) 0 else selection.index.coerceIn(0, newCount - 1)
        selectProgrammatically(HandleRef(selection.ringIndex, HandleType.VERTEX, nextIndex))
        return true
    }

    /**
     * Restores the snapshot that geometryHistory.undo() returns. In HOLE mode with a draft, the
     * polygon is then recomputed from the current crop base and the restored draft before
     * repainting.
     */
    fun undo(): Boolean {
        val state = geometryHistory.undo() as? PolygonHistoryState ?: return false
        applyState(
            outerBoundary = state.outerBoundary,
            innerBoundaries = state.innerBoundaries,
            cropDraft = state.cropDraftRing
        )
        if (editMode == EditMode.HOLE && cropDraftRing != null) {
            updateEditedFromCropDifference()
        }
        paint()
        return true
    }

    fun redo(): Boolean {
        val state = geometryHistory.redo() as? PolygonHistoryState ?: return false
        applyState(
            outerBoundary = state.outerBoundary,
            innerBoundaries = state.innerBoundaries,
            cropDraft = state.cropDraftRing
        )
        if (editMode == EditMode.HOLE && cropDraftRing != null) {
            updateEditedFromCropDifference()
        }
        paint()
        return true
    }

    /**
     * Handles exist on at most one ring at a time, so the first visible ring is the active one.
     */
    private fun activeRingIndex(): Int? = resolveVisibleRings().firstOrNull()

    /**
     * Only one ring can be edited: the outer ring in BOUNDARY mode and the draft in HOLE mode.
     * HOLE mode without a draft yields null, so no handles are shown. Inner rings never get
     * handles of their own.
     */
    fun resolveCurrentEditableRingForOverlays(): Pair<Int, MutableList<LatLong>>? {
        edited ?: return null
        val ringIndex = when (editMode) {
            EditMode.BOUNDARY -> -1
            EditMode.HOLE -> if (cropDraftRing != null) {
                -2
            } else {
                return null
            }
        }
        val ring = ringPointsByIndex(ringIndex) ?: return null
        return ringIndex to ring
    }

    private fun resolveVisibleRings(): List<Int> {
        val (ringIndex, _) = resolveCurrentEditableRingForOverlays() ?: return emptyList()
        return listOf(ringIndex)
    }

    /**
     * Passes the handle to markerMoveManager through setSelectedHandleQuietly, then repaints
     * everything and reports the selection.
     */
    private fun selectProgrammatically(handle: HandleRef?) {
        selectedHandle = handle
        markerMoveManager.setSelectedHandleQuietly(handle)
        if (edited != null) {
            paint()
        }
        notifyPublicSelectionChanged()
    }

    private fun appendVertexAt(screenX: Float, screenY: Float): Boolean {
        val coordinate = adapter.fromScreenLocation(screenX, screenY) ?: return false
        return appendVertexAt(coordinate)
    }

    /**
     * Each call makes its own history entry. In a closed ring, the point goes before the closing
     * copy, so the ring stays closed.
     */
    private fun appendVertexAt(coordinate: LatLong): Boolean {
        val feature = edited ?: return false
        val refreshRingIndex = when (editMode) {
            EditMode.BOUNDARY -> {
                appendPointToRing(feature.outerBoundary, coordinate)
                -1
            }
            EditMode.HOLE -> {
                if (cropDraftRing == null) {
                    startNewCropSession()
                }
                val draft = cropDraftRing ?: return false
                appendPointToRing(draft, coordinate)
                updateEditedFromCropDifference()
                -2
            }
        }
        recordHistory()
        refreshPolygonOverlayOnly()
        refreshCropDraftOverlayOnly()
        refreshRingStructureOverlays(refreshRingIndex)
        return true
    }

    /**
     * The order matters. applyState first removes the hole, so startNewCropSession then takes the
     * polygon without the hole as its base; subtracting the hole ring, now the draft, from that
     * base cuts the same area out again.
     */
    private fun removeHoleAndStartEditing(holeIndex: Int, notifyModeChanged: Boolean = true) {
        val feature = edited ?: return
        val holeRing = feature.innerBoundaries.getOrNull(holeIndex)?.toMutableList() ?: return
        val nextOuter = feature.outerBoundary.toMutableList()
        val nextInner = feature.innerBoundaries.toMutableList().apply {
            removeAt(holeIndex)
        }
        applyState(nextOuter, nextInner, holeRing)
        setEditMode(EditMode.HOLE)
        startNewCropSession(holeRing)
        updateEditedFromCropDifference()
        recordHistory()
        refreshVisibleGeometryOverlays()
        if (notifyModeChanged) {
            notifyEditModeChanged()
        }
    }

    /**
     * Returns the first hole in list order that contains the point, or null when there is none.
     */
    private fun findHoleIndexContaining(coordinate: LatLong): Int? {
        val feature = edited ?: return null
        return feature.innerBoundaries.indexOfFirst { isPointInsideRing(coordinate, it) }.takeIf { it >= 0 }
    }

    /**
     * Applies a bounding-box check and then an even-odd ray cast that treats latitude and
     * longitude as plane coordinates. The ray runs toward larger latitudes at the point's
     * longitude, and each crossed edge flips the result. A closing duplicate forms a zero-length
     * edge that the longitude test skips.
     */
    private fun isPointInsideRing(coordinate: LatLong, ring: List<LatLong>?): Boolean {
        if (ring == null || ring.size < 3) {
            return false
        }
        var minLatitude = Double.POSITIVE_INFINITY
        var maxLatitude = Double.NEGATIVE_INFINITY
        var minLongitude = Double.POSITIVE_INFINITY
        var maxLongitude = Double.NEGATIVE_INFINITY
        for (point in ring) {
            minLatitude = min(minLatitude, point.latitude)
            maxLatitude = max(maxLatitude, point.latitude)
            minLongitude = min(minLongitude, point.longitude)
            maxLongitude = max(maxLongitude, point.longitude)
        }
        if (
            coordinate.latitude < minLatitude ||
            coordinate.latitude > maxLatitude ||
            coordinate.longitude < minLongitude ||
            coordinate.longitude > maxLongitude
        ) {
            return false
        }
        var inside = false
        var previous = ring.last()
        for (current in ring) {
            if ((current.longitude > coordinate.longitude) != (previous.longitude > coordinate.longitude)) {
                val deltaLongitude = previous.longitude - current.longitude
                if (deltaLongitude != 0.0) {
                    // Latitude at which the edge crosses the point's longitude, by linear
                    // interpolation along the edge.
                    val intersectLatitude = current.latitude + (coordinate.longitude - current.longitude) *
                        (previous.latitude - current.latitude) / deltaLongitude
                    if (coordinate.latitude < intersectLatitude) {
                        inside = !inside
                    }
                }
            }
            previous = current
        }
        return inside
    }

    /**
     * Turns the finger position into the handle's anchor position and then into a coordinate. On
     * the first move of a mid drag it inserts a vertex and returns a VERTEX ref, so the manager
     * follows the new vertex; later moves only set that vertex. changed=false means no refresh is
     * scheduled.
     */
    private fun applyDragMove(handle: HandleRef, screenX: Float, screenY: Float): MarkerMoveManager.DragMoveResult<HandleRef> {
        edited ?: return MarkerMoveManager.DragMoveResult(handle, false)
        val ring = ringPointsByIndex(handle.ringIndex) ?: return MarkerMoveManager.DragMoveResult(handle, false)
        val targetScreenPosition = resolveTargetAnchorScreen(handle, screenX, screenY)
        val coordinate = adapter.fromScreenLocation(targetScreenPosition.first, targetScreenPosition.second)
            ?: return MarkerMoveManager.DragMoveResult(handle, false)

        if (pendingMidInsertion && handle.type == HandleType.MID) {
            val insertIndex = midpointInsertIndex(ring, handle.index)
            ring.add(insertIndex, coordinate)
            pendingMidInsertion = false
            val newIndex = if (logicalVertexCount(ring) == 0) {
                0
            } else {
                insertIndex.coerceIn(0, logicalVertexCount(ring) - 1)
            }
            val updatedHandle = HandleRef(handle.ringIndex, HandleType.VERTEX, newIndex)
            updateHiddenMidHandlesForDrag(updatedHandle)
            if (editMode == EditMode.HOLE) {
                updateCropDifferenceForDragFrame()
            }
            return MarkerMoveManager.DragMoveResult(updatedHandle, true)
        }

        // A ref that no longer fits the ring is ignored rather than wrapped.
        if (handle.index in 0 until logicalVertexCount(ring)) {
            val changed = setRingLogicalPoint(ring, handle.index, coordinate)
            if (changed && editMode == EditMode.HOLE) {
                updateCropDifferenceForDragFrame()
            }
            return MarkerMoveManager.DragMoveResult(handle, changed)
        }
        return MarkerMoveManager.DragMoveResult(handle, false)
    }

    private fun startCropSessionFromHole(holeIndex: Int) {
        val feature = edited ?: return
        val holeRing = feature.innerBoundaries.getOrNull(holeIndex)?.toMutableList() ?: return
        startNewCropSession(holeRing)
    }

    /**
     * The base is a copy of the feature's current rings, and the draft is a copy of the given ring
     * or an empty list.
     */
    private fun startNewCropSession(initialRing: List<LatLong>? = null) {
        cropBaseOuterBoundary = cloneCurrentOuterBoundary()
        cropBaseInnerBoundaries = cloneCurrentInnerBoundaries()
        cropDraftRing = initialRing?.toMutableList() ?: mutableListOf()
    }

    private fun cloneCurrentOuterBoundary(): MutableList<LatLong> =
        edited?.outerBoundary?.toMutableList() ?: mutableListOf()

    private fun cloneCurrentInnerBoundaries(): MutableList<MutableList<LatLong>> =
        edited?.innerBoundaries?.map { it.toMutableList() }?.toMutableList() ?: mutableListOf()

    private fun cloneCurrentCropDraftRing(): MutableList<LatLong>? =
        cropDraftRing?.toMutableList()

    /**
     * Returns null when no feature is being edited or the index is outside innerBoundaries.
     */
    private fun normalizeHoleIndex(index: Int?): Int? {
        val feature = edited ?: return null
        return index?.takeIf { it in feature.innerBoundaries.indices }
    }

    private fun ensureActiveHoleIndexValid() {
        setActiveHoleIndex(normalizeHoleIndex(activeHoleIndex))
    }

    private fun applyPendingCropDifference() {
        if (!cropDifferencePending) {
            return
        }
        cropDifferencePending = false
        updateEditedFromCropDifference()
    }

    /**
     * While the draft has fewer than 3 vertices, the feature is reset to copies of the base, so
     * nothing is cut. A failed subtraction leaves the feature as it was.
     */
    private fun updateEditedFromCropDifference() {
        val feature = edited ?: return
        val draft = cropDraftRing ?: return
        if (logicalVertexCount(draft) < 3) {
            feature.outerBoundary = cropBaseOuterBoundary.toMutableList()
            feature.innerBoundaries = cropBaseInnerBoundaries.map { it.toMutableList() }.toMutableList()
            return
        }
        val result = subtractPolygon(
            outerBoundary = cropBaseOuterBoundary,
            innerBoundaries = cropBaseInnerBoundaries,
            subtractRing = draft
        ) ?: return
        feature.outerBoundary = result.outerBoundary
        feature.innerBoundaries = result.innerBoundaries
    }

    /**
     * While the preview is active the polygon overlay is hidden, so the subtraction is only
     * flagged here and done at drag end.
     */
    private fun updateCropDifferenceForDragFrame() {
        if (dragPreview.isActive) {
            cropDifferencePending = true
            return
        }
        updateEditedFromCropDifference()
    }

    /**
     * Drops a draft too small to enclose an area and puts back the uncropped base, recording that
     * as a history step.
     */
    private fun removeInvalidCropDraftHole() {
        val draft = cropDraftRing ?: return
        if (logicalVertexCount(draft) >= 3) {
            return
        }
        cropDraftRing = null
        val feature = edited ?: return
        feature.outerBoundary = cropBaseOuterBoundary.toMutableList()
        feature.innerBoundaries = cropBaseInnerBoundaries.map { it.toMutableList() }.toMutableList()
        recordHistory(cropDraft = null)
    }

    /**
     * Builds the base polygon in Mercator; holes that cannot form a ring are left out. The
     * difference can split into several pieces, and only the largest by Mercator area is kept. Any
     * failure, including a JTS exception, yields null.
     */
    private fun subtractPolygon(
        outerBoundary: List<LatLong>,
        innerBoundaries: List<List<LatLong>>,
        subtractRing: List<LatLong>?
    ): PolygonResult? {
        val basePolygon = buildJtsPolygon(outerBoundary, innerBoundaries) ?: return null
        if (subtractRing == null) {
            return null
        }
        val subtractPolygon = buildJtsPolygon(subtractRing, emptyList()) ?: return null
        val difference = runCatching { basePolygon.difference(subtractPolygon) }.getOrNull()
            ?: return null
        val polygons = extractPolygons(difference)
        val largest = polygons
            .maxByOrNull { it.area }
            ?.takeIf { !it.exteriorRing.isEmpty }
            ?: return null
        return polygonResultFromJts(largest)
    }

    private fun buildHandleFeature(ref: HandleRef): HandleFeature =
        when (ref.type) {
            HandleType.MID -> buildMidFeature(ref.ringIndex, ref.index)
            HandleType.VERTEX -> buildVertexFeature(ref.ringIndex, ref.index)
        }

    /**
     * The id combines the polygon id, ring, type letter and index, so it stays stable across
     * redraws for the same position in the ring.
     */
    private fun buildVertexFeature(ringIndex: Int, index: Int): HandleFeature {
        val coordinate = logicalPointAt(ringPointsByIndex(ringIndex), index) ?: LatLong(0.0, 0.0)
        return HandleFeature(
            id = "${polygonId()}-r-$ringIndex-v-$index",
            summary = "polygon vertex ring=$ringIndex index=$index",
            coordinate = coordinate,
            ringIndex = ringIndex,
            type = HandleType.VERTEX,
            index = index
        )
    }

    /**
     * Takes the plain average of the two end coordinates. The last mid wraps: with 4 vertices, mid
     * 3 lies between vertex 3 and vertex 0.
     */
    private fun buildMidFeature(ringIndex: Int, index: Int): HandleFeature {
        val ring = ringPointsByIndex(ringIndex)
        val start = logicalPointAt(ring, index) ?: LatLong(0.0, 0.0)
        val end = logicalPointAt(ring, index + 1) ?: start
        return HandleFeature(
            id = "${polygonId()}-r-$ringIndex-m-$index",
            summary = "polygon midpoint ring=$ringIndex index=$index",
            coordinate = LatLong((end.latitude + start.latitude) / 2.0, (end.longitude + start.longitude) / 2.0),
            ringIndex = ringIndex,
            type = HandleType.MID,
            index = index
        )
    }

    /**
     * With culling on, only handles already in the pool, the selected handle or the dragged handle
     * are synced, so a single refresh never adds a handle that culling left out.
     */
    private fun syncHandle(ref: HandleRef) {
        val pool = poolFor(ref.type)
        if (!handleCulling.enabled || pool.contains(ref) || ref == selectedHandle || ref == activeDragHandleRef) {
            pool.syncOne(ref, handleSignature(ref))
        }
    }

    /**
     * Captures the viewport, lets selectRingHandles choose the handles for each ring while forcing
     * the selected and dragged indices, leaves out hidden mids, and then syncs both pools. Each
     * signature carries the coordinate and style, so a change in either shows up in the signature.
     */
    private fun syncHandles(ringIndices: List<Int>) {
        val viewport = HandleViewport.capture(adapter, handleCulling)
        lastHandleViewport = viewport
        val vertexRefs = mutableListOf<HandleRef>()
        val midRefs = mutableListOf<HandleRef>()
        for (ringIndex in ringIndices) {
            val ring = ringPointsByIndex(ringIndex) ?: continue
            selectRingHandles(
                ring,
                logicalVertexCount(ring),
                logicalMidCount(ring),
                viewport,
                handleCulling,
                forcedHandleIndices(ringIndex, HandleType.VERTEX),
                forcedHandleIndices(ringIndex, HandleType.MID)
            ).let { selection ->
                selection.vertices.forEach { index -> vertexRefs.add(HandleRef(ringIndex, HandleType.VERTEX, index)) }
                selection.mids.forEach { index ->
                    val midRef = HandleRef(ringIndex, HandleType.MID, index)
                    if (!isMidHandleHiddenDuringDrag(midRef)) {
                        midRefs.add(midRef)
                    }
                }
            }
        }
        vertexPool.syncAll(vertexRefs) { ref -> handleSignature(ref) }
        midPool.syncAll(midRefs) { ref -> handleSignature(ref) }
    }

    /**
     * Indices of the selected and dragged handles of the given type on this ring, so culling keeps
     * them.
     */
    private fun forcedHandleIndices(ringIndex: Int, type: HandleType): List<Int> =
        listOfNotNull(selectedHandle, activeDragHandleRef)
            .filter { it.ringIndex == ringIndex && it.type == type }
            .map { it.index }

    private fun refreshVisibleGeometryOverlays() {
        edited ?: return
        if (!this::adapter.isInitialized) return
        refreshPolygonOverlayOnly()
        refreshCropDraftOverlayOnly()
        refreshHandleOverlaysOnly()
    }

    private fun refreshHandleOverlaysOnly() {
        edited ?: return
        if (!this::adapter.isInitialized) return
        syncHandles(resolveVisibleRings())
        onGeometryOverlaysRefreshed()
    }

    /**
     * Does nothing for a ring that has no handles shown.
     */
    private fun refreshRingStructureOverlays(ringIndex: Int) {
        edited ?: return
        if (!this::adapter.isInitialized) return
        val visibleRings = resolveVisibleRings()
        if (ringIndex !in visibleRings) {
            return
        }
        syncHandles(visibleRings)
        onGeometryOverlaysRefreshed()
    }

    /**
     * Draws the simplified display feature rather than the raw rings. An empty outer boundary
     * removes the overlay. Otherwise the overlay is updated, or created on first use. With an
     * active preview, the band is refreshed too.
     */
    private fun refreshPolygonOverlayOnly() {
        if (!this::adapter.isInitialized) return
        val feature = edited as? Feature ?: return
        val displayFeature = polygonSimplifier.displayFeature(feature, adapter)
        if ((displayFeature as? PolygonFeature)?.outerBoundary?.isEmpty() == true) {
            polygonOverlay?.remove()
            polygonOverlay = null
            return
        }
        val style = resolvePolygonStyle()
        polygonOverlay?.let {
            adapter.updateMapObject(it, displayFeature, style)
            adapter.draw(listOf(it))
        } ?: run {
            polygonOverlay = adapter.createMapObject(displayFeature, style).also { adapter.draw(listOf(it)) }
        }
        if (dragPreview.isActive) {
            dragPreview.updateBand(dragBandPoints())
        }
    }

    /**
     * With fewer than 2 vertices, outside HOLE mode or without a draft, the overlay is removed.
     * For a closed two-vertex draft [A, B, A], take(2) yields [A, B], so the closing copy is not
     * drawn.
     */
    private fun refreshCropDraftOverlayOnly() {
        if (!this::adapter.isInitialized) return
        val draftRing = cropDraftRing
        val vertexCount = logicalVertexCount(draftRing)
        if (editMode != EditMode.HOLE || draftRing == null || vertexCount < 2) {
            removeCropDraftOverlay()
            return
        }
        val type = if (vertexCount < 3) {
            CropDraftOverlayType.LINE
        } else {
            CropDraftOverlayType.POLYGON
        }

        val feature = when (type) {
            CropDraftOverlayType.LINE -> CropDraftLineFeature(
                id = "${polygonId()}-crop-draft-line",
                summary = "polygon crop draft line",
                lineString = draftRing.take(vertexCount).toMutableList()
            )
            CropDraftOverlayType.POLYGON -> CropDraftPolygonFeature(
                id = "${polygonId()}-crop-draft",
                summary = "polygon crop draft",
                outerBoundary = draftRing.toMutableList(),
                innerBoundaries = mutableListOf()
            )
        }
        // A line overlay cannot be updated into a polygon, or the other way round, so a change of
        // kind recreates it.
        if (cropDraftOverlayType != type) {
            removeCropDraftOverlay()
        }
        val style = cropDraftPolygonStyle.withPolygonVisibility(!dragPreview.isActive)
        cropDraftOverlay?.let {
            adapter.updateMapObject(it, feature, style)
            adapter.draw(listOf(it))
        } ?: run {
            val overlay = adapter.createMapObject(feature, style)
            cropDraftOverlayType = type
            adapter.draw(listOf(overlay))
            cropDraftOverlay = overlay
        }
    }

    /**
     * Starts only when fill suppression is on, a polygon overlay exists, the ring has at least 3
     * vertices, the handle is on the draft ring in HOLE mode, and the total count reaches the
     * threshold. Example with the default of 300: an outer ring of 250 plus holes totalling 60
     * gives 310, so the preview starts.
     */
    private fun startDragPreview(handle: HandleRef) {
        val feature = edited ?: return
        if (!suppressFillWhileDragging || polygonOverlay == null) {
            return
        }
        val ring = ringPointsByIndex(handle.ringIndex) ?: return
        val vertexCount = logicalVertexCount(ring)
        if (vertexCount < 3) {
            return
        }
        val staticRings = mutableListOf<List<LatLong>>()
        when (editMode) {
            EditMode.BOUNDARY -> {
                staticRings.addAll(feature.innerBoundaries)
            }
            EditMode.HOLE -> {
                if (handle.ringIndex != -2) {
                    return
                }
                staticRings.add(cropBaseOuterBoundary)
                staticRings.addAll(cropBaseInnerBoundaries)
            }
        }
        val rawTotal = staticRings.sumOf { logicalVertexCount(it) } + vertexCount
        if (rawTotal < dragPreviewMinVertices) {
            return
        }
        dragPreview.start(
            adapter,
            polygonId(),
            ring,
            vertexCount,
            handle.index + 1,
            if (handle.type == HandleType.VERTEX) vertexCount - 1 else vertexCount,
            staticRings,
            polygonStyle,
            polygonSimplifier.outlineSimplifier(rawTotal, adapter)
        )
    }

    private fun poolFor(type: HandleType): HandleOverlayPool<O, HandleRef> =
        when (type) {
            HandleType.VERTEX -> vertexPool
            HandleType.MID -> midPool
        }

    /**
     * Removes the handle when its index no longer exists in the ring, or when it is a mid hidden
     * during the drag; otherwise it is synced.
     */
    private fun refreshHandleOverlay(ref: HandleRef) {
        edited ?: return
        if (!this::adapter.isInitialized) return
        if (ref.ringIndex !in resolveVisibleRings()) {
            return
        }
        val ring = ringPointsByIndex(ref.ringIndex) ?: return
        when (ref.type) {
            HandleType.VERTEX -> {
                val vertexCount = logicalVertexCount(ring)
                if (vertexCount <= 0 || ref.index !in 0 until vertexCount) {
                    removeHandleOverlay(ref)
                    return
                }
            }
            HandleType.MID -> {
                val midCount = logicalMidCount(ring)
                if (midCount <= 0 || ref.index !in 0 until midCount || isMidHandleHiddenDuringDrag(ref)) {
                    removeHandleOverlay(ref)
                    return
                }
            }
        }
        syncHandle(ref)
    }

    private fun removeHandleOverlay(ref: HandleRef) {
        poolFor(ref.type).remove(ref)
    }

    /**
     * With culling on, the candidates are the pooled handles, which are what is drawn. Without
     * culling, they are computed lazily from the full selection, capturing the viewport once per
     * ring.
     */
    private fun collectCandidateHandles(): Iterable<HandleRef> {
        if (handleCulling.enabled) {
            return vertexPool.refs + midPool.refs
        }
        val ringIndices = resolveVisibleRings()
        return sequence {
            for (ringIndex in ringIndices) {
                val ring = ringPointsByIndex(ringIndex) ?: continue
                val selection = selectRingHandles(
                    ring,
                    logicalVertexCount(ring),
                    logicalMidCount(ring),
                    HandleViewport.capture(adapter, handleCulling),
                    handleCulling,
                    forcedHandleIndices(ringIndex, HandleType.VERTEX),
                    forcedHandleIndices(ringIndex, HandleType.MID)
                )
                for (index in selection.vertices) {
                    yield(HandleRef(ringIndex, HandleType.VERTEX, index))
                }
                for (index in selection.mids) {
                    val midRef = HandleRef(ringIndex, HandleType.MID, index)
                    if (!isMidHandleHiddenDuringDrag(midRef)) {
                        yield(midRef)
                    }
                }
            }
        }.asIterable()
    }

    /**
     * Vertex i touches mids i-1 and i after wrapping: with 4 mids, vertex 0 touches mids 3 and 0.
     * Every path ends with a hook call, so subclasses are notified even when nothing was
     * refreshed.
     */
    private fun refreshAdjacentMidOverlays(handle: HandleRef) {
        if (handle.type != HandleType.VERTEX) {
            onGeometryOverlaysRefreshed()
            return
        }
        val ring = ringPointsByIndex(handle.ringIndex) ?: run {
            onGeometryOverlaysRefreshed()
            return
        }
        val count = logicalMidCount(ring)
        if (count <= 0) {
            onGeometryOverlaysRefreshed()
            return
        }
        val previous = normalizeModulo(handle.index - 1, count)
        val next = handle.index % count
        refreshHandleOverlay(HandleRef(handle.ringIndex, HandleType.MID, previous))
        if (next != previous) {
            refreshHandleOverlay(HandleRef(handle.ringIndex, HandleType.MID, next))
        }
        onDragFrameRefreshed()
    }

    private fun updateHiddenMidHandlesForDrag(handle: HandleRef) {
        hiddenMidHandlesDuringDrag.clear()
        hiddenMidHandlesDuringDrag += resolveAdjacentMidHandles(handle)
    }

    /**
     * A dragged mid hides itself; a dragged vertex hides the mids on both of its sides.
     */
    private fun resolveAdjacentMidHandles(handle: HandleRef): Set<HandleRef> {
        val ring = ringPointsByIndex(handle.ringIndex) ?: return emptySet()
        val count = logicalMidCount(ring)
        if (count <= 0) {
            return emptySet()
        }
        return when (handle.type) {
            HandleType.MID -> setOf(
                HandleRef(handle.ringIndex, HandleType.MID, normalizeModulo(handle.index, count))
            )
            HandleType.VERTEX -> setOf(
                HandleRef(handle.ringIndex, HandleType.MID, normalizeModulo(handle.index - 1, count)),
                HandleRef(handle.ringIndex, HandleType.MID, normalizeModulo(handle.index, count))
            )
        }
    }

    /**
     * When the selection did not change, the handle is still refreshed, since its position may
     * have moved.
     */
    private fun refreshSelectionOverlays(previous: HandleRef?, current: HandleRef?) {
        if (previous == current) {
            current?.let(::refreshHandleOverlay)
            return
        }
        previous?.let(::refreshHandleOverlay)
        current?.let(::refreshHandleOverlay)
    }

    private fun buildJtsPolygon(outerBoundary: List<LatLong>, innerBoundaries: List<List<LatLong>>): Polygon? {
        val shell = toLinearRing(outerBoundary) ?: return null
        val holes = innerBoundaries.mapNotNull(::toLinearRing).toTypedArray()
        return runCatching { Polygon(shell, holes, geometryFactory) }.getOrNull()
    }

    /**
     * JTS rings repeat their first coordinate at the end, and that copy is dropped. A shell with
     * fewer than 4 coordinates yields null, and holes that short are left out.
     */
    private fun polygonResultFromJts(polygon: Polygon): PolygonResult? {
        val shell = polygon.exteriorRing.coordinates
            .map { MercatorJtsConverter.fromMercator(it) }
        if (shell.size < 4) {
            return null
        }
        val outerBoundary = shell.dropLast(1).toMutableList()
        val innerBoundaries = List(polygon.numInteriorRing) { polygon.getInteriorRingN(it) }.mapNotNull { hole ->
            val coordinates = hole.coordinates
                .map { MercatorJtsConverter.fromMercator(it) }
            coordinates
                .takeIf { it.size >= 4 }
                ?.dropLast(1)
                ?.toMutableList()
        }.toMutableList()
        return PolygonResult(outerBoundary, innerBoundaries)
    }

    /**
     * Closes the ring if needed and requires 4 coordinates, a triangle plus its closing point. Two
     * points become three after closing and yield null.
     */
    private fun toLinearRing(points: List<LatLong>): LinearRing? {
        val ring = points.toMutableList()
        if (ring.isEmpty()) {
            return null
        }
        if (!isExplicitlyClosed(ring)) {
            ring += ring.first()
        }
        if (ring.size < 4) {
            return null
        }
        val coordinates = ring.map { MercatorJtsConverter.toMercator(it) }.toTypedArray()
        return runCatching { geometryFactory.createLinearRing(coordinates) }.getOrNull()
    }

    /**
     * Flattens the difference into its polygon parts, descending into nested collections.
     */
    private fun extractPolygons(geometry: Geometry?): List<Polygon> {
        if (geometry == null || geometry.isEmpty) {
            return emptyList()
        }
        val polygons = ArrayList<Polygon>()
        for (index in 0 until geometry.numGeometries) {
            when (val part = geometry.getGeometryN(index)) {
                is Polygon -> polygons.add(part)
                else -> polygons.addAll(extractPolygons(part))
            }
        }
        return polygons
    }

    /**
     * Example: appending D to the closed ring [A, B, C, A] gives [A, B, C, D, A] and returns 3; an
     * open ring gets D at the end.
     */
    private fun appendPointToRing(ring: MutableList<LatLong>, coordinate: LatLong): Int {
        if (isExplicitlyClosed(ring)) {
            val insertIndex = ring.lastIndex.coerceAtLeast(0)
            ring.add(insertIndex, coordinate)
            return insertIndex
        }
        ring.add(coordinate)
        return ring.lastIndex
    }

    /**
     * Copies every list so the snapshot is never mutated by later edits. The default keeps the
     * current draft, and the hole index is checked again against the new hole count.
     */
    private fun applyState(
        outerBoundary: List<LatLong>,
        innerBoundaries: List<List<LatLong>>,
        cropDraft: List<LatLong>? = cropDraftRing
    ) {
        edited?.outerBoundary = outerBoundary.toMutableList()
        edited?.innerBoundaries = innerBoundaries.map { it.toMutableList() }.toMutableList()
        cropDraftRing = cropDraft?.toMutableList()
        ensureActiveHoleIndexValid()
    }

    /**
     * System.nanoTime in the id makes snapshots taken in quick succession distinct.
     */
    private fun createHistoryState(
        outerBoundary: List<LatLong>,
        innerBoundaries: List<List<LatLong>>,
        cropDraft: List<LatLong>? = cropDraftRing
    ): PolygonHistoryState =
        PolygonHistoryState(
            id = "${polygonId()}-history-${System.nanoTime()}",
            summary = "Polygon edit snapshot",
            outerBoundary = outerBoundary.toMutableList(),
            innerBoundaries = innerBoundaries.map { it.toMutableList() }.toMutableList(),
            cropDraftRing = cropDraft?.toMutableList()
        )

    /**
     * By default it stores a copy of the current draft; finalize and invalid-draft removal pass
     * null instead.
     */
    private fun recordHistory(cropDraft: List<LatLong>? = cloneCurrentCropDraftRing()) {
        if (historyLimit <= 0) {
            return
        }
        geometryHistory.addToHistory(
            createHistoryState(
                outerBoundary = cloneCurrentOuterBoundary(),
                innerBoundaries = cloneCurrentInnerBoundaries(),
                cropDraft = cropDraft
            )
        )
    }

    private fun newHistory(): FeatureHistory =
        FeatureHistory().also { history ->
            history.maxUndoSteps = historyLimit
        }

    /**
     * A mid selection reports its midpoint and isMid=true. The index is the handle's logical
     * index.
     */
    private fun currentSelectedVertex(): SelectedVertex? {
        val handle = selectedHandle ?: return null
        val coordinate = when (handle.type) {
            HandleType.MID -> buildMidFeature(handle.ringIndex, handle.index).coordinate
            HandleType.VERTEX -> logicalPointAt(ringPointsByIndex(handle.ringIndex), handle.index) ?: return null
        }
        return SelectedVertex(handle.index, handle.type == HandleType.MID, coordinate)
    }

    private fun notifyPublicSelectionChanged() {
        onSelectionChanged.invoke(currentSelectedVertex())
    }

    private fun notifyEditModeChanged() {
        onEditModeChanged.invoke(editMode, activeHoleIndex)
    }

    private fun removeCropDraftOverlay() {
        cropDraftOverlay?.remove()
        cropDraftOverlay = null
        cropDraftOverlayType = null
    }

    private fun clearOverlaysOnly() {
        dragPreview.stop()
        polygonOverlay?.remove()
        polygonOverlay = null
        removeCropDraftOverlay()
        vertexPool.clear()
        midPool.clear()
        onOverlaysCleared()
    }

    private fun resolveHandleStyle(ref: HandleRef): Array<OverlayStyle> =
        when {
            selectedHandle == ref -> selectedMarkerStyle
            ref.type == HandleType.VERTEX -> vertexMarkerStyle
            else -> midMarkerStyle
        }

    private fun resolveHitGeometry(ref: HandleRef): HandleHitGeometry =
        resolveHitGeometry(iconRoleOf(ref))

    /**
     * The anchor comes from the role's style, defaulting to 0.5. The size comes from drawableSize,
     * with twice the selection radius as a fallback.
     */
    private fun resolveHitGeometry(role: HandleIconRole): HandleHitGeometry {
        val style = when (role) {
            HandleIconRole.SELECTED -> selectedMarkerStyle
            HandleIconRole.VERTEX -> vertexMarkerStyle
            HandleIconRole.MID -> midMarkerStyle
        }
        val anchor = style.filterIsInstance<OverlayStyle.Anchor>().firstOrNull()
        val size = drawableSize(role, iconResIdForRole(role))
        val minimum = selectionRadiusPx * 2f
        return HandleHitGeometry(
            anchor?.x ?: 0.5f,
            anchor?.y ?: 0.5f,
            size?.first ?: minimum,
            size?.second ?: minimum,
            selectionRadiusPx
        )
    }

    /**
     * A resource id of 0 gives a square of twice the selection radius. A size from
     * handleIconSizeProvider takes precedence over the built-in sizes. At density 2, the built-in
     * sizes are 40 by 40 for a vertex, about 26.7 square for a mid, and 76 by about 173.3 for the
     * selected handle.
     */
    private fun drawableSize(role: HandleIconRole, iconResId: Int): Pair<Float, Float>? {
        val minimum = selectionRadiusPx * 2f
        if (iconResId == 0) {
            return minimum to minimum
        }
        handleIconSizeProvider?.invoke(iconResId)?.let { return it }
        val density = adapter.mapViewDimensions.density
        return when (role) {
            HandleIconRole.SELECTED -> 38f * density to density * 86.66667f
            HandleIconRole.VERTEX -> (density * 20f).let { it to it }
            HandleIconRole.MID -> (density * 13.33333f).let { it to it }
        }
    }

    private fun iconResIdForRole(role: HandleIconRole): Int =
        when (role) {
            HandleIconRole.SELECTED -> selectedMarkerIconResId
            HandleIconRole.VERTEX -> vertexMarkerIconResId
            HandleIconRole.MID -> midMarkerIconResId
        }

    private fun iconRoleOf(ref: HandleRef): HandleIconRole =
        when {
            selectedHandle == ref -> HandleIconRole.SELECTED
            ref.type == HandleType.VERTEX -> HandleIconRole.VERTEX
            else -> HandleIconRole.MID
        }

    /**
     * Example: a handle centre at (100, 200) and a touch at (110, 195) give an offset of (10, -5).
     */
    private fun resolveGrabOffset(ref: HandleRef, touchX: Float, touchY: Float): Pair<Float, Float> {
        val point = handlePoint(ref) ?: return 0f to 0f
        val visual = resolveHandleVisualCenter(ref, point) ?: return 0f to 0f
        return touchX - visual.first to touchY - visual.second
    }

    /**
     * Reverses resolveGrabOffset: subtracting the grab offset gives the intended visual centre,
     * and subtracting the centre offset gives the anchor's screen position.
     */
    private fun resolveTargetAnchorScreen(ref: HandleRef, touchX: Float, touchY: Float): Pair<Float, Float> {
        val hitGeometry = resolveHitGeometry(ref)
        val targetX = touchX - dragOffsetX
        val targetY = touchY - dragOffsetY
        return targetX - hitGeometry.centerOffsetX to targetY - hitGeometry.centerOffsetY
    }

    private fun resolveHandleVisualCenter(ref: HandleRef, point: LatLong): Pair<Float, Float>? {
        val screen = adapter.toScreenLocation(point) ?: return null
        val hitGeometry = resolveHitGeometry(ref)
        return hitGeometry.centerOffsetX + screen.first to hitGeometry.centerOffsetY + screen.second
    }

    /**
     * Callers mutate the returned list in place to edit the ring. The value -2 maps to the draft,
     * which may be null.
     */
    internal fun ringPointsByIndex(ringIndex: Int): MutableList<LatLong>? {
        val feature = edited ?: return null
        return when {
            ringIndex == -2 -> cropDraftRing
            ringIndex < 0 -> feature.outerBoundary
            else -> feature.innerBoundaries.getOrNull(ringIndex)
        }
    }

    private fun polygonId(): String = (edited as? Feature)?.id ?: "polygon-edit"

    /**
     * Uses exact equality, so a last point that only nearly matches the first is treated as a
     * separate vertex.
     */
    private fun isExplicitlyClosed(ring: List<LatLong>): Boolean {
        if (ring.size < 2) {
            return false
        }
        val first = ring.first()
        val last = ring.last()
        return first.latitude == last.latitude && first.longitude == last.longitude
    }

    /**
     * Example: both [A, B, C, A] and [A, B, C] count 3 logical vertices, and a single point counts
     * 1.
     */
    internal fun logicalVertexCount(ring: List<LatLong>?): Int =
        when {
            ring == null -> 0
            ring.isEmpty() -> 0
            isExplicitlyClosed(ring) -> (ring.size - 1).coerceAtLeast(0)
            else -> ring.size
        }

    /**
     * One mid per edge, including the closing edge: 3 vertices give 3 mids, and 2 vertices give 2,
     * for A to B and B back to A.
     */
    internal fun logicalMidCount(ring: List<LatLong>?): Int {
        val count = logicalVertexCount(ring)
        return if (count < 2) 0 else count
    }

    /**
     * Wraps any index: with 4 vertices, -1 maps to 3 and 4 maps to 0.
     */
    private fun logicalPointAt(ring: List<LatLong>?, logicalIndex: Int): LatLong? {
        if (ring == null) {
            return null
        }
        val count = logicalVertexCount(ring)
        if (count == 0) {
            return null
        }
        return ring.getOrNull((logicalIndex % count + count) % count)
    }

    private fun normalizeModulo(index: Int, count: Int): Int = if (count <= 0) 0 else (index % count + count) % count

    /**
     * Returns the position just after the segment's start. Example: for a closed ring [A, B, C, D,
     * A] and mid 3, next is 0, so the point goes at index 4, before the closing copy. For an open
     * ring it goes at index 0.
     */
    private fun midpointInsertIndex(ring: List<LatLong>, midLogicalIndex: Int): Int {
        val count = logicalVertexCount(ring)
        if (count <= 0) {
            return 0
        }
        val next = ((midLogicalIndex % count + count) % count + 1) % count
        if (isExplicitlyClosed(ring) && next == 0) {
            return ring.lastIndex.coerceAtLeast(0)
        }
        return next.coerceIn(0, ring.size)
    }

    /**
     * Returns false when nothing changes. Moving vertex 0 of a closed ring also moves the closing
     * copy, so the ring stays closed.
     */
    private fun setRingLogicalPoint(ring: MutableList<LatLong>, logicalIndex: Int, coordinate: LatLong): Boolean {
        val count = logicalVertexCount(ring)
        if (count <= 0) {
            return false
        }
        val wrappedIndex = (logicalIndex % count + count) % count
        val existing = ring.getOrNull(wrappedIndex) ?: return false
        if (existing.latitude == coordinate.latitude && existing.longitude == coordinate.longitude) {
            return false
        }
        val closed = isExplicitlyClosed(ring)
        ring[wrappedIndex] = coordinate
        if (closed && wrappedIndex == 0 && ring.isNotEmpty()) {
            ring[ring.lastIndex] = coordinate
        }
        return true
    }

    /**
     * Example: removing vertex 0 of [A, B, C, D, A] drops both A entries and closes the ring again
     * on the new first point, giving [B, C, D, B].
     */
    private fun removeLogicalVertex(ring: MutableList<LatLong>, logicalIndex: Int): Boolean {
        val count = logicalVertexCount(ring)
        if (count <= 0) {
            return false
        }
        val wrappedIndex = (logicalIndex % count + count) % count
        if (isExplicitlyClosed(ring) && wrappedIndex == 0) {
            ring.removeAt(ring.lastIndex)
            ring.removeAt(0)
            if (ring.isNotEmpty()) {
                ring.add(ring.first())
            }
        } else {
            ring.removeAt(wrappedIndex)
        }
        return true
    }

    /**
     * Combines the position and the current style, so a move or a change of selection icon each
     * alters the signature.
     */
    private fun handleSignature(ref: HandleRef): HandleSignature {
        val coordinate = handlePoint(ref) ?: LatLong(0.0, 0.0)
        return HandleSignature(
            coordinate.latitude,
            coordinate.longitude,
            resolveHandleStyle(ref)
        )
    }

    /**
     * For a mid handle, passes the two segment ends to midpointOf.
     */
    private fun handlePoint(ref: HandleRef): LatLong? {
        val ring = ringPointsByIndex(ref.ringIndex)
        return when (ref.type) {
            HandleType.VERTEX -> logicalPointAt(ring, ref.index)
            HandleType.MID -> midpointOf(
                logicalPointAt(ring, ref.index),
                logicalPointAt(ring, ref.index + 1)
            )
        }
    }

    private fun findHandleAt(screenX: Float, screenY: Float): HandleRef? = findHandleAtNearest(screenX, screenY, null)

    /**
     * Builds the hit geometry once per role for this lookup and passes the largest reach as the
     * search bound. The selectedHandle parameter shadows the field of the same name.
     */
    private fun findHandleAtNearest(screenX: Float, screenY: Float, selectedHandle: HandleRef?): HandleRef? {
        val hitByRole = HandleIconRole.values().associateWith { resolveHitGeometry(it) }
        val maxReachPx = hitByRole.values.maxOf { it.reachPx }
        return findNearestHandle(
            adapter,
            screenX,
            screenY,
            selectedHandle,
            collectCandidateHandles(),
            maxReachPx,
            { ref -> handlePoint(ref) },
            { ref -> hitByRole.getValue(iconRoleOf(ref)) }
        )
    }

}
