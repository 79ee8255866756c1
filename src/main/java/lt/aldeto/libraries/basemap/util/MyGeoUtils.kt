/*
 * Provides heading arithmetic in degrees, tests and padding for boxes stored as (north-east,
 * south-west) pairs, a great-circle intersection of two bearings, and curve simplification.
 * Distances, headings, offsets and areas come from GeoUtil. addHeadings feeds the
 * perpendicular-heading functions, overlaps backs intersects and contains, and getGeneralDirection
 * and lineToPointDistance drive curveCorrection. No state is kept between calls.
 */
package lt.aldeto.libraries.basemap.util

import android.graphics.PointF
import com.aldeto.geocommons.LatLong
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object MyGeoUtils {

    /**
     * The last index has no following point, so it reuses the final segment's heading; the list
     * needs at least two points, since a one-point list reaches baseline[-1].
     */
    fun bearing(baseline: List<LatLong>, index: Int): Double =
        if (index < baseline.size - 1)
            GeoUtil.computeHeading(baseline[index], baseline[index + 1])
        else
            GeoUtil.computeHeading(baseline[index - 1], baseline[index])

    /**
     * b2 is taken backwards and turned -90, which equals route 2's forward heading turned +90, so
     * both side points lie on the same side: for two routes heading 0, b1 = 0, b2 = 180 and hb1 =
     * hb2 = 90.
     */
    fun calculateUnionPerpendicularHeading(rt1Sg: LatLong, rt1Eg: LatLong, rt2Sg: LatLong, rt2Eg: LatLong): Double {
        val b1 = GeoUtil.computeHeading(rt1Sg, rt1Eg)
        val b2 = GeoUtil.computeHeading(rt2Eg, rt2Sg)

        val hb1 = addHeadings(b1, 90.0)
        val hb2 = addHeadings(b2, -90.0)

        val mid1 = GeoUtil.computeOffset(rt1Eg, 15.0, hb1)
        val mid2 = GeoUtil.computeOffset(rt2Sg, 15.0, hb2)
        // Coinciding side points leave no midpoint direction, so the perpendicular itself is
        // returned.
        if (mid1 == mid2) return hb1

        val mid = GeoUtil.interpolate(mid1, mid2, 0.5)
        if (rt1Eg == mid) return b1

        return GeoUtil.computeHeading(rt1Eg, mid)
    }

    /**
     * The point is tested as a zero-size box with both corners on it.
     */
    fun Pair<LatLong, LatLong>.contains(latLong: LatLong): Boolean =
        intersects(Pair(latLong, latLong))

    /**
     * Returns b - a folded into (-180, 180]: a = 10, b = 350 gives x = 20, h = 340, result -20;
     * equal headings give 0.
     */
    fun headingDiffSigned(a: Double, b: Double): Double {
        val x = if ((a - b) < 0) a - b + 360 else a - b
        val h = 360 - x
        return if (h > 180) h - 360 else h;
    }

    /**
     * x is a - b in [0, 360), so the result lies in (0, 360]: a = 10, b = 350 gives 340, and equal
     * headings give 360.0.
     */
    fun headingDifference(a: Double, b: Double): Double =
        360.0 - if ((a - b) < 0) a - b + 360 else a - b;

    /**
     * Smaller of the two one-way gaps: a = 10, b = 350 gives rx1 = 20, rx2 = 340, so 20.
     */
    fun headingDiffMin(a: Double, b: Double): Double {
        val r1 = a - b
        val rx1 = if (r1 < 0) 360 + r1 else r1
        val r2 = b - a
        val rx2 = if (r2 < 0) 360 + r2 else r2
        return min(rx1, rx2)
    }

    /**
     * Kotlin's % keeps the dividend's sign, so the second + 360 and % 360 bring negatives into [0,
     * 360) before shifting; 190 becomes -170, and -180 is turned to 180.
     */
    private fun normalizeLongitude(longitude: Double): Double {
        val x = ((longitude + 180) % 360 + 360) % 360 - 180
        return if (x == -180.0) 180.0 else x
    }

    /**
     * Wraps the sum into [-180, 180]: 170 + 90 = 260 becomes -100, and 350 + 20 = 370 becomes 10
     * through the remainder step.
     */
    fun addHeadings(bearing1: Double, bearing2: Double): Double {
        var b = bearing1 + bearing2
        if (b > 360) b %= 360
        if (b < -360) b %= -360
        if (b > 180) b = b - 180 - 180
        if (b < -180) b = b + 180 + 180
        return b
    }

    /**
     * Averages unit vectors rather than the numbers, so 350 and 10, or -10 and 10, give about 0
     * instead of 180; negative inputs are first mapped into [0, 360).
     */
    fun middleAngle(angle1: Double, angle2: Double): Double {
        val a1 = if (angle1 < 0) 180 + angle1 + 180 else angle1
        val a2 = if (angle2 < 0) 180 + angle2 + 180 else angle2
        val rad1 = a1.toRadians()
        val rad2 = a2.toRadians()

        // Average of the two unit direction vectors
        val pt1 = PointF(cos(rad1).toFloat(), sin(rad1).toFloat())
        val pt2 = PointF(cos(rad2).toFloat(), sin(rad2).toFloat())
        val sum = PointF(pt1.x + pt2.x, pt1.y + pt2.y)
        val length = sum.length()
        val normalized = PointF(sum.x / length, sum.y / length)

        val angleInDegrees = atan2(normalized.y, normalized.x).toDouble().toDegrees()
        return if (angleInDegrees > 180) angleInDegrees - 360 else angleInDegrees
    }

    /**
     * Bearings are in degrees; returns point1 when the points coincide and null when both paths
     * lie on one great circle or the crossing is ambiguous. lon3 is lon1 plus an offset and is not
     * wrapped, so it can fall outside ±180.
     */
    fun vectorIntersection(point1: LatLong, bearing1: Double, point2: LatLong, bearing2: Double): LatLong? {
        val theta13 = bearing1.toRadians()
        val theta23 = bearing2.toRadians()
        val lat1 = point1.latitude.toRadians()
        val lon1 = point1.longitude.toRadians()
        val lat2 = point2.latitude.toRadians()
        val lon2 = point2.longitude.toRadians()

        // Angular distance between the two points (haversine)
        val dLon = lon2 - lon1
        val dst12 = 2 * asin(
            sqrt(
                sin((lat2 - lat1) / 2) * sin((lat2 - lat1) / 2) +
                        cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
            )
        )

        if (abs(dst12) < 1e-6) {
            return LatLong(point1.latitude, point1.longitude)
        }

        // acos arguments are clamped to [-1, 1] against rounding errors
        val theta1 = acos(min(max((sin(lat2) - sin(lat1) * cos(dst12)) / (sin(dst12) * cos(lat1)), -1.0), 1.0))
        val theta2 = acos(min(max((sin(lat1) - sin(lat2) * cos(dst12)) / (sin(dst12) * cos(lat2)), -1.0), 1.0))

        // A positive sin(dLon) puts point2 east of point1, so theta1 already is the bearing from 1
        // to 2 and theta2 is reflected for the bearing back; otherwise the roles swap.
        val theta12 = if (sin(dLon) > 0) theta1 else 2 * PI - theta1
        val theta21 = if (sin(dLon) > 0) 2 * PI - theta2 else theta2

        val alpha1 = theta13 - theta12
        val alpha2 = theta21 - theta23

        // Infinite intersections
        if (sin(alpha1) == 0.0 && sin(alpha2) == 0.0) {
            return null
        }

        // Ambiguous intersection
        if (sin(alpha1) * sin(alpha2) < 0) {
            return null
        }

        // The third angle comes from the spherical law of cosines; dst13 is then the angular
        // distance from point1 along bearing1 to the crossing.
        val cosAlpha3 = -cos(alpha1) * cos(alpha2) + sin(alpha1) * sin(alpha2) * cos(dst12)
        val dst13 = atan2(sin(dst12) * sin(alpha1) * sin(alpha2), cos(alpha2) + cos(alpha1) * cosAlpha3)
        val lat3 = asin(min(max(sin(lat1) * cos(dst13) + cos(lat1) * sin(dst13) * cos(theta13), -1.0), 1.0))
        val dLon13 = atan2(sin(theta13) * sin(dst13) * cos(lat1), cos(dst13) - sin(lat1) * sin(lat3))
        val lon3 = lon1 + dLon13

        return LatLong(lat3.toDegrees(), lon3.toDegrees())
    }

    /**
     * Both headings end at rt1Eg and both side points are offset from rt1Eg, so the result bisects
     * the corner where route 2 arrives at the end of route 1.
     */
    fun calculateUnionPerpendicularHeading(
        rt1Sg: LatLong,
        rt1Eg: LatLong,
        rt2Sg: LatLong
    ): Double {
        val b1 = GeoUtil.computeHeading(rt1Sg, rt1Eg)
        val b2 = GeoUtil.computeHeading(rt2Sg, rt1Eg)

        val hb1 = addHeadings(b1, 90.0)
        val hb2 = addHeadings(b2, -90.0)

        val mid1 = GeoUtil.computeOffset(rt1Eg, 15.0, hb1)
        val mid2 = GeoUtil.computeOffset(rt1Eg, 15.0, hb2)
        if (mid1 == mid2) return hb1

        val mid = GeoUtil.interpolate(mid1, mid2, 0.5)
        if (rt1Eg == mid) return b1

        return GeoUtil.computeHeading(rt1Eg, mid)
    }

    /**
     * Closed intervals: touching ends count, so [0, 5] and [5, 8] overlap.
     */
    fun overlaps(minA: Double, maxA: Double, minB: Double, maxB: Double): Boolean =
        max(minA, minB) <= min(maxA, maxB)

    // Bounds are (north-east, south-west) pairs; an east longitude below the west one
    // means the box crosses the antimeridian.
    fun Pair<LatLong, LatLong>.intersects(b: Pair<LatLong, LatLong>): Boolean {
        val a1 = this.first
        val a2 = this.second
        val b1 = b.first
        val b2 = b.second

        if (a1.latitude < b2.latitude || a2.latitude > b1.latitude) {
            return false
        }

        // A crossing box is tested as [west, 180] and [-180, east]; west 170, east -170 becomes
        // [170, 180] and [-180, -170].
        val aCrossesAntimeridian = a1.longitude < a2.longitude
        val bCrossesAntimeridian = b1.longitude < b2.longitude
        return when {
            !aCrossesAntimeridian && !bCrossesAntimeridian -> overlaps(a2.longitude, a1.longitude, b2.longitude, b1.longitude)
            aCrossesAntimeridian && !bCrossesAntimeridian -> overlaps(a2.longitude, 180.0, b2.longitude, b1.longitude) ||
                    overlaps(-180.0, a1.longitude, b2.longitude, b1.longitude)
            !aCrossesAntimeridian && bCrossesAntimeridian -> overlaps(a2.longitude, a1.longitude, b2.longitude, 180.0) ||
                    overlaps(a2.longitude, a1.longitude, -180.0, b1.longitude)
            else -> overlaps(a2.longitude, 180.0, b2.longitude, 180.0) ||
                    overlaps(a2.longitude, 180.0, -180.0, b1.longitude) ||
                    overlaps(-180.0, a1.longitude, b2.longitude, 180.0) ||
                    overlaps(-180.0, a1.longitude, -180.0, b1.longitude)
        }
    }

    /**
     * Neighbours are read from the input, not from result. An interior point is dropped when it
     * lies within lineToPointTolerance of the line between its neighbours or steps back sharply; a
     * kept point that close to the previous kept point replaces it with their midpoint, which can
     * move the first point. The last point is always appended.
     */
    fun curveCorrection(curve: List<LatLong>, lineToPointTolerance: Double, lineToPointTolerance2: Double): List<LatLong> {
        if (curve.size < 3) return ArrayList(curve)

        val result = ArrayList<LatLong>()

        curve.forEachIndexed { index, _ ->
            when (index) {
                0 -> result.add(curve[index])
                curve.size - 1 -> result.add(curve[index])
                else -> {
                    val curveLeftTick = curve[index - 1]
                    val curveMiddleTick = curve[index]
                    val curveRightTick = curve[index + 1]

                    val originalDistance =
                        GeoUtil.computeDistanceBetween(curveLeftTick, curveMiddleTick)
                    val straightDistance =
                        GeoUtil.computeDistanceBetween(curveLeftTick, curveRightTick)
                    // A backtrack: the middle point is farther from its left neighbour than the
                    // right one is, and the right one is within lineToPointTolerance2 of it.
                    val isStrangeSharpMoving =
                        originalDistance > straightDistance && GeoUtil.computeDistanceBetween(
                            curveMiddleTick,
                            curveRightTick
                        ) < lineToPointTolerance2
                    if (isStrangeSharpMoving) {
                        // Looks ahead up to 10 points, clamped to the list end, and drops the
                        // point when its next segment turns more than 90 from that direction.
                        val lookAheadEnd = index.plus(10).let { if (it >= curve.size) curve.size else it }
                        val locusDirection = curve.subList(index, lookAheadEnd).let { getGeneralDirection(it) }
                        if (headingDiffMin(
                                locusDirection,
                                GeoUtil.computeHeading(curveMiddleTick, curveRightTick)
                            ) > 90.0
                        ) return@forEachIndexed
                    }
                    if (lineToPointDistance(
                            curveLeftTick,
                            curveRightTick,
                            curveMiddleTick
                        ) < lineToPointTolerance
                    )
                        return@forEachIndexed
                    val lastPoint = result.lastOrNull() ?: run {
                        result.add(curveMiddleTick)
                        return@forEachIndexed
                    }
                    if (GeoUtil.computeDistanceBetween(lastPoint, curveMiddleTick) < lineToPointTolerance) {
                        val interpolatedPoint = GeoUtil.interpolate(lastPoint, curveMiddleTick, 0.5)
                        result[result.size - 1] = interpolatedPoint
                    } else result.add(curveMiddleTick)
                }
            }
        }
        return result
    }

    // Segment headings weighted by segment length
    fun getGeneralDirection(curve: List<LatLong>): Double {
        // Length-weighted sums: a 10-long segment at 0 and a 10-long one at 90 give 45; one point
        // or none yields atan2(0, 0) = 0.
        val (sinSum, cosSum) = curve.foldIndexed(Pair(0.0, 0.0)) { index, acc, pt ->
            if (index < curve.size - 1) {
                val segDistance = GeoUtil.computeDistanceBetween(pt, curve[index + 1])
                val segBearing = GeoUtil.computeHeading(pt, curve[index + 1]).toRadians()
                Pair(acc.first + sin(segBearing) * segDistance, acc.second + cos(segBearing) * segDistance)
            } else acc
        }
        return atan2(sinSum, cosSum).toDegrees()
    }

    /**
     * Plain mean with no wrap-around: headings 170 and -170 average to 0. A single-point list
     * divides 0.0 by 0 and gives NaN.
     */
    fun getGeneralHeading(curve: List<LatLong>): Double {
        val headingSum = curve.foldIndexed(0.0) { index, acc, pt ->
            if (index < curve.size - 1) {
                acc + GeoUtil.computeHeading(pt, curve[index + 1])
            } else acc
        }
        return headingSum / (curve.size - 1)
    }

    fun <T, B> List<T>.transform(func: (T) -> B): List<B> = ArrayList<B>().apply {
        this@transform.forEach { add(func(it)) }
    }

    /**
     * Pads by percentage of height and wrap-aware width on each side; latitudes clamp to ±90, and
     * a padded width of 360 or more becomes -180 to 180. East 10, west -10, 0.1 gives width 20,
     * padding 2, so 12 and -12.
     */
    fun Pair<LatLong, LatLong>.padding(percentage: Double): Pair<LatLong, LatLong> {
        val maxLat = this.first.latitude
        val minLat = this.second.latitude
        val latPadding = percentage * (maxLat - minLat)
        val newMaxLat = min(90.0, maxLat + latPadding)
        val newMinLat = max(-90.0, minLat - latPadding)

        val eastLng = this.first.longitude
        val westLng = this.second.longitude
        // For a box crossing the antimeridian, east -170 and west 170 give (-340 + 360) % 360 =
        // 20.
        val lngDiff = if (eastLng - westLng >= 360) 360.0 else (eastLng - westLng + 360) % 360
        val padding = percentage * lngDiff
        val lngDiffRes = lngDiff + 2.0 * padding
        val (newEastLng, newWestLng) = if (lngDiffRes >= 360) Pair(180.0, -180.0)
        else Pair(normalizeLongitude(eastLng + padding), normalizeLongitude(westLng - padding))

        return Pair(LatLong(newMaxLat, newEastLng), LatLong(newMinLat, newWestLng))
    }

    /**
     * Uses the triangle height 2·area/base when the foot of the perpendicular falls within the
     * segment, otherwise the distance to the nearer end.
     */
    fun lineToPointDistance(l1: LatLong, l2: LatLong, pt: LatLong): Double {
        val area = GeoUtil.computeArea(ArrayList<LatLong>().apply {
            add(l1)
            add(l2)
            add(pt)
        })
        val base = GeoUtil.computeDistanceBetween(l1, l2)
        val distanceToL1 = GeoUtil.computeDistanceBetween(l1, pt)
        val distanceToL2 = GeoUtil.computeDistanceBetween(l2, pt)

        val hypotenuseAtL2 = (base.pow(2.0) + distanceToL2.pow(2.0)).let { sqrt(it) }
        val hypotenuseAtL1 = (base.pow(2.0) + distanceToL1.pow(2.0)).let { sqrt(it) }

        // Falls back to the nearest end point when the projection lies outside the segment
        return when {
            // When base² + distanceToL2² < distanceToL1², the angle at l2 is obtuse, so the nearest
            // point is l2 itself.
            hypotenuseAtL2 < distanceToL1 -> distanceToL2
            // Same test at l1: base 3, distanceToL1 1, distanceToL2 4 gives sqrt(9 + 1) ≈ 3.16 <
            // 4, so 1 is returned.
            hypotenuseAtL1 < distanceToL2 -> distanceToL1
            else -> (2.0 * area) / base
        }
    }

    fun Double.toDegrees(): Double = Math.toDegrees(this)

    fun Double.toRadians(): Double = Math.toRadians(this)
}
