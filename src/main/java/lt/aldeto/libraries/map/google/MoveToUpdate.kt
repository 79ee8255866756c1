/*
 * Builds a camera update that jumps to a fixed position and zoom level. The passed camera
 * position, the location history and the tilt flag are all ignored, so the result is the same on
 * every call. By default the update is not instant and has importance 10, lower than the zoom
 * updates' 20.
 */
package lt.aldeto.libraries.map.google

import android.location.Location

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import java.util.LinkedList

import lt.aldeto.libraries.basemap.camera.MapCameraUpdate

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory

internal class MoveToUpdate(
    private val position: LatLng,
    private val zoom: Float,
    override val isInstant: Boolean = false,
    override val importance: Int = 10,
) : MapCameraUpdate<CameraPosition, CameraUpdate> {
    override fun modifyCameraUpdate(
        cameraPosition: CameraPosition,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean
    ): CameraUpdate {
        return CameraUpdateFactory.newLatLngZoom(position, zoom)
    }
}
