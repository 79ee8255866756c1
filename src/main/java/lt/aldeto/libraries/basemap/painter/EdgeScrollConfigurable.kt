package lt.aldeto.libraries.basemap.painter

import lt.aldeto.libraries.basemap.MapScroller

/**
 * Opt-in capability for painters whose handle drag can auto-pan the map when the finger is near
 * the screen edge. The edge strip widths live on [handleDragMapScroller].
 */
interface EdgeScrollConfigurable {
    /** The scroller whose edge strips configure handle-drag auto-pan. */
    val handleDragMapScroller: MapScroller

    /**
     * Set the handle/vertex-drag-pan strip widths (dp). An omitted parameter keeps the
     * scroller's current value.
     */
    fun setHandleDragScrollStripsDp(
        top: Float = handleDragMapScroller.scrollStripTopDp,
        left: Float = handleDragMapScroller.scrollStripLeftDp,
        right: Float = handleDragMapScroller.scrollStripRightDp,
        bottom: Float = handleDragMapScroller.scrollStripBottomDp,
    ) {
        // Defaults are read from the scroller at call time, so setHandleDragScrollStripsDp(top =
        // 48f) changes only the top strip.
        handleDragMapScroller.scrollStripTopDp = top
        handleDragMapScroller.scrollStripLeftDp = left
        handleDragMapScroller.scrollStripRightDp = right
        handleDragMapScroller.scrollStripBottomDp = bottom
    }
}
