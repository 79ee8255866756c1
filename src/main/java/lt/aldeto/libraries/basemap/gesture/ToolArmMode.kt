package lt.aldeto.libraries.basemap.gesture

/**
 * Decides when a selected tool starts capturing drag gestures.
 */
enum class ToolArmMode {
    /** Tool does not capture gestures; map scrolls/zooms naturally. */
    NONE,

    /** Tool becomes active immediately on selection. */
    IMMEDIATE,

    /** Tool captures only after a press-and-hold. */
    LONG_PRESS
}
