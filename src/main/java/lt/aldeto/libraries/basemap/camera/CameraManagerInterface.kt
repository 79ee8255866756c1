package lt.aldeto.libraries.basemap.camera

/**
 * Moves a map's camera: follows the user's location in one of the [CameraMode]s, runs camera
 * updates one at a time and zooms, scrolls and tilts on request. CPos is the renderer's camera
 * position type and CUp its camera update type.
 */
interface CameraManagerInterface<CPos, CUp> {
    /** The mode shown to the user: [CameraMode.UNAVAILABLE] while no location is available. */
    val mode: CameraMode

    /** The mode that is engaged, whether or not a location is available. */
    val engagedMode: CameraMode

    /** The bearing the camera follows, or null when following does not rotate the map. */
    val followBearing: Float?

    /** The zoom following engages with, or null to keep the current zoom. */
    var followEngageZoom: Float?

    var followEngageZoomMode: EngageZoomMode

    /** Whether a new bearing overrides the user's manual bearing adjustments. */
    var followReassertsBearing: Boolean

    /** Whether a new tilt overrides the user's manual tilt adjustments. */
    var followReassertsTilt: Boolean

    var followTiltAngle: Float

    var locationAvailable: Boolean

    var bearingSmoother: BearingSmoother?

    fun addCameraTrackingModeChangedListener(listener: CameraTrackingModeChangedListener)

    fun removeCameraTrackingModeChangedListener(listener: CameraTrackingModeChangedListener)

    fun canZoomIn(step: Float): Boolean

    fun canZoomOut(step: Float): Boolean

    fun cancelFollowing()

    fun center(mapUpdate: MapCameraUpdate<CPos, CUp>)

    /** Engages following; true when the mode changed. */
    fun follow(withBearing: Boolean, tilt: Boolean): Boolean

    /** Engages following without changing the zoom; true when the mode changed. */
    fun followIgnoreZoom(withBearing: Boolean, tilt: Boolean): Boolean

    fun mapZoomIn()

    fun mapZoomOut()

    fun mapZoomInstantChange(subIntegerChange: Float, duration: Int)

    fun scrollBy(distanceX: Float, distanceY: Float)

    fun switchTilt(tilted: Boolean)
}
