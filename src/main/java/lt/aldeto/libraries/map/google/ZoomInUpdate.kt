/*
 * Builds a camera update that zooms in by one level from wherever the camera currently is. The
 * camera position, the location history and the tilt flag are ignored. By default the update is
 * not instant and has importance 20.
 */
package lt.aldeto.libraries.map.google

import android.location.Location

import com.google.android.gms.maps.model.CameraPosition

import java.util.LinkedList

import lt.aldeto.libraries.basemap.camera.MapCameraUpdate

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory

internal class ZoomInUpdate(
    override val isInstant: Boolean = false,
    override val importance: Int = 20,
) : MapCameraUpdate<CameraPosition, CameraUpdate> {

    override fun modifyCameraUpdate(
        cameraPosition: CameraPosition,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean
    ): CameraUpdate {
        return CameraUpdateFactory.zoomIn()
    }

}
