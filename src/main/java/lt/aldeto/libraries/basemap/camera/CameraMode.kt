package lt.aldeto.libraries.basemap.camera

/**
 * Declares the possible states of the map camera when it is being controlled by a service using GPS
 * data for example.
 */
enum class CameraMode {

    /**
     * The camera is synced to the north direction and is not being moved at all.
     */
    FOLLOWING_NORTH,

    /**
     * The camera follows the gps positions with the direction as it is but only from top-down view.
     */
    FOLLOWING_2D,

    /**
     * The camera follows the gps positions in a tilted view mode with directions synced to the gps
     * directions.
     */
    FOLLOWING_3D,

    /**
     * There are no actions made on the camera when it is in this mode.
     */
    NOT_FOLLOWING,

    /**
     * The camera update is not allowed because of system restrictions.
     */
    UNAVAILABLE;
}
