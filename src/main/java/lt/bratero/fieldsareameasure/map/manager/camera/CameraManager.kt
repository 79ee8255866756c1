/*
 * Turns bounds, coordinate lists and single points into Google Maps camera updates and passes
 * them, wrapped in CustomCameraUpdate, to the inherited center method. Every focus and move method
 * calls cancelFollowing first, so explicitly framing an area stops location tracking. A span whose
 * corner-to-corner distance is under 5 metres is shown at fixed zoom 16 on its center instead of
 * being fitted. The two reset methods send their updates without cancelling following.
 */
package lt.bratero.fieldsareameasure.map.manager.camera

import android.graphics.Rect
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import lt.aldeto.libraries.map.utils.px
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.BaseCameraManager
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.CustomCameraUpdate
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.ResetCameraUpdate
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider

class CameraManager(
    appLocationProvider: AppLocationProvider,
    provider: AppLocationProvider.AppCustomLocationSource
) : BaseCameraManager(
    appLocationProvider,
    provider,
    CAMERA_MANAGER_LOCATION_SOURCE_KEY
) {

    companion object {
        const val CAMERA_MANAGER_LOCATION_SOURCE_KEY = "cameraManager"
    }

    fun focusBounds(bounds: LatLngBounds) {
        val distance =
            SphericalUtil.computeDistanceBetween(bounds.northeast, bounds.southwest)
        // The diagonal from the northeast to the southwest corner is in metres; for example, a
        // single point gives 0 and falls into the zoom-16 branch.
        val proposedBounds = if (distance < 5.0) {
            CameraUpdateFactory.newLatLngZoom(bounds.center, 16f)
        } else {
            CameraUpdateFactory.newLatLngBounds(bounds, 40.px)
        }
        cancelFollowing()
        center(CustomCameraUpdate(proposedBounds))
    }

    /**
     * The fitted box is rebuilt around the center with corners at distance/1.6 toward 225 and 45
     * degrees, so the result stays centred on the original area whatever its shape.
     */
    fun focusBoundsNormalized(bounds: LatLngBounds) {
        val distance =
            SphericalUtil.computeDistanceBetween(bounds.northeast, bounds.southwest)
        val proposedPosition = if (distance < 5.0) {
            CameraUpdateFactory.newLatLngZoom(bounds.center, 16f)
        } else {
            val builder = LatLngBounds.Builder()
            // With a 160 m diagonal, each corner lies 100 m from the center, giving a 200 m
            // diagonal and so extra margin around the area.
            builder.include(
                SphericalUtil.computeOffset(
                    bounds.center,
                    distance / 1.6,
                    225.0
                )
            )
            builder.include(
                SphericalUtil.computeOffset(
                    bounds.center,
                    distance / 1.6,
                    45.0
                )
            )
            val proposedBounds = builder.build()
            CameraUpdateFactory.newLatLngBounds(proposedBounds, 20.px)
        }
        cancelFollowing()
        center(CustomCameraUpdate(proposedPosition))
    }

    /**
     * coordinates must not be empty, because LatLngBounds.Builder throws on build when no point
     * was included.
     */
    fun focusCoordinateBounds(coordinates: List<LatLng>) {
        val builder = LatLngBounds.builder()
        coordinates.forEach {
            builder.include(it)
        }
        val bounds = builder.build()
        val distance =
            SphericalUtil.computeDistanceBetween(bounds.northeast, bounds.southwest)
        val proposedBounds = if (distance < 5.0) {
            CameraUpdateFactory.newLatLngZoom(bounds.center, 16f)
        } else {
            CameraUpdateFactory.newLatLngBounds(bounds, 20.px)
        }
        cancelFollowing()
        center(CustomCameraUpdate(proposedBounds))
    }

    /**
     * Fits the area into a viewport the size of contentRect with no padding, instead of the full
     * map view; the same non-empty rule applies.
     */
    fun focusCoordinateBounds(contentRect: Rect, coordinates: List<LatLng>) {
        val builder = LatLngBounds.builder()
        coordinates.forEach {
            builder.include(it)
        }
        val bounds = builder.build()
        val distance =
            SphericalUtil.computeDistanceBetween(bounds.northeast, bounds.southwest)
        val proposedBounds = if (distance < 5.0) {
            CameraUpdateFactory.newLatLngZoom(bounds.center, 16f)
        } else {
            CameraUpdateFactory.newLatLngBounds(bounds, contentRect.width(), contentRect.height(), 0)
        }
        cancelFollowing()
        center(CustomCameraUpdate(proposedBounds))
    }

    /**
     * Keeps the current zoom and only moves the target.
     */
    fun moveToCoordinates(center: LatLng) {
        val proposedPosition = CameraUpdateFactory.newLatLng(center)
        cancelFollowing()
        center(CustomCameraUpdate(proposedPosition))
    }

    /**
     * Does nothing while mMap is null; it zooms in to at least 16 but never zooms out, so zoom 12
     * becomes 16 and 18 stays 18.
     */
    fun focusCoordinates(location: LatLng) {
        mMap?.let {
            // A missing camera position is treated as zoom 9, which then leads to 16.
            var mapZoom = it.cameraPosition?.zoom ?: 9.0f
            if (mapZoom < 16f) {
                val proposedZoom = CameraUpdateFactory.newLatLngZoom(location, 16.0f)
                cancelFollowing()
                center(CustomCameraUpdate(proposedZoom))
            } else {
                val proposedZoom = CameraUpdateFactory.newLatLngZoom(location, mapZoom)
                cancelFollowing()
                center(CustomCameraUpdate(proposedZoom))
            }
        }
    }

    /**
     * Unlike the focus methods, this one does not cancel following.
     */
    fun resetBearingAndTilt() {
        val positionProvider = ResetCameraUpdate()
        this.center(positionProvider)
    }

    /**
     * Sends a ResetTiltUpdate, which flattens tilt and bearing and keeps the current target and
     * zoom.
     */
    fun resetCompass() {
        center(ResetTiltUpdate())
    }

}
