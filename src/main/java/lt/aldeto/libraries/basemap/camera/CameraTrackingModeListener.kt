/*
 * Callback interface that receives the new CameraTrackingMode when it changes.
 */
package lt.aldeto.libraries.basemap.camera

interface CameraTrackingModeListener { fun onChanged(mode: CameraTrackingMode) }
