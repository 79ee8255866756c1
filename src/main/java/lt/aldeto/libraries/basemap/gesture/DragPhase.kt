package lt.aldeto.libraries.basemap.gesture

/**
 * A workflow stage for drag input
 */
enum class DragPhase { DOWN, MOVE, UP, CANCEL }
