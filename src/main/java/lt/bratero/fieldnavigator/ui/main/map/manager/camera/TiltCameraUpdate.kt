/*
 * Copies the whole current camera position and changes only the tilt: 60 degrees when tiltOn is
 * true, and 0 otherwise. Unlike LocationCameraUpdate, it ignores allowTilt and the location
 * history. Importance 3 lets it replace a queued update of importance up to 3.
 */
package lt.bratero.fieldnavigator.ui.main.map.manager.camera

import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import java.util.LinkedList

class TiltCameraUpdate(var tiltOn: Boolean) : MapCameraUpdate {
    override fun modifyCameraUpdate(
        cameraPosition: CameraPosition,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean
    ): CameraUpdate {
        val newCameraPosition = CameraPosition.builder(cameraPosition)
            .tilt(if(tiltOn) 60f else 0f)
        return CameraUpdateFactory.newCameraPosition(newCameraPosition.build())
    }

    override fun getImportance() = 3

    override fun isInstant() = false
}
