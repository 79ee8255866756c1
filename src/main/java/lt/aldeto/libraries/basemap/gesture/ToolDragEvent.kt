package lt.aldeto.libraries.basemap.gesture

import android.graphics.PointF
import com.aldeto.geocommons.LatLong

/**
 *
 * A single drag gesture event translated from pointer input.
 */
data class ToolDragEvent(
    /** Gesture phase (down/move/up/etc.). */
    val phase: DragPhase,
    /** Screen-space pointer position (px). */
    val screen: PointF,
    /** World-space pointer position. */
    val world: LatLong,
    /**
     * Auto-scroll offset (screen px).
     */
    val autoScrollOffset: PointF = PointF(0f, 0f)
)
