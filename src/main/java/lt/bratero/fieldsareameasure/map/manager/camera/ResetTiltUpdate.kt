/*
 * Camera update that levels the map by setting tilt and bearing to 0 while keeping the current
 * target and zoom. isInstant returns false, so the update is marked as not instant.
 */
package lt.bratero.fieldsareameasure.map.manager.camera

import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import java.util.LinkedList
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.MapCameraUpdate

class ResetTiltUpdate : MapCameraUpdate {

    override fun getImportance(): Int {
        return 2
    }

    override fun isInstant(): Boolean {
        return false
    }

    override fun modifyCameraUpdate(
        cameraPosition: CameraPosition,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean
    ): CameraUpdate {
        val lastPosition = previousCoordinates.lastOrNull()
        val currentTarget = cameraPosition.target
        val currentZoom = cameraPosition.zoom
        // Tilt is set to 0 even when allowTilt is true, and only the target and zoom come from the
        // incoming camera position.
        val builder = CameraPosition.builder()
            .tilt(0f)
            .bearing(0f)
            .zoom(currentZoom)
            .target(currentTarget)
        return CameraUpdateFactory.newCameraPosition(builder.build())
    }

}
