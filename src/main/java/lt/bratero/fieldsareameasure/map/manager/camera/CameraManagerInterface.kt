/*
 * Lists the camera operations that map code relies on: reading the tracking mode, registering
 * tracking-mode listeners, stepping or animating zoom, toggling tilt, cancelling or starting
 * location following with optional bearing and tilt, and centering on a MapCameraUpdate.
 */
package lt.bratero.fieldsareameasure.map.manager.camera

import lt.bratero.fieldnavigator.ui.main.map.manager.camera.BaseCameraManager
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.MapCameraUpdate

interface CameraManagerInterface {

    fun getMode(): BaseCameraManager.Mode

    fun addCameraTrackingModeChangedListener(listener: BaseCameraManager.CameraTrackingModeChangedListener)

    fun removeCameraTrackingModeChangedListener(listener: BaseCameraManager.CameraTrackingModeChangedListener)

    fun mapZoomInstantChange(subIntegerChange: Float, duration: Int)

    fun cancelFollowing()

    fun switchTilt(tilted: Boolean)

    fun center(mapUpdate: MapCameraUpdate)

    fun mapZoomOut()

    fun mapZoomIn()

    fun follow(withBearing: Boolean, tilt: Boolean): Boolean

    fun followIgnoreZoom(withBearing: Boolean, tilt: Boolean): Boolean

}
