package lt.aldeto.libraries.map.google.gesture

import android.graphics.PointF
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.MapTouchManager
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.gesture.ToolArmMode
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent

/**
 * The narrow surface [ToolArmStateMachine] needs from the hosting view. Only
 * primitives and generic map types cross the boundary.
 */
internal interface ToolArmHost<O : Overlay> {
    /** The current adapter, or `null` when none is available. */
    val adapter: MapAdapter<O>?

    /** The touch manager that presses pass through to when not arm-dragging. */
    val touchManager: MapTouchManager<O>?

    /** How long a press must be held before a long-press arm fires. */
    val toolDragLongPressMs: Long

    /** The slop, in dp, a press may move before the long-press is cancelled. */
    val toolDragLongPressSlopDp: Float

    /** Decides whether and how a press at [screen] / [world] arms the drag cycle. */
    fun requestArmMode(screen: PointF, world: LatLong): ToolArmMode

    /** Emits a [ToolDragEvent]; returns `true` when the host takes the drag. */
    fun emitToolDrag(event: ToolDragEvent): Boolean
}
