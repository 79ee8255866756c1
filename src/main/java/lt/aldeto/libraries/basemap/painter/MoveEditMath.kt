/*
 * Edits and measures lists of LatLong points for a move handle. Rotation and scaling about a pivot
 * go through GeoUtil's great-circle helpers. Bounding boxes, midpoints, closest points, viewport
 * tests and clipping instead treat longitude and latitude as flat x/y values in degrees. The
 * object holds no state: each function returns new values, except that a no-op rotation or scale
 * returns the input list itself. The viewport functions accept their two corners in either order
 * and normalize them first. visiblePolylineMidpoint clips every segment to that rectangle before
 * measuring.
 */
package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.util.GeoUtil
import kotlin.math.hypot

/**
 * Pure geometry helpers for move/rotate/scale editing.
 *
 * Rotation and scale use the great-circle helpers from [GeoUtil]. Translation adds plain
 * lat/lng deltas.
 *
 * None of these functions touch the map API.
 */
object MoveEditMath {

    // ── Translation ──────────────────────────────────────────────────────────────

    /** Translate every point by the given lat/lng deltas. */
    fun translatePoints(points: List<LatLong>, deltaLat: Double, deltaLng: Double): List<LatLong> =
        points.map { LatLong(it.latitude + deltaLat, it.longitude + deltaLng) }

    // ── Rotation ─────────────────────────────────────────────────────────────────

    /** Rotate points around [pivot] by [angleDegrees] using great-circle arc math. */
    fun rotatePoints(points: List<LatLong>, pivot: LatLong, angleDegrees: Double): List<LatLong> {
        // A zero angle returns the caller's list instance, not a new list.
        if (angleDegrees == 0.0) return points
        return points.map { point ->
            val distance = GeoUtil.computeDistanceBetween(pivot, point)
            val heading  = GeoUtil.computeHeading(pivot, point)
            GeoUtil.computeOffset(pivot, distance, heading + angleDegrees)
        }
    }

    // ── Scale ────────────────────────────────────────────────────────────────────

    /** Scale points around [pivot] by [scaleFactor] using great-circle arc math. */
    fun scalePoints(points: List<LatLong>, pivot: LatLong, scaleFactor: Double): List<LatLong> {
        // A factor of 1 returns the caller's list instance, not a new list.
        if (scaleFactor == 1.0) return points
        return points.map { point ->
            val distance = GeoUtil.computeDistanceBetween(pivot, point)
            val heading  = GeoUtil.computeHeading(pivot, point)
            GeoUtil.computeOffset(pivot, distance * scaleFactor, heading)
        }
    }

    // ── Bounding box ─────────────────────────────────────────────────────────────

    fun computeBoundingBox(points: List<LatLong>): Pair<LatLong, LatLong> {
        // An empty list yields a zero-size box at 0,0 rather than failing.
        if (points.isEmpty()) return Pair(LatLong(0.0, 0.0), LatLong(0.0, 0.0))
        // Seeding from the first point means the loop compares it with itself once, which changes
        // nothing.
        var minLat = points[0].latitude
        var maxLat = points[0].latitude
        var minLng = points[0].longitude
        var maxLng = points[0].longitude
        for (point in points) {
            minLat = minOf(minLat, point.latitude)
            maxLat = maxOf(maxLat, point.latitude)
            minLng = minOf(minLng, point.longitude)
            maxLng = maxOf(maxLng, point.longitude)
        }
        // Returns the (min lat, min lng) and (max lat, max lng) corners, e.g. points (1,5) and
        // (3,2) give (1,2) and (3,5).
        return Pair(LatLong(minLat, minLng), LatLong(maxLat, maxLng))
    }

    // ── Anchor / center helpers ───────────────────────────────────────────────────

    /**
     * Center of the part of the bounding box that lies inside the viewport, or of the whole
     * bounding box when the two don't overlap.
     */
    fun computeVisibleCenter(
        boundsMin: LatLong,
        boundsMax: LatLong,
        viewportMin: LatLong,
        viewportMax: LatLong
    ): LatLong {
        // Left/Right hold latitudes and West/East hold longitudes; taking min and max lets either
        // corner order be passed.
        val featureLeft  = minOf(boundsMin.latitude,  boundsMax.latitude)
        val featureRight = maxOf(boundsMin.latitude,  boundsMax.latitude)
        val featureWest  = minOf(boundsMin.longitude, boundsMax.longitude)
        val featureEast  = maxOf(boundsMin.longitude, boundsMax.longitude)
        val viewLeft     = minOf(viewportMin.latitude,  viewportMax.latitude)
        val viewRight    = maxOf(viewportMin.latitude,  viewportMax.latitude)
        val viewWest     = minOf(viewportMin.longitude, viewportMax.longitude)
        val viewEast     = maxOf(viewportMin.longitude, viewportMax.longitude)

        // Intersects the two boxes, e.g. feature lat 0..10, lng 0..10 with viewport lat 5..20, lng
        // -5..4 gives lat 5..10, lng 0..4, so the result is (7.5, 2).
        val clippedLeft  = maxOf(featureLeft,  viewLeft)
        val clippedRight = minOf(featureRight, viewRight)
        val clippedWest  = maxOf(featureWest,  viewWest)
        val clippedEast  = minOf(featureEast,  viewEast)

        // The comparison is strict, so boxes that only touch still count as overlapping and yield
        // the center of the shared edge or corner.
        if (clippedLeft > clippedRight || clippedWest > clippedEast) {
            return LatLong(
                (featureLeft  + featureRight) / 2.0,
                (featureWest  + featureEast)  / 2.0
            )
        }
        return LatLong(
            (clippedLeft + clippedRight) / 2.0,
            (clippedWest + clippedEast)  / 2.0
        )
    }

    /** Point along the polyline at half its total length. */
    fun polylineMidpoint(linePoints: List<LatLong>): LatLong {
        // Lengths here are planar in degrees (see segmentLength), unlike the great-circle math
        // used for rotate and scale.
        if (linePoints.isEmpty()) return LatLong(0.0, 0.0)
        if (linePoints.size == 1) return linePoints[0]

        var totalLength = 0.0
        for (idx in 0 until linePoints.size - 1) {
            totalLength += segmentLength(linePoints[idx], linePoints[idx + 1])
        }
        // All points coincide, so there is no length to halve.
        if (totalLength <= 0.0) return linePoints.first()

        val targetLength = totalLength / 2.0
        var accumulated  = 0.0
        // Walks to the segment where the running length reaches half, e.g. (0,0)→(0,3)→(4,3) has
        // lengths 3 and 4 and a target of 3.5, so the second segment gives alpha 0.5/4 = 0.125,
        // which is (0.5, 3).
        for (idx in 0 until linePoints.size - 1) {
            val a = linePoints[idx]
            val b = linePoints[idx + 1]
            val length = segmentLength(a, b)
            // The length > 0 test skips zero-length segments, so alpha never divides by zero.
            if (accumulated + length >= targetLength && length > 0.0) {
                val alpha = (targetLength - accumulated) / length
                return interpolate(a, b, alpha)
            }
            accumulated += length
        }
        // Fallback if no segment met the test above.
        return linePoints.last()
    }

    // ── Viewport helpers ──────────────────────────────────────────────────────────

    data class Bounds(
        val south: Double,
        val north: Double,
        val west: Double,
        val east: Double
    )

    /**
     * Edges are inclusive, and the corners may come in either order.
     */
    fun isPointInsideViewport(point: LatLong, viewportMin: LatLong, viewportMax: LatLong): Boolean {
        val bounds = normalizeBounds(viewportMin, viewportMax)
        return point.latitude  in bounds.south..bounds.north &&
                point.longitude in bounds.west..bounds.east
    }

    /**
     * An empty list gives true.
     */
    fun areAllPointsInsideViewport(linePoints: List<LatLong>, viewportMin: LatLong, viewportMax: LatLong): Boolean =
        linePoints.all { isPointInsideViewport(it, viewportMin, viewportMax) }

    // ── Closest point on polyline ─────────────────────────────────────────────────

    fun closestPointOnPolyline(linePoints: List<LatLong>, target: LatLong): LatLong {
        // With no line, the target itself is returned.
        if (linePoints.isEmpty()) return target
        if (linePoints.size == 1) return linePoints[0]
        var bestPoint    = linePoints[0]
        var bestDistance = Double.MAX_VALUE
        for (idx in 0 until linePoints.size - 1) {
            // Distances are squared planar degrees, since only their order matters; the strict <
            // keeps the earliest segment on ties.
            val candidate = closestPointOnSegment(linePoints[idx], linePoints[idx + 1], target)
            val distance  = distanceSq(candidate, target)
            if (distance < bestDistance) {
                bestDistance = distance
                bestPoint    = candidate
            }
        }
        return bestPoint
    }

    /**
     * Same halfway walk as polylineMidpoint, but measured only over the pieces inside the
     * viewport. Gaps between pieces add no length, and the result is interpolated within one
     * piece. Null when no part of the line is inside.
     */
    fun visiblePolylineMidpoint(linePoints: List<LatLong>, viewportMin: LatLong, viewportMax: LatLong): LatLong? {
        if (linePoints.isEmpty()) return null
        if (linePoints.size == 1) return if (isPointInsideViewport(linePoints[0], viewportMin, viewportMax)) linePoints[0] else null

        val bounds = normalizeBounds(viewportMin, viewportMax)
        val south = bounds.south
        val north = bounds.north
        val west  = bounds.west
        val east  = bounds.east

        // Each segment is clipped on its own, so a line that leaves and re-enters the view yields
        // several separate pieces.
        val clipped = buildList {
            for (idx in 0 until linePoints.size - 1) {
                clipSegmentToRect(linePoints[idx], linePoints[idx + 1], south, north, west, east)?.let { add(it) }
            }
        }
        if (clipped.isEmpty()) return null

        val totalLength = clipped.sumOf { segmentLength(it.first, it.second) }
        // Every visible piece has zero length, e.g. a segment that only touches a corner of the
        // rectangle.
        if (totalLength <= 0.0) return clipped.first().first

        val targetLength = totalLength / 2.0
        var accumulated  = 0.0
        for ((a, b) in clipped) {
            val length = segmentLength(a, b)
            if (accumulated + length >= targetLength && length > 0.0) {
                val alpha = (targetLength - accumulated) / length
                return interpolate(a, b, alpha)
            }
            accumulated += length
        }
        return clipped.last().second
    }

    // ── Private helpers ───────────────────────────────────────────────────────────

    private fun normalizeBounds(minPoint: LatLong, maxPoint: LatLong): Bounds = Bounds(
        south = minOf(minPoint.latitude,  maxPoint.latitude),
        north = maxOf(minPoint.latitude,  maxPoint.latitude),
        west  = minOf(minPoint.longitude, maxPoint.longitude),
        east  = maxOf(minPoint.longitude, maxPoint.longitude)
    )

    private fun interpolate(a: LatLong, b: LatLong, alpha: Double): LatLong {
        // Clamping keeps the result on segment ab even if rounding pushes alpha just past 0 or 1.
        val t = alpha.coerceIn(0.0, 1.0)
        return LatLong(
            a.latitude  + (b.latitude  - a.latitude)  * t,
            a.longitude + (b.longitude - a.longitude) * t
        )
    }

    private fun segmentLength(a: LatLong, b: LatLong): Double {
        // Euclidean length in raw degrees with longitude as x and latitude as y, with no
        // correction for latitude.
        val dx = b.longitude - a.longitude
        val dy = b.latitude  - a.latitude
        return hypot(dx, dy)
    }

    private fun closestPointOnSegment(a: LatLong, b: LatLong, target: LatLong): LatLong {
        val dx = b.longitude - a.longitude
        val dy = b.latitude  - a.latitude
        // A zero-length segment has no direction to project onto, so its start point is used.
        if (dx == 0.0 && dy == 0.0) return a
        // t is the target's projection onto ab as a fraction of ab, clamped to the segment, e.g.
        // a=(0,0), b=(0,4), target=(3,1) as (lat,lng) gives dx=4, dy=0, t=4/16=0.25, so the point
        // is (0,1).
        val t = (((target.longitude - a.longitude) * dx) + ((target.latitude - a.latitude) * dy)) /
                ((dx * dx) + (dy * dy))
        val clampedT = t.coerceIn(0.0, 1.0)
        return LatLong(
            a.latitude  + dy * clampedT,
            a.longitude + dx * clampedT
        )
    }

    private fun distanceSq(a: LatLong, b: LatLong): Double {
        val dx = a.longitude - b.longitude
        val dy = a.latitude  - b.latitude
        return dx * dx + dy * dy
    }

    private fun clipSegmentToRect(
        a: LatLong, b: LatLong,
        south: Double, north: Double, west: Double, east: Double
    ): Pair<LatLong, LatLong>? {
        // Liang–Barsky clipping with lng/lat as x/y: the segment is a + t·(b−a) for t in 0..1, and
        // each edge test narrows the kept interval [t0, t1].
        val x0       = a.longitude
        val y0       = a.latitude
        val x1       = b.longitude
        val y1       = b.latitude
        val dx       = x1 - x0
        val dy       = y1 - y0
        var t0       = 0.0
        var t1       = 1.0

        // Narrows [t0, t1] against one rectangle edge; false when the segment lies wholly outside it.
        fun clip(p: Double, q: Double): Boolean {
            // p of 0 means the segment runs parallel to this edge, so it is kept only if it
            // already lies on the inner side (q >= 0).
            if (p == 0.0) return q >= 0.0
            val r = q / p
            return when {
                // For p < 0 the segment enters through this edge at r, so r can only raise t0; for
                // p > 0 it leaves at r, so r can only lower t1. An empty interval rejects the
                // segment.
                p < 0.0 -> {
                    if (r > t1) return false
                    if (r > t0) t0 = r
                    true
                }
                else -> {
                    if (r < t0) return false
                    if (r < t1) t1 = r
                    true
                }
            }
        }

        // Edges go in order west, east, south, north, e.g. a=(0,−5), b=(0,5) against west −2, east
        // 2, south −1, north 1: west sets t0=0.3, east sets t1=0.7, and the parallel south and
        // north tests pass, so the kept piece runs from lng −2 to 2.
        if (!clip(-dx, x0 - west))  return null
        if (!clip( dx, east - x0))  return null
        if (!clip(-dy, y0 - south)) return null
        if (!clip( dy, north - y0)) return null

        val clippedStart = LatLong(y0 + dy * t0, x0 + dx * t0)
        val clippedEnd   = LatLong(y0 + dy * t1, x0 + dx * t1)
        return Pair(clippedStart, clippedEnd)
    }
}
