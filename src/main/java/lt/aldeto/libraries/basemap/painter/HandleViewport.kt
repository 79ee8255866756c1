/*
 * Holds a snapshot of the padded visible map area at one zoom. It tests whether a handle position
 * lies inside that area and measures screen-pixel distances between positions. capture builds it
 * from the adapter and returns null whenever culling should not apply. contains checks a latitude
 * band and a longitude range that may cross ±180°. Pixel positions come from mercatorPixelX and
 * mercatorPixelY with a world size scaled by zoom and density.
 */
package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong

import kotlin.math.pow
import kotlin.math.sqrt

import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.util.MyGeoUtils

class HandleViewport private constructor(
    private val north: Double,
    private val south: Double,
    private val east: Double,
    private val west: Double,
    private val worldSizePx: Double,
    val density: Float,
) {
    fun contains(latitude: Double, longitude: Double): Boolean {
        if (latitude < south || latitude > north) return false
        // When west > east the range crosses ±180°: with west 170 and east -170, longitudes 175
        // and -175 are inside, and 0 is not.
        return if (west <= east) longitude in west..east else longitude >= west || longitude <= east
    }

    /**
     * Straight-line distance between two points in pixels at the current zoom.
     */
    fun pixelDistance(a: LatLong, b: LatLong): Double {
        val dx = pixelX(a) - pixelX(b)
        val dy = pixelY(a) - pixelY(b)
        return sqrt(dx * dx + dy * dy)
    }

    fun pixelX(point: LatLong): Double = mercatorPixelX(point.longitude, worldSizePx)
    fun pixelY(point: LatLong): Double = mercatorPixelY(point.latitude, worldSizePx)

    fun contains(point: LatLong): Boolean = contains(point.latitude, point.longitude)

    companion object {
        /**
         * Captures the padded viewport, or null when culling is disabled, padding the view port fails
         * or the zoom is not finite, so culling fails open.
         */
        fun capture(adapter: MapAdapter<*>, culling: HandleCulling): HandleViewport? {
            if (!culling.enabled) return null
            val padded = runCatching {
                // runCatching also turns a viewPort that is not a Pair of LatLong into null, not
                // just a failed padding.
                with(MyGeoUtils) { (adapter.viewPort as Pair<LatLong, LatLong>).padding(culling.viewportPadding) }
            }.getOrNull() ?: return null
            val zoom = adapter.zoom
            val density = adapter.mapViewDimensions.density
            if (!zoom.isFinite()) return null
            val a = padded.component1()
            val b = padded.component2()
            // North and south come from max and min, so corner order doesn't matter for latitude;
            // longitudes are taken as given. worldSizePx is 256 × 2^zoom × density, so zoom 3 at
            // density 2 gives 4096 px.
            return HandleViewport(
                north = maxOf(a.latitude, b.latitude),
                south = minOf(a.latitude, b.latitude),
                east = a.longitude,
                west = b.longitude,
                worldSizePx = 256.0 * 2.0.pow(zoom.toDouble()) * density,
                density = density,
            )
        }
    }

}
