package lt.aldeto.libraries.basemap.camera

/**
 * Map camera tracking modes.
 */
enum class CameraTrackingMode {

    /**
     * Tracking is deactivated.
     * The camera is allowed to move freely and no camera movement is made on successive GPS location
     * updates.
     */
    NONE,

    /**
     * Only location is tracked.
     */
    FOLLOW,

    /**
     * Tracking camera panning, zooming and track (not tilt).
     */
    FOLLOW_WITH_BEARING,

    /**
     * Tracking camera panning and zoom, tilt and track.
     */
    FOLLOW_WITH_BEARING_TILTED,

    /**
     * Helps define a restriction to which tracking modes are allowed on the GPS. If the app does
     * not have the appropriate rights the view is set to this mode.
     */
    UNAVAILABLE;
}
