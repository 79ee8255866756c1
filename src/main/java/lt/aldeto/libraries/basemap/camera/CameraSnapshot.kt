/*
 * Holds one camera state: target, zoom, bearing, tilt and optionally the visible bounds.
 */
package lt.aldeto.libraries.basemap.camera

import com.aldeto.geocommons.LatLong

import lt.aldeto.libraries.basemap.model.Boundaries

data class CameraSnapshot(
    val target: LatLong,
    val zoom: Float,
    val bearing: Float,
    val tilt: Float,
    val visibleBounds: Boundaries.LatLongBounds? = null,
)
