/*
 * Builds a camera move that keeps the current zoom, resets tilt and bearing to 0, and recentres on
 * the newest entry of previousCoordinates. It has importance 2 and is never instant.
 */
package lt.bratero.fieldnavigator.ui.main.map.manager.camera

import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.LinkedList

class ResetCameraUpdate : MapCameraUpdate{
    override fun modifyCameraUpdate(
        cameraPosition: CameraPosition,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean
    ): CameraUpdate {
        // With an empty history, lastOrNull gives null, so the camera stays on its current target
        // and only tilt and bearing reset.
        val lastCoordinates = previousCoordinates.lastOrNull()?.let { LatLng(it.latitude, it.longitude) }
            ?: cameraPosition.target
        val newCameraPosition = CameraPosition.builder()
            .tilt(0f)
            .bearing(0f)
            .zoom(cameraPosition.zoom)
            .target(lastCoordinates)
        return CameraUpdateFactory.newCameraPosition(newCameraPosition.build())
    }

    override fun getImportance() = 2

    override fun isInstant() = false
}
