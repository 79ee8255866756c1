/*
 * Tracks one selected handle and at most one drag in progress, turning taps, overlay taps and
 * touch events into calls on the supplied callbacks. A touch down on a resolved handle selects it,
 * starts a drag and turns off map gestures. Each move goes to onDragMove and to the MapScroller,
 * whose scroll ticks repeat the drag at the point they report. Touch up or cancel ends the drag
 * and turns map gestures back on. Handles are compared with equals, and onSelectionChanged fires
 * only when the selection really changes.
 */
package lt.aldeto.libraries.basemap.painter

import android.graphics.Point
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.MapScroller
import lt.aldeto.libraries.basemap.Overlay

internal open class MarkerMoveManager<O : Overlay, H : Any>(
    private val resolveHandleAt: (screenX: Float, screenY: Float) -> H?,
    private val resolveHandleForOverlay: (O) -> H?,
    private val onSelectionChanged: (H?) -> Unit,
    private val onDragStart: (H, touchX: Float, touchY: Float) -> Unit,
    private val onDragMove: (
        active: H,
        screenX: Float,
        screenY: Float,
        touchDownX: Float,
        touchDownY: Float,
    ) -> DragMoveResult<H>,
    private val onDragEnd: (H, changed: Boolean) -> Unit,
    private val onDragCancel: (H) -> Unit,
    private val setMapGesturesEnabled: (Boolean) -> Unit,
    /** Optional picker tried before [resolveHandleAt]; receives the current selection. */
    private val resolveBestHandleAt: ((screenX: Float, screenY: Float, selectedHandle: H?) -> H?)? = null,
    private val mapAdapterProvider: () -> MapAdapter<*>? = { null },
) {

    // Returned by onDragMove. activeHandle may differ from the handle passed in, and it becomes
    // both the dragging and the selected handle. changed is OR-ed into the drag's running flag.
    data class DragMoveResult<H>(
        val activeHandle: H,
        val changed: Boolean,
    )

    private var selectedHandle: H? = null
    private var draggingHandle: H? = null
    // Once any move in the current drag reports a change, this stays true, so onDragEnd gets true
    // even if later moves report none.
    private var dragChanged: Boolean = false
    private var dragTouchDownX = 0f
    private var dragTouchDownY = 0f

    val mapScroller =
        MapScroller(mapAdapterProvider).apply {
            // Each scroll tick applies the drag again at the scroller's point; ticks that arrive
            // when no drag is active are ignored.
            scrollChangeListener = { point -> onAutoScrollTick(point) }
        }

    private fun applyDragMove(active: H, screenX: Float, screenY: Float) {
        val result = onDragMove(active, screenX, screenY, dragTouchDownX, dragTouchDownY)
        draggingHandle = result.activeHandle
        dragChanged = dragChanged || result.changed
        updateSelection(result.activeHandle)
    }

    private fun onAutoScrollTick(point: Point) {
        val dragged = draggingHandle ?: return
        applyDragMove(dragged, point.x.toFloat(), point.y.toFloat())
    }

    // Clears drag state without calling onDragEnd, onDragCancel or setMapGesturesEnabled. The
    // selection is cleared silently unless notifySelectionChanged is true, and even then
    // onSelectionChanged(null) fires only if something was selected.
    fun reset(notifySelectionChanged: Boolean = false) {
        mapScroller.endScroll()
        draggingHandle = null
        dragChanged = false
        dragTouchDownX = 0f
        dragTouchDownY = 0f
        if (notifySelectionChanged) {
            updateSelection(null)
        } else {
            selectedHandle = null
        }
    }

    // A null from resolveBestHandleAt, or no picker at all, falls back to resolveHandleAt.
    private fun resolveHandleAtInternal(screenX: Float, screenY: Float): H? =
        resolveBestHandleAt?.invoke(screenX, screenY, selectedHandle) ?: resolveHandleAt(screenX, screenY)

    fun onOverlayTap(overlay: O): Boolean {
        val handle = resolveHandleForOverlay(overlay) ?: return false
        updateSelection(handle)
        return true
    }

    fun onTap(screenX: Float, screenY: Float): Boolean {
        // A tap on nothing gives a null handle, which clears the selection and makes this return
        // false.
        val handle = resolveHandleAtInternal(screenX, screenY)
        updateSelection(handle)
        return handle != null
    }

    fun onTouchCancel(screenX: Float, screenY: Float): Boolean {
        mapScroller.endScroll()
        // endScroll runs even when no drag is active; in that case this returns false and map
        // gestures are left as they are.
        val dragged = draggingHandle ?: return false
        onDragCancel(dragged)
        draggingHandle = null
        dragChanged = false
        dragTouchDownX = 0f
        dragTouchDownY = 0f
        setMapGesturesEnabled(true)
        return true
    }

    fun onTouchDown(screenX: Float, screenY: Float): Boolean {
        // When no handle is under the touch, this returns false and leaves the selection
        // unchanged.
        val handle = resolveHandleAtInternal(screenX, screenY) ?: return false
        updateSelection(handle)
        draggingHandle = handle
        dragChanged = false
        // These touch-down coordinates are passed to every onDragMove call for the rest of this
        // drag.
        dragTouchDownX = screenX
        dragTouchDownY = screenY
        onDragStart(handle, screenX, screenY)
        setMapGesturesEnabled(false)
        return true
    }

    fun onTouchMove(screenX: Float, screenY: Float): Boolean {
        val dragged = draggingHandle ?: return false
        applyDragMove(dragged, screenX, screenY)
        // The scroller gets the raw touch point cut down to ints, so 10.7 becomes 10.
        mapScroller.onMarkerMoved(Point(screenX.toInt(), screenY.toInt()))
        return true
    }

    fun onTouchUp(screenX: Float, screenY: Float): Boolean {
        mapScroller.endScroll()
        val dragged = draggingHandle ?: return false
        // dragChanged is read here, before the fields are reset below.
        onDragEnd(dragged, dragChanged)
        draggingHandle = null
        dragChanged = false
        dragTouchDownX = 0f
        dragTouchDownY = 0f
        setMapGesturesEnabled(true)
        return true
    }

    // Sets the selection without calling onSelectionChanged; a later updateSelection with the same
    // handle then stays silent too.
    fun setSelectedHandleQuietly(handle: H?) {
        selectedHandle = handle
    }

    open fun updateSelection(handle: H?) {
        if (selectedHandle == handle) return
        selectedHandle = handle
        onSelectionChanged(handle)
    }
}
