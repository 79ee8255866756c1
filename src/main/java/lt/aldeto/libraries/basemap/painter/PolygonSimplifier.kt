package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong
import kotlin.math.abs
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.PolygonFeature

/**
 * Caches and applies simplification to standalone polygon features, and exposes the same
 * simplification as an on-demand [Simplifier] for painter loops that simplify outline rings
 * during render.
 *
 * The class only produces simplified geometry; it does no rendering.
 */
class PolygonSimplifier(
    private val config: RingSimplification,
) {

    /**
     * Last simplified polygon, reused until the geometry hash or tolerancePx changes or the zoom
     * moves by at least [REZOOM_STEP].
     */
    private var cached: DisplayPolygon? = null
    private var cachedHash = 0L
    /**
     * NaN never compares equal, so the tolerance check fails until something is cached.
     */
    private var cachedZoom = Float.NaN
    private var cachedTolerance = Float.NaN

    /**
     * Returns [feature] when nothing needs to change, otherwise a [DisplayPolygon] with the
     * feature's id and summary and simplified copies of its boundaries.
     *
     * [MapAdapter.zoom] is read defensively via runCatching; when it can't be read, a cached
     * polygon for the same geometry and tolerance is reused.
     */
    fun displayFeature(feature: Feature, adapter: MapAdapter<*>): Feature {
        if (feature !is PolygonFeature || !config.enabled) return feature
        // Counts the outer ring plus all holes. For example, 250 outer points plus two 40-point
        // holes gives 330.
        val vertexCount = feature.outerBoundary.size + feature.innerBoundaries.sumOf { it.size }
        if (vertexCount < config.minVertices) return feature

        val hash = geometryHash(feature.id, feature.outerBoundary, feature.innerBoundaries)
        val previous = cached
        if (
            previous != null &&
            hash == cachedHash &&
            config.tolerancePx == cachedTolerance
        ) {
            val currentZoom = runCatching { adapter.zoom }.getOrNull()
            // A small zoom change keeps the cache, e.g. 12.0 to 12.4. Moving from 12.0 to 12.5
            // recomputes.
            if (currentZoom == null || abs(currentZoom - cachedZoom) < REZOOM_STEP) {
                return previous
            }
        }

        // Without a scale nothing can be simplified. The original is returned and the cache stays
        // as it was.
        val scale = MercatorScale.capture(adapter) ?: return feature
        val tolerance = config.tolerancePx.toDouble()
        val simplified = DisplayPolygon(
            feature.id,
            feature.summary,
            ArrayList(simplifyRing(feature.outerBoundary, scale, tolerance)),
            feature.innerBoundaries.mapTo(ArrayList()) { ArrayList(simplifyRing(it, scale, tolerance)) },
        )
        // Cache fields are written together, and only after a successful simplification.
        cached = simplified
        cachedHash = hash
        // The zoom the scale was captured at, so REZOOM_STEP is measured from the geometry
        // actually produced.
        cachedZoom = scale.zoom
        cachedTolerance = config.tolerancePx
        return simplified
    }

    /**
     * Returns an outline simplifier for painter loops, or null when disabled, below the vertex
     * threshold, or when the map scale can't be captured.
     */
    fun outlineSimplifier(vertexCount: Int, adapter: MapAdapter<*>): Simplifier? {
        if (!config.enabled || vertexCount < config.minVertices) return null
        val scale = MercatorScale.capture(adapter) ?: return null
        val tolerance = config.tolerancePx.toDouble()
        // The scale is captured once, so this lambda keeps simplifying at that zoom.
        return { points, isRing ->
            if (isRing) {
                simplifyRing(points, scale, tolerance)
            } else {
                simplifyPath(points, scale, tolerance)
            }
        }
    }

    // Hashes the id and every coordinate, so an edited feature is re-simplified instead of
    // served from the cache.
    private fun geometryHash(
        id: String,
        outer: List<LatLong>,
        inner: List<List<LatLong>>,
    ): Long {
        var hash = id.hashCode().toLong()
        fun add(points: List<LatLong>) {
            // Mixing in each ring's size separates the same points split differently across rings.
            hash = hash * 31L + points.size
            points.forEach { p ->
                hash = hash * 31L + p.latitude.toRawBits()
                hash = hash * 31L + p.longitude.toRawBits()
            }
        }
        add(outer)
        inner.forEach(::add)
        return hash
    }

    private companion object {
        /** Recompute the cached polygon only when zoom moves by at least this much. */
        const val REZOOM_STEP = 0.5f
    }
}
