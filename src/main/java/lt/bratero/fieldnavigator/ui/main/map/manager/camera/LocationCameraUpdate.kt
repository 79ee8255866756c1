/*
 * Builds a camera move that recentres on one location, keeping the current zoom and bearing. Tilt
 * is kept only when allowTilt is true and is otherwise flattened to 0. With importance -1, a full
 * queue accepts it only over a last update of importance -1 or lower.
 */
package lt.bratero.fieldnavigator.ui.main.map.manager.camera

import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.LinkedList

class LocationCameraUpdate(val location: Location, val bearing: Float?): MapCameraUpdate {
    override fun modifyCameraUpdate(
        cameraPosition: CameraPosition,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean
    ): CameraUpdate {
        val newCameraPosition = CameraPosition.builder()
            .tilt(if(allowTilt) cameraPosition.tilt else 0f)
            .bearing(cameraPosition.bearing)
            .zoom(cameraPosition.zoom)
            .target(LatLng(location.latitude, location.longitude))
        // A non-null bearing overrides the copied one. The builder is mutated in place, so the
        // discarded return value still takes effect.
        bearing?.let { newCameraPosition.bearing(it) }
        return CameraUpdateFactory.newCameraPosition(newCameraPosition.build())
    }

    override fun getImportance() = -1
    override fun isInstant() = false
}
