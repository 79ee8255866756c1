/*
 * A camera update that moves the map to one fixed CameraPosition. modifyCameraUpdate ignores the
 * current position, the previous coordinates and the tilt flag, and always returns
 * newCameraPosition for the stored position. isInstant only exposes the constructor flag, and
 * importance defaults to PROGRAMMATIC_MOVE.
 */
package lt.aldeto.libraries.map.google

import android.location.Location
import com.google.android.gms.maps.model.CameraPosition
import java.util.LinkedList
import lt.aldeto.libraries.basemap.camera.MapCameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.CameraUpdate

class CameraPositionUpdate(
    private val cameraPosition: CameraPosition,
    private val instant: Boolean = false,
    override val importance: Int = CameraImportance.PROGRAMMATIC_MOVE,
) : MapCameraUpdate<CameraPosition, CameraUpdate> {
    override val isInstant: Boolean get() {
        return instant
    }

    override fun modifyCameraUpdate(
        cameraPosition: CameraPosition,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean,
    ): CameraUpdate {
        return CameraUpdateFactory.newCameraPosition(this.cameraPosition)
    }
}
