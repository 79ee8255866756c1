package lt.aldeto.libraries.map.google.gesture

import android.graphics.Point
import android.graphics.PointF
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.MapScroller
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.gesture.DragPhase
import lt.aldeto.libraries.basemap.gesture.ToolArmMode
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent

/**
 * Owner of the **map-canvas tool-drag gesture**: pointer down / move / up / cancel,
 * the deferred long-press arm, edge auto-scroll and detach.
 */
internal class ToolArmStateMachine<O : Overlay>(
    private val host: ToolArmHost<O>,
    private val scheduler: ArmScheduler,
) {
    /** True once the drag cycle is **armed**. */
    var armed = false
        /**
         * Only this class changes the armed state.
         */
        private set

    /** True while a deferred long-press arm is scheduled and unfired. */
    val hasPendingArm: Boolean get() = pendingAnchor != null

    /**
     * Set true when a deferred long-press arm fires. Cleared on every fresh
     * [onPointerDown] and on [onDetach].
     */
    var suppressMapLongClick = false
        private set

    /**
     * Last armed position, used when projection fails on move, up or cancel, and as the CANCEL
     * point on detach.
     */
    private var lastToolWorld: LatLong? = null
    private var lastToolScreen: PointF? = null
    /**
     * Total pixels auto-scrolled in the current drag; reset on each down and when a deferred arm
     * fires.
     */
    private var autoScrollX = 0f
    private var autoScrollY = 0f

    /** The down anchor of a pending long-press arm. */
    private var pendingAnchor: PointF? = null

    /** The handle of the deferred arm task; `null` when idle. */
    private var pendingSchedule: ArmSchedule? = null

    /**
     * Edge auto-scroll for the armed drag. Lives here so it is torn down
     * alongside the rest of the gesture state.
     */
    val mapScroller: MapScroller

    init {
        // The scroller reads the live adapter, pans the camera through [scrollCamera]
        // and reports each auto-scroll step to [onAutoScrollTick].
        val scroller = MapScroller { host.adapter }
        scroller.cameraScroller = { point: Point -> scrollCamera(point) }
        scroller.scrollChangeListener = { point: Point -> onAutoScrollTick(point) }
        this.mapScroller = scroller
    }


    private fun arm(screen: PointF, world: LatLong) {
        armed = true
        lastToolWorld = world
        lastToolScreen = screen
        // Map gestures stay off while armed so the camera does not pan under the drag; endToolDrag
        // and onDetach turn them back on.
        host.adapter?.setGesturesEnabled(false)
    }

    /**
     * Drops a deferred arm **and** its scheduled callback so it can never fire later.
     * Harmless when nothing is pending.
     */
    private fun clearPendingArm() {
        // Cancel before dropping the handle, otherwise the callback could still run with no way to
        // stop it.
        pendingSchedule?.cancel()
        pendingSchedule = null
        pendingAnchor = null
    }

    /**
     * Shared teardown once the drag cycle ends (up / cancel): restore gestures, clear
     * all tool-drag arm state.
     */
    private fun endToolDrag() {
        armed = false
        lastToolWorld = null
        lastToolScreen = null
        host.adapter?.setGesturesEnabled(true)
    }

    /**
     * The deferred long-press arm, run by [scheduler] after
     * [ToolArmHost.toolDragLongPressMs] unless cleared first.
     */
    private fun fireArm() {
        // A no-op when the arm was already cleared by slop, up, cancel or a new down.
        val anchor = pendingAnchor ?: return
        // One-shot: null out the schedule handle and anchor before the re-dispatch
        // so nothing re-arms.
        clearPendingArm()
        // With no adapter or projection the arm is dropped, and the press stays with the touch
        // manager.
        val adapter = host.adapter ?: return
        val world = adapter.fromScreenLocation(anchor.x, anchor.y) ?: return
        // Cancel the touch manager's press from the earlier down.
        host.touchManager?.rawTouchCancel(anchor.x, anchor.y)
        arm(anchor, world)
        suppressMapLongClick = true
        // Zeroed so the DOWN carries a (0, 0) scroll offset.
        autoScrollX = 0f; autoScrollY = 0f
        host.emitToolDrag(toolEvent(DragPhase.DOWN, anchor, world))
    }

    /** Pans the camera by [motion] for the auto-scroller and accumulates the total scroll. */
    private fun scrollCamera(motion: Point) {
        val adapter = host.adapter ?: return
        adapter.scrollBy(motion.x.toFloat(), motion.y.toFloat())
        // Sums every step, e.g. (10, 0) then (5, -3) gives an offset of (15, -3).
        autoScrollX += motion.x
        autoScrollY += motion.y
    }

    /** An auto-scroll step while armed emits a `MOVE` at the scroller's point. */
    private fun onAutoScrollTick(point: Point) {
        // Scroller ticks after the drag ends are ignored.
        if (!armed) return
        val screen = PointF(point.x.toFloat(), point.y.toFloat())
        val world = host.adapter?.fromScreenLocation(screen.x, screen.y) ?: return
        lastToolWorld = world
        lastToolScreen = screen
        host.emitToolDrag(toolEvent(DragPhase.MOVE, screen, world))
    }

    /** Anchors a long-press arm at [anchor] and schedules [fireArm]. */
    private fun startPendingArm(anchor: PointF) {
        pendingAnchor = anchor
        pendingSchedule = scheduler.schedule(host.toolDragLongPressMs) { fireArm() }
    }

    /** Builds a [ToolDragEvent] carrying the gesture-level accumulated auto-scroll. */
    private fun toolEvent(phase: DragPhase, screen: PointF, world: LatLong) =
        ToolDragEvent(phase, screen, world, PointF(autoScrollX, autoScrollY))

    /**
     * A new press. Arms outright for [ToolArmMode.IMMEDIATE], defers the arm for
     * [ToolArmMode.LONG_PRESS] when the touch manager does not take the press, and for
     * [ToolArmMode.NONE] arms only when the host takes the `DOWN` event; otherwise
     * the press passes through to the touch manager.
     *
     * @return `true` when the press is consumed.
     */
    fun onPointerDown(x: Float, y: Float): Boolean {
        // Clear any stale timer first so an earlier press can never arm this one.
        clearPendingArm()
        mapScroller.endScroll()
        suppressMapLongClick = false
        armed = false
        autoScrollX = 0f; autoScrollY = 0f
        val screen = PointF(x, y)
        val world = host.adapter?.fromScreenLocation(x, y)
        if (world != null) {
            when (host.requestArmMode(screen, world)) {
                ToolArmMode.IMMEDIATE -> {
                    // Arm now and route this same down into the drag cycle.
                    host.emitToolDrag(toolEvent(DragPhase.DOWN, screen, world))
                    arm(screen, world)
                    return true
                }
                ToolArmMode.LONG_PRESS -> {
                    // The touch manager gets the press first; the arm is deferred
                    // only when it does not take it.
                    val lockedHandled = host.touchManager?.rawTouchDown(x, y) ?: false
                    if (!lockedHandled) startPendingArm(screen)
                    // A deferred arm returns false, so the press is not consumed yet.
                    return lockedHandled
                }
                ToolArmMode.NONE -> {
                    // Arm only when the host takes the DOWN; otherwise pass through.
                    if (host.emitToolDrag(toolEvent(DragPhase.DOWN, screen, world))) {
                        arm(screen, world)
                        return true
                    }
                    return host.touchManager?.rawTouchDown(x, y) ?: false
                }
            }
        }
        // No adapter or no projection: plain pass-through.
        val handled = host.touchManager?.rawTouchDown(x, y) ?: false
        return handled
    }

    /** A move: while armed emits a `MOVE` and feeds the auto-scroller; otherwise passes through. */
    fun onPointerMove(x: Float, y: Float) {
        if (!armed) {
            host.touchManager?.rawTouchMove(x, y)
            return
        }
        val adapter = host.adapter
        // When neither a projection nor a last position exists, the move is dropped and the
        // scroller is not fed.
        val world = adapter?.fromScreenLocation(x, y) ?: lastToolWorld ?: return
        val screen = PointF(x, y)
        lastToolWorld = world
        lastToolScreen = screen
        host.emitToolDrag(toolEvent(DragPhase.MOVE, screen, world))
        // toInt truncates toward zero, e.g. 12.9 becomes 12.
        mapScroller.onMarkerMoved(Point(x.toInt(), y.toInt()))

    }

    /**
     * A pointer sample while the long-press arm is pending: cancels it once the
     * movement exceeds the long-press slop. A hold within the slop lets the timer fire.
     */
    fun onPointerSample(x: Float, y: Float) {
        val anchor = pendingAnchor ?: return
        val adapter = host.adapter ?: return
        // Without view dimensions the slop cannot be computed, so the pending arm is kept.
        val mapView = adapter.mapViewDimensions ?: return
        val density = mapView.density
        // Example: 8 dp at density 2.5 is 20 px. Squared distances avoid a square root, so a move
        // of (12, 16) gives 400, which is not above 400, and the arm stays.
        val slopPx = host.toolDragLongPressSlopDp * density
        val dx = x - anchor.x
        val dy = y - anchor.y
        if (dx * dx + dy * dy > slopPx * slopPx) clearPendingArm()
    }

    /** Pointer up: while armed emits `UP` and ends the drag; otherwise passes through. */
    fun onPointerUp(x: Float, y: Float) {
        // A release before the delay cancels the deferred arm.
        clearPendingArm()
        mapScroller.endScroll()
        if (!armed) {
            host.touchManager?.rawTouchUp(x, y)
            return
        }
        val adapter = host.adapter
        val world = adapter?.fromScreenLocation(x, y) ?: lastToolWorld
        // UP is skipped when no position is known, but the drag still ends.
        if (world != null) {
            host.emitToolDrag(toolEvent(DragPhase.UP, PointF(x, y), world))
        }
        endToolDrag()
    }

    /**
     * Press cancelled: while armed emits `CANCEL` and ends the drag; otherwise
     * cancels the touch manager's press.
     */
    fun onPointerCancel(x: Float, y: Float) {
        clearPendingArm()
        mapScroller.endScroll()
        if (!armed) {
            host.touchManager?.rawTouchCancel(x, y)
            return
        }
        val adapter = host.adapter
        val world = adapter?.fromScreenLocation(x, y) ?: lastToolWorld
        if (world != null) {
            host.emitToolDrag(toolEvent(DragPhase.CANCEL, PointF(x, y), world))
        }
        endToolDrag()
    }

    /** Drops a pending long-press arm. */
    fun onPendingArmInvalidated() {
        clearPendingArm()
    }

    /**
     * Force-cancels any in-progress gesture and resets to idle: clears the pending
     * arm, ends the auto-scroll, emits `CANCEL` for an armed drag, clears the gesture
     * state and re-enables map gestures.
     */
    fun onDetach() {
        clearPendingArm()
        mapScroller.endScroll()
        if (armed) {
            // CANCEL reuses the last armed position instead of projecting a new one.
            val world = lastToolWorld
            val screen = lastToolScreen
            if (world != null && screen != null) {
                host.emitToolDrag(toolEvent(DragPhase.CANCEL, screen, world))
            }
        }
        // Reset whether or not a CANCEL was emitted.
        armed = false
        lastToolWorld = null
        lastToolScreen = null
        suppressMapLongClick = false
        // Re-enable the map's gestures in case we detach mid-gesture.
        host.adapter?.setGesturesEnabled(true)
    }
}
