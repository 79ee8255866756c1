/*
 * Single-method callback that receives the new CameraMode when it changes.
 */
package lt.aldeto.libraries.basemap.camera

fun interface CameraTrackingModeChangedListener { fun onChangedOperationMode(mode: CameraMode) }
