/*
 * Holds a latitude/longitude rectangle taken from the map viewport and splits point lists into
 * runs of consecutive segments that touch it. capture builds the rectangle from the adapter's
 * viewport after MyGeoUtils padding. runs returns the point sublists, and for a closed outline it
 * joins the pieces at the two ends into one. Fewer than two points give no runs.
 */
package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.util.MyGeoUtils
import kotlin.math.max
import kotlin.math.min

class OutlineClip private constructor(
    private val north: Double,
    private val south: Double,
    private val east: Double,
    private val west: Double,

    ) {
    /**
     * Coarse test that is true when the segment's bounding box overlaps the rectangle, edges
     * included.
     */
    private fun meets(a: LatLong, b: LatLong) =
        max(a.latitude, b.latitude) >= south && min(a.latitude, b.latitude) <= north &&
                max(a.longitude, b.longitude) >= west && min(a.longitude, b.longitude) <= east

    fun covers(other: OutlineClip) =
        other.north <= north && other.south >= south && other.east <= east && other.west >= west

    fun runs(points: List<LatLong>, closed: Boolean): List<List<LatLong>> {
        val ranges = mutableListOf<IntArray>()
        var startedAt = -1
        for (segment in 0 until points.size - 1) {
            val inside = meets(points[segment], points[segment + 1])
            if (inside && startedAt < 0) startedAt = segment
            if (!inside && startedAt >= 0) {
                ranges.add(intArrayOf(startedAt, segment))
                startedAt = -1
            }
        }
        // A run still open at the end stops at the last point, e.g. five points with segments
        // touching as yes, no, yes, yes give runs 0..1 and 2..4, which a closed outline merges
        // into points 2, 3, 4, 1.
        if (startedAt >= 0) ranges.add(intArrayOf(startedAt, points.size - 1))

        val result = ranges.map { (first, last) -> points.subList(first, last + 1) }.toMutableList()

        // On a closed outline, a run ending at the last point continues into the run starting at the first
        if (closed && ranges.size > 1 && ranges.first()[0] == 0 && ranges.last()[1] == points.size - 1) {
            val head = result.first()
            val tail = result.removeAt(result.size - 1)
            result[0] = ArrayList<LatLong>(tail.size + head.size - 1).apply {
                addAll(tail)
                addAll(head.subList(1, head.size))
            }
        }

        return result
    }



    companion object {
        fun capture(adapter: MapAdapter<*>, padding: Double = .5): OutlineClip? {
            // Any failure while reading, casting or padding the viewport yields null.
            val bounds = runCatching { with(MyGeoUtils) { (adapter.viewPort as Pair<LatLong, LatLong>).padding(padding) } }.getOrNull() ?: return null
            val (first, second) = bounds
            // East is taken from the first corner and west from the second.
            if (first.longitude < second.longitude) return null
            return OutlineClip(
                north = max(first.latitude, second.latitude),
                south = min(first.latitude, second.latitude),
                east = first.longitude,
                west = second.longitude,
            )
        }
    }
}
