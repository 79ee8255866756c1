package lt.aldeto.libraries.basemap.painter

/**
 * Active editing mode of the move handle.
 */
enum class MoveHandleMode {
    /**
     * No handle is being dragged.
     */
    NONE,
    MOVE,
    SCALE,
    ROTATE
}
