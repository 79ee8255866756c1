/*
 * Captures the adapter's zoom and screen density once, then projects LatLong values to world-pixel
 * coordinates using that fixed world size, so later zoom changes do not affect an instance that
 * already exists.
 */
package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong
import kotlin.math.pow
import lt.aldeto.libraries.basemap.MapAdapter

/**
 * Converts [LatLong] to world-pixel (Web Mercator) coordinates at a captured zoom level.
 */
class MercatorScale(
    val zoom: Float,
    private val worldSizePx: Double,
) {
    fun x(point: LatLong): Double = mercatorPixelX(point.longitude, worldSizePx)

    fun y(point: LatLong): Double = mercatorPixelY(point.latitude, worldSizePx)

    companion object {
        fun capture(adapter: MapAdapter<*>): MercatorScale? {
            // If reading the zoom throws, or the zoom is NaN or infinite, capture returns null
            // instead of a scale.
            val zoom = runCatching { adapter.zoom }.getOrNull()
                ?.takeIf { it.isFinite() }
                ?: return null
            val density = adapter.mapViewDimensions.density
            // At zoom 2 and density 2, the world size is 256 · 4 · 2 = 2048 px.
            return MercatorScale(
                zoom = zoom,
                worldSizePx = 256.0 * 2.0.pow(zoom.toDouble()) * density,
            )
        }
    }
}
