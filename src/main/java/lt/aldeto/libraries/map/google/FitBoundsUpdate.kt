/*
 * A camera update that fits the map to fixed LatLngBounds. It uses an explicit view width and
 * height in pixels and a padding that defaults to 50. modifyCameraUpdate ignores every argument,
 * and importance defaults to INITIAL_FOCUS.
 */
package lt.aldeto.libraries.map.google

import android.location.Location
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import java.util.LinkedList
import lt.aldeto.libraries.basemap.camera.MapCameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.CameraUpdate

class FitBoundsUpdate(
    private val bounds: LatLngBounds,
    private val widthPx: Int,
    private val heightPx: Int,
    private val paddingPx: Int = 50,
    private val instant: Boolean = false,
    override val importance: Int = CameraImportance.INITIAL_FOCUS,
) : MapCameraUpdate<CameraPosition, CameraUpdate> {
    override val isInstant: Boolean get() {
        return instant
    }

    override fun modifyCameraUpdate(
        cameraPosition: CameraPosition,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean,
    ): CameraUpdate {
        // Because the width and height are passed explicitly, this form does not depend on the map
        // view's measured size.
        return CameraUpdateFactory.newLatLngBounds(bounds, widthPx, heightPx, paddingPx)
    }
}
