/*
 * Spherical geometry helpers for LatLng points on Google Maps, covering headings and heading
 * arithmetic, point-to-segment and point-to-polyline distances, nearest-point searches, curve
 * thinning, bounds with padding, ring area and perimeter, point-in-polygon tests and polygon
 * splitting, plus small list and map mapping helpers. Most measurements go through SphericalUtil,
 * with headings in its convention of degrees clockwise from north in [-180,180). Segment crossings
 * go through Intersection on Geo values converted by toGeo and toLatLng. The JTS-based methods
 * project points with CCalcs, build JTS geometries, and project results back. The object holds no
 * fields, so its methods share no state and can be called in any order; the nearest-point searches
 * build on lineToPointDistance and nearestLinePointToPoint, and curveCorrection on
 * getGeneralDirection, headingDiffMin and lineToPointDistance.
 */
package lt.bratero.fieldsareameasure.utils.coordinates

import android.graphics.PointF

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil

import lt.bratero.fieldsareameasure.utils.CCalcs
import lt.bratero.fieldsareameasure.utils.coordinates.geo.Geo
import lt.bratero.fieldsareameasure.utils.coordinates.geo.Intersection

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.Point
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import org.locationtech.jts.operation.linemerge.LineMerger
import org.locationtech.jts.operation.polygonize.Polygonizer
import org.locationtech.jts.operation.union.UnaryUnionOp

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
     * Heading from this stripe's side point to the next stripe's side point; null at the last
     * index, so callers must handle the end of the baseline.
     */
    fun bearingNext(baseline: List<Stripe>, index: Int): Double? {
        if (index < baseline.lastIndex) {
            return SphericalUtil.computeHeading(baseline[index].side, baseline[index + 1].side)
        }
        return null
    }

    /**
     * Mirror of bearingNext: the heading from the previous stripe's side point into this one, null
     * for index 0.
     */
    fun bearingPrevious(baseline: List<Stripe>, index: Int): Double? {
        if (index > 0) {
            return SphericalUtil.computeHeading(baseline[index -1].side, baseline[index].side)
        }
        return null
    }

    /**
     * Uses the outgoing segment where one exists and falls back to the incoming segment at the
     * last index, so every index has a heading; the list needs at least two points.
     */
    fun bearing(baseline: List<LatLng>, index: Int): Double {
        if (index < baseline.lastIndex) {
            return SphericalUtil.computeHeading(baseline[index], baseline[index + 1])
        }
        return SphericalUtil.computeHeading(baseline[index -1], baseline[index])
    }

    /**
     * Mean segment heading weighted by segment length in metres, averaged as vectors so headings
     * either side of ±180 agree; fewer than two points, or all points equal, gives 0.
     */
    fun getGeneralDirection(curve: List<LatLng>): Double {
        var sumSin = 0.0
        var sumCos = 0.0
        curve.forEachIndexed { i, point ->
            if (i < curve.lastIndex) {
                val nextPoint = curve[i + 1]
                val headingRadians = SphericalUtil.computeHeading(point, nextPoint).toRadians()
                val distance = SphericalUtil.computeDistanceBetween(point, nextPoint)
                // Each segment adds a vector of its length along its heading; e.g. 100 m at
                // heading 0 plus 100 m at heading 90 sum to (100,100), and atan2 gives 45.
                sumSin += sin(headingRadians) * distance
                sumCos += cos(headingRadians) * distance
            }
        }
        return atan2(sumSin, sumCos).toDegrees()
    }

    /**
     * Plain mean of the raw segment headings with every segment weighted equally whatever its
     * length, e.g. headings 10 and 30 give 20; needs at least two points since it divides by size
     * minus one.
     */
    fun getGeneralHeading(curve: List<LatLng>): Double {
        var sumHeading = 0.0
        curve.forEachIndexed { i, point ->
            if (i < curve.lastIndex) {
                val nextPoint = curve[i + 1]
                sumHeading += SphericalUtil.computeHeading(point, nextPoint)
            }
        }
        return sumHeading / (curve.size - 1)
    }

    fun Double.toRadians(): Double {
        return Math.toRadians(this)
    }

    fun Double.toDegrees(): Double {
        return Math.toDegrees(this)
    }

    fun Geo.toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    fun LatLng.toGeo(): Geo {
        return Geo.makeGeoDegrees(latitude, longitude)
    }

    /**
     * Smallest angle between two headings for inputs whose difference lies within ±360: each
     * direction's difference is lifted by 360 once if negative and the shorter is kept; e.g. 170
     * and -170 give min(340, 20) = 20.
     */
    fun getBearingDifference(a1: Double, a2: Double): Double {
        return min(if ((a1 - a2) < 0) a1 - a2 + 360 else a1 - a2, if ((a2 - a1) < 0) a2 - a1 + 360 else a2 - a1)
    }

    /*
     degrees !!
   */
    fun middleAngle(a1: Double, a2: Double): Double {
        var a1 = a1
        var a2 = a2
        if (a1 < 0) a1 = a1 + 180 + 180
        if (a2 < 0) a2 = a2 + 180 + 180
        a1 = a1.toRadians()
        a2 = a2.toRadians()
        val x1 = PointF(cos(a1).toFloat(), sin(a1).toFloat())
        val x2 = PointF(cos(a2).toFloat(), sin(a2).toFloat())
        val x = PointF(x1.x + x2.x, x1.y + x2.y)
        val len = x.length()
        val res = PointF(x.x / len, x.y / len)
        val res_ang = atan2(res.y.toDouble(), res.x.toDouble()).toFloat()
        var result = res_ang.toDouble().toDegrees()
        if (result > 180) result -= 360
        return result
    }

    // first intersection of segments a1-a2 and b1-b2, or null if they don't cross
    fun segmentIntersection(a1: LatLng, a2: LatLng, b1: LatLng, b2: LatLng): LatLng? {
        // The result array is read at slots 0 and 1 and the first non-null entry is returned, so
        // callers learn only whether and where the segments meet, not a second meeting point.
        val intersections = Intersection.getSegIntersection(a1.toGeo(), a2.toGeo(), b1.toGeo(), b2.toGeo())
        val first = intersections[0]
        if (first != null) {
            return first.toLatLng()
        }
        val second = intersections[1]
        if (second != null) {
            return second.toLatLng()
        }
        return null
    }

    // angles in degrees
    fun vectorIntersection(p1: LatLng, brng1: Double, p2: LatLng, brng2: Double): LatLng? {
        // Intersects the great circle leaving p1 on bearing brng1 with the one leaving p2 on
        // bearing brng2, working in radians with phi as latitude and lambda as longitude.
        val phi1 = p1.latitude.toRadians()
        val lambda1 = p1.longitude.toRadians()
        val phi2 = p2.latitude.toRadians()
        val lambda2 = p2.longitude.toRadians()
        val theta13 = brng1.toRadians()
        val theta23 = brng2.toRadians()
        val deltaPhi = phi2 - phi1
        val deltaLambda: Double = lambda2 - lambda1
        // Haversine term; delta13 below is the angular distance between p1 and p2 in radians, so
        // the 0.000001 threshold is roughly 6.4 m on a 6371 km Earth.
        val a =
            sin(deltaPhi / 2) * sin(deltaPhi / 2) + cos(phi1) * cos(phi2) * sin(deltaLambda / 2) * sin(
                deltaLambda / 2
            )
        val delta13 =
            2 * asin(sqrt(a))
        if (abs(delta13) < 0.000001) {
            return LatLng(p1.latitude, p1.longitude) // coincident points
        }
        // thetaA and thetaB are the bearings along the great circle between the two points, seen
        // from p1 and from p2; the acos argument is clamped to [-1,1] because rounding can push it
        // just outside, where acos gives NaN.
        val thetaA: Double = acos(
            min(
                max(
                    (sin(
                        phi2
                    ) - sin(phi1) * cos(delta13)) / (sin(delta13) * cos(
                        phi1
                    )), -1.0
                ), 1.0
            )
        )
        val thetaB: Double = acos(
            min(
                max(
                    (sin(
                        phi1
                    ) - sin(phi2) * cos(delta13)) / (sin(delta13) * cos(
                        phi2
                    )), -1.0
                ), 1.0
            )
        )
        // acos alone only spans 0 to pi, so the sign of sin(deltaLambda), which tells whether p2
        // lies east of p1, picks theta12 (p1 towards p2) and theta21 (p2 towards p1).
        var theta12: Double = if (sin(deltaLambda) > 0) {
            thetaA
        } else {
            2 * Math.PI - thetaA
        }
        val theta21: Double = if (sin(deltaLambda) > 0) {
            2 * Math.PI - thetaB
        } else {
            thetaB
        }
        val alpha1 = theta13 - theta12 // angle 2-1-3
        val alpha2 = theta21 - theta23 // angle 1-2-3
        if ((sin(alpha1) == 0.0) && (sin(alpha2) == 0.0)) {
            return null
        } // infinite intersections
        if (sin(alpha1) * sin(alpha2) < 0) {
            return null
        } // ambiguous intersection
        // cosAlpha3 is the cosine of the angle at the intersection; delta13new is the angular
        // distance from p1 to the intersection along brng1, taken with atan2 so its quadrant is
        // kept.
        val cosAlpha3 = -cos(alpha1) * cos(alpha2) + sin(alpha1) * sin(alpha2) * cos(
            delta13
        )
        val delta13new = atan2(
            sin(delta13) * sin(alpha1) * sin(alpha2),
            cos(alpha2) + cos(alpha1) * cosAlpha3
        )
        // Destination step: travelling delta13new from p1 along theta13 gives the latitude phi3,
        // clamped before asin, and the longitude offset deltaLambda13 added to lambda1.
        val phi3 = asin(
            min(
                max(
                    sin(
                        phi1
                    ) * cos(delta13new) + cos(phi1) * sin(
                        delta13new
                    ) * cos(theta13), -1.0
                ), 1.0
            )
        )
        val deltaLambda13 = atan2(
            sin(theta13) * sin(delta13new) * cos(phi1),
            cos(delta13new) - sin(phi1) * sin(phi3)
        )
        val lambda3 = lambda1 + deltaLambda13
        return LatLng(phi3.toDegrees(), lambda3.toDegrees())
    }

    /**
     * Distance in metres from pt to the segment l1-l2: the nearer endpoint's distance when pt lies
     * beyond either end, otherwise the triangle height. Sides are geodesic lengths and area is
     * SphericalUtil's spherical area, combined with flat-triangle rules.
     */
    fun lineToPointDistance(l1: LatLng, l2: LatLng, pt: LatLng): Double {
        val points: MutableList<LatLng> = mutableListOf()
        points.add(l1)
        points.add(l2)
        points.add(pt)
        val area = SphericalUtil.computeArea(points)
        val a = SphericalUtil.computeDistanceBetween(l1, l2)
        val b = SphericalUtil.computeDistanceBetween(l1, pt)
        val c = SphericalUtil.computeDistanceBetween(l2, pt)
        // By the law of cosines, b above sqrt(a² + c²) means the angle at l2 is obtuse, so l2 is
        // nearest and c is returned; d2 against c tests l1 the same way. E.g. a = 100 with pt 30 m
        // past l2 on the line: b = 130, c = 30, d1 ≈ 104.4 < 130, so 30 is returned.
        val d1 = sqrt(a.pow(2.0) + c.pow(2.0))
        val d2 = sqrt(a.pow(2.0) + b.pow(2.0))
        if (d1 < b) {
            return c
        }
        if (d2 < c) {
            return b
        }
        // Height over base a from area = a × height / 2; e.g. 500 m² over a 100 m base gives 10 m.
        return (2 * area) / a
    }


    /**
     * Smallest lineToPointDistance over consecutive segments; null for fewer than two points,
     * since no segment is checked.
     */
    fun polylineToPointDistance(polyline: List<LatLng>, pt: LatLng): Double? {
        var out: Double? = null
        polyline.forEachIndexed { i, _ ->
            if (i > 0) {
                val distance = lineToPointDistance(polyline[i-1], polyline[i], pt)
                if (out == null || out!! > distance) {
                    out = distance
                }
            }
        }
        return out
    }

    /**
     * Same height formula as lineToPointDistance without the endpoint checks, so it measures
     * distance to the line through l1 and l2, also past its ends.
     */
    fun vectorToPointDistance(l1: LatLng, l2: LatLng, pt: LatLng): Double {
        val points: MutableList<LatLng> = mutableListOf()
        points.add(l1)
        points.add(l2)
        points.add(pt)
        val area = SphericalUtil.computeArea(points)
        val a = SphericalUtil.computeDistanceBetween(l1, l2)
        return (2 * area) / a
    }

    /**
     * Picks the segment with the smallest lineToPointDistance, keeping the earlier one on ties
     * since only a strictly smaller distance replaces it, then projects pt onto it; null for fewer
     * than two points or when the projection is null.
     */
    fun nearestPointOnPolyline(line: List<LatLng>, pt: LatLng): LatLng? {
        var minDistance = Double.MAX_VALUE
        var nearestSegment: Pair<LatLng, LatLng>? = null
        line.forEachIndexed { i, _ ->
            if (i > 0) {
                val x = line[i-1]
                val y = line[i]
                val dist = lineToPointDistance(x, y, pt)
                if (minDistance > dist) {
                    nearestSegment = Pair(x, y)
                    minDistance = dist
                }
            }
        }
        val segment = nearestSegment
        if (segment != null) {
            return nearestLinePointToPoint(segment.first, segment.second, pt)
        }
        return null
    }

    /**
     * Same search as nearestPointOnPolyline, also returning the heading from the chosen segment's
     * start to its end; null when the projection is null even though a segment was found.
     */
    fun nearestPointAndHeadingOnPolyline(line: List<LatLng>, pt: LatLng): Pair<LatLng, Double>? {
        var minDistance = Double.MAX_VALUE
        var nearestSegment: Pair<LatLng, LatLng>? = null
        line.forEachIndexed { i, _ ->
            if (i > 0) {
                val x = line[i-1]
                val y = line[i]
                val dist = lineToPointDistance(x, y, pt)
                if (minDistance > dist) {
                    nearestSegment = Pair(x, y)
                    minDistance = dist
                }
            }
        }
        val minimum = nearestSegment
        if (minimum != null) {
            val result = nearestLinePointToPoint(minimum.first, minimum.second, pt)
            val heading = SphericalUtil.computeHeading(minimum.first, minimum.second)
            if (result != null) {
                return  Pair(result, heading)
            }
        }
        return null
    }

    /**
     * Projects pt onto the segment l1-l2. Endpoint cases reuse the obtuse-angle tests of
     * lineToPointDistance and return the endpoint itself; otherwise the foot is reached by
     * stepping the perpendicular distance from pt towards whichever side a probe crosses the
     * segment.
     */
    fun nearestLinePointToPoint(l1: LatLng, l2: LatLng, pt: LatLng): LatLng? {

        val points: MutableList<LatLng> = mutableListOf()
        points.add(l1)
        points.add(l2)
        points.add(pt)
        val area = SphericalUtil.computeArea(points)

        val a = SphericalUtil.computeDistanceBetween(l1, l2)
        val b = SphericalUtil.computeDistanceBetween(l1, pt)
        val c = SphericalUtil.computeDistanceBetween(l2, pt)

        val d1 = sqrt(a.pow(2.0) + c.pow(2.0))
        val d2 = sqrt(a.pow(2.0) + b.pow(2.0))

        // is point even near to line
        if (d1 < b) {
            return l2
        }
        if (d2 < c) {
            return l1
        }

        // perpendicular distance from pt to the line L1-L2
        val distance = (2 * area) / a
        val bear = SphericalUtil.computeHeading(l1, l2)

        // Two probes leave pt at right angles to the segment heading, one each way, each 100 m
        // longer than the computed distance, so the probe that points at the segment reaches past
        // it.
        val m1 = SphericalUtil.computeOffset(pt, distance + 100, bear + 90)
        val m2 = SphericalUtil.computeOffset(pt, -(distance + 100), bear + 90)

        val int1 = segmentIntersection(pt, m1, l1, l2)
        val int2 = segmentIntersection(pt, m2, l1, l2)

        // exactly one of the perpendicular rays must cross the line
        if (int1 != null && int2 == null) {
            return  SphericalUtil.computeOffset(pt, distance, bear + 90)
        }
        if (int1 == null && int2 != null) {
            return  SphericalUtil.computeOffset(pt, -distance, bear + 90)
        }
        // Null when both probes or neither report a crossing.
        return null
    }

    /**
     * Delegates to Intersection.segIntersection on Geo values and converts any result back; null
     * whenever that call returns null.
     */
    fun nearestPointOnLine(l1: LatLng, l2: LatLng, pt: LatLng): LatLng? {
        val lineIntersection = Intersection.segIntersection(l1.toGeo(), l2.toGeo(), pt.toGeo())
        if (lineIntersection != null) {
            return lineIntersection.toLatLng()
        }
        return null
    }


    /**
     * Same formula as getBearingDifference: the smaller of the two wrapped differences, e.g. 350
     * and 10 give min(340, 20) = 20.
     */
    fun headingDiffMin(a1: Double, a2: Double): Double {
        return min(if ((a1 - a2) < 0) a1 - a2 + 360 else a1 - a2, if ((a2 - a1) < 0) a2 - a1 + 360 else a2 - a1)
    }

    /**
     * Maps each element of the list with [func].
     */
    fun <T, B> List<T>.transform(func: (T) -> B): List<B> {
        val listB = ArrayList<B>()
        for (element in this) {
            listB.add( func(element) )
        }
        return listB
    }

    /**
     * JvmName is needed because this function and the List.transform extension both compile to
     * transform(List, Function1) on the JVM and would clash.
     */
    @JvmName("transformList")
    fun <T, B> transform(list: List<T>, func: (T) -> B): List<B> = list.transform(func)

    /**
     * Renamed on the JVM for the same reason as transformList: the List.transformNullSkipped
     * extension has the same compiled signature.
     */
    @JvmName("transformListNullSkipped")
    inline fun <T, B> transformNullSkipped(list: List<T>, func: (T) -> B?): List<B> =
        list.transformNullSkipped(func)

    /**
     * reified B lets Array(size) create an Array<B> at runtime; length and order match the list.
     */
    inline fun <T, reified B> List<T>.transformToArray(func: (T) -> B): Array<B> {
        return Array(size) { i -> return@Array  func(this[i]) }
    }

    /**
     * Maps each element of the array with [func].
     */
    inline fun <T, B> Array<T>.transformToList(func: (T) -> B): List<B> {
        val listB = ArrayList<B>()
        for (element in this) {
            listB.add(func(element))
        }
        return listB
    }

    /**
     * Builds a map from the pairs func returns; when two elements yield the same key, the later
     * element's value overwrites the earlier one.
     */
    inline fun <T, K, B> List<T>.selfMap(func: (T) -> Pair<K, B>): Map<K, B> {
        val map: MutableMap<K, B> = mutableMapOf<K, B>()
        for (element in this) {
            val values = func(element)
            map[values.first] = values.second
        }
        return map
    }


    /**
     * Maps each entry to a new key-value pair; colliding output keys keep the value from the entry
     * iterated last, so the result can be smaller than the input.
     */
    inline fun <IA, IB, OA, OB> Map<IA, IB>.transform(
        func: (IA, IB) -> Pair<OA, OB>
    ): Map<OA, OB> {

        val out = mutableMapOf<OA, OB>()
        for (entry in this.entries) {
            val values = func(entry.key, entry.value)
            out[values.first] = values.second
        }

        return out
    }

    /**
     * Rebuilds the list in place without the matching elements and returns the same instance, so
     * every other reference to it sees the change.
     */
    inline fun <T> MutableList<T>.removeAllWithPredicate(func: (T) -> Boolean): MutableList<T> {
        val filtered = this.filterNot { func(it) }
        this.clear()
        this.addAll(filtered)
        return this
    }

    /**
     * Maps each element of the list with [func], skipping null results.
     */
    inline fun <T, B> List<T>.transformNullSkipped(func: (T) -> B?): List<B> {
        val listB = ArrayList<B>()
        for (element in this) {
            val b = func(element)
            if (b != null) {
                listB.add( b )
            }
        }
        return listB
    }


    /**
     * Heading perpendicular to the path prev-mid-next at mid, on the right of travel: both
     * neighbour headings are turned 90 degrees to that side, a point is set 15 m from mid along
     * each, and the heading from mid to their midpoint is returned. E.g. a straight path due north
     * gives 0 and 180, both turned to 90, so the points coincide and 90 is returned; a turn from
     * north to east gives 90 and -180, points east and south of mid, and about 135.
     */
    fun calculateUnionPerpendicularHeading(prev: LatLng, mid: LatLng, next: LatLng): Double {

        val bearingBefore = SphericalUtil.computeHeading(prev, mid)
        val bearingAfter = SphericalUtil.computeHeading(next, mid)

        val bearingOneHeading = addHeadings(bearingBefore, 90.0) // correction added to get in 90 deg angle
        val bearingTwoHeading = addHeadings(bearingAfter, -90.0) // correction added to get in 90 deg angle

        val bearingOneCorrectedPoint = SphericalUtil.computeOffset(mid, 15.0, bearingOneHeading)
        val bearingTwoCorrectedPoint = SphericalUtil.computeOffset(mid, 15.0, bearingTwoHeading)

        if (bearingOneCorrectedPoint == bearingTwoCorrectedPoint) {
            return bearingOneHeading
        }

        // The equality check below covers offset points lying opposite each other across mid,
        // where the path doubles back and their midpoint gives no direction from mid.
        val interpolate = SphericalUtil.interpolate(bearingOneCorrectedPoint, bearingTwoCorrectedPoint, .5)
        if (mid == interpolate) {
            //rare condition if bearings are same
            return bearingBefore
        }
        return SphericalUtil.computeHeading(mid, interpolate)
    }

    /**
     * Four-point form for two segments meeting near a joint: offsets are taken from a2 and from b1
     * and the heading is measured from a2, so with a2 equal to b1 it matches the three-point form
     * with prev a1, mid a2 and next b2.
     */
    fun calculateUnionPerpendicularHeading(a1: LatLng, a2: LatLng, b1: LatLng, b2: LatLng): Double {

        val bearingOne = SphericalUtil.computeHeading(a1, a2)
        val bearingTwo = SphericalUtil.computeHeading(b2, b1)

        val bearingOneHeading = addHeadings(bearingOne, 90.0) // correction added to get in 90 deg angle
        val bearingTwoHeading = addHeadings(bearingTwo, -90.0) // correction added to get in 90 deg angle

        val bearingOneCorrectedPoint = SphericalUtil.computeOffset(a2, 15.0, bearingOneHeading)
        val bearingTwoCorrectedPoint = SphericalUtil.computeOffset(b1, 15.0, bearingTwoHeading)

        if (bearingOneCorrectedPoint == bearingTwoCorrectedPoint) {
            return bearingOneHeading
        }

        val interpolate = SphericalUtil.interpolate(bearingOneCorrectedPoint, bearingTwoCorrectedPoint, .5)
        if (a2 == interpolate) {
            //rare condition if bearings are same
            return bearingOne
        }
        return SphericalUtil.computeHeading(a2, interpolate)
    }

    /**
     * Thins a curve: the endpoints are always kept; an interior point is dropped when it looks
     * like a backtracking spike or lies within correction metres of the chord between its input
     * neighbours; and a kept point within correction metres of the last kept point is merged with
     * it into their midpoint. Neighbours are read from the input, not from out, so earlier drops
     * do not shift later tests. Fewer than three points come back as a copy.
     */
    fun curveCorrection(curve: List<LatLng>, correction: Double, abnormalityCorrection: Double): List<LatLng> {

        if (curve.size < 3) {
            return curve.toMutableList()
        }

        val out = mutableListOf<LatLng>()
        curve.forEachIndexed { i, current ->

            // add first to out
            if (i == 0) {
                out.add(current)
                return@forEachIndexed
            }

            // add last to out
            if (i == curve.size - 1) {
                out.add(current)
                return@forEachIndexed
            }


            val x1 = curve[i - 1]
            val x2 = curve[i + 1]

            val dist1 =
                SphericalUtil.computeDistanceBetween(x1, current)
            val d12 =
                SphericalUtil.computeDistanceBetween(x1, x2)

            // some corrections of abnormal curve pieces
            if (dist1 > d12 &&
                SphericalUtil.computeDistanceBetween(current, x2) < abnormalityCorrection
            ) {
                // number of points ahead used for curve direction prediction
                val predictionModifier = 10

                // Window of up to 10 points starting at current, cut at the list end; e.g. i = 5
                // in a 12-point curve gives subList(5, 12), 7 points.
                val maxIndex = if (i + predictionModifier < curve.size)
                    i + predictionModifier else curve.size

                val sliceFuture = curve.subList(i, maxIndex)

                val headingFuture = getGeneralDirection(sliceFuture)

                val curDirection = SphericalUtil.computeHeading(current, x2)

                // When the window's length-weighted direction differs from the step
                // current-to-next by more than 90 degrees, current is taken as off the curve and
                // skipped.
                val headingFutureDiff = headingDiffMin(headingFuture, curDirection)

                // 90 degree error to mark break
                if (headingFutureDiff > 90) {
                    return@forEachIndexed // ignore the point
                }
            }


            // Near-collinear test; e.g. with correction 1, a point 0.4 m off the chord between its
            // neighbours is dropped.
            if (lineToPointDistance(x1, x2, current) < correction) {
                return@forEachIndexed // ignore the point
            }

            out.apply {
                var lastKept: LatLng? = null
                if (this.isNotEmpty()) {
                    // retrieve last from out
                    lastKept = this[this.lastIndex]
                }
                // The merge can also move the first point, since it stays the last kept point
                // until another point is added; the final point is appended without this check.
                if (lastKept == null) {
                    this.add(current)
                } else if(SphericalUtil.computeDistanceBetween(lastKept, current) < correction) {
                    // merge last with current
                    val middle = SphericalUtil.interpolate(lastKept, current, .5)

                    // replace last
                    this[this.lastIndex] = middle
                } else {
                    add(current)
                }
            }
        }

        return out
    }

    /**
     * Returns the southwest and northeast corners of the smallest geographical rectangle that will contain this array of
     * [LatLng]s.
     * This function returns `null` if [coordinates] is empty.
     */
    fun computeBoundingBox(coordinates: List<LatLng>): LatLngBounds? {
        if (coordinates.isEmpty()) return null
        val boundingBoxBuilder = LatLngBounds.builder()
        for (coordinate in coordinates) {
            boundingBoxBuilder.include(coordinate)
        }
        return boundingBoxBuilder.build()
    }

    // sum of distances between consecutive points
    fun calculateDistance(list: List<LatLng>) : Double {
        // Empty and single-point lists give 0.
        var distance: Double = 0.0
        list.forEachIndexed { i, pt ->
            if (i > 0) {
                distance += SphericalUtil.computeDistanceBetween(list[i-1], pt)
            }
        }

        return distance
    }

    /**
     * Perimeter in metres of the first ring only; later rings are ignored. The ring is closed when
     * needed, e.g. a 100 m square given as four corners gets its closing side added for 400 m.
     */
    fun calculatePerimeter(arg: List<List<LatLng>>) : Double {
        if (arg.isEmpty()) {
            return 0.0
        }
        val list: MutableList<LatLng> = arg[0].toMutableList()
        if (list.size < 2) {
            return 0.0
        }
        // add first point on last position to count the closing segment
        if (list[0] != list[list.lastIndex]) {
            list.add(list[0])
        }
        return calculateDistance(list)
    }

    /**
     * Area in square metres: the first ring minus the sum of every later ring; computeArea is
     * unsigned, so ring winding does not change the result.
     */
    fun calculateArea(list: List<List<LatLng>>) : Double {
        if (list.isEmpty()) {
            return 0.0
        }
        var outerArea: Double = 0.0
        var innerArea: Double = 0.0
        list.forEachIndexed { i: Int, list ->
            if (i == 0) {
                outerArea = SphericalUtil.computeArea(list)
            } else {
                innerArea += SphericalUtil.computeArea(list)
            }
        }

        return outerArea - innerArea
    }


    /**
     * Overlap test in two stages: any crossing between the two boxes' four edges, then any corner
     * of one box inside the other, which catches a box lying wholly inside the other where no
     * edges cross. Each box's edges run north-west, north-east, south-east, south-west and back.
     */
    fun boundingBoxesIntersect(a1: LatLngBounds, a2:LatLngBounds) : Boolean
    {
        val a1Lines: MutableList<Pair<LatLng, LatLng>> = mutableListOf()
        a1Lines.add(Pair(LatLng(a1.northeast.latitude, a1.southwest.longitude), a1.northeast))
        a1Lines.add(Pair(a1.northeast, LatLng(a1.southwest.latitude, a1.northeast.longitude)))
        a1Lines.add(Pair(LatLng(a1.southwest.latitude, a1.northeast.longitude), a1.southwest))
        a1Lines.add(Pair(a1.southwest, LatLng(a1.northeast.latitude, a1.southwest.longitude)))

        val a2Lines: MutableList<Pair<LatLng, LatLng>> = mutableListOf()
        a2Lines.add(Pair(LatLng(a2.northeast.latitude, a2.southwest.longitude), a2.northeast))
        a2Lines.add(Pair(a2.northeast, LatLng(a2.southwest.latitude, a2.northeast.longitude)))
        a2Lines.add(Pair(LatLng(a2.southwest.latitude, a2.northeast.longitude), a2.southwest))
        a2Lines.add(Pair(a2.southwest, LatLng(a2.northeast.latitude, a2.southwest.longitude)))

        a1Lines.forEachIndexed { ai, ptA ->
            a2Lines.forEachIndexed { bi, ptB ->
                val l = segmentIntersection(ptA.first, ptA.second, ptB.first, ptB.second)
                if (l != null) {
                    return true
                }
            }
        }

        if(a1.contains(LatLng(a2.northeast.latitude, a2.southwest.longitude)) ||
            a1.contains(a2.northeast) ||
            a1.contains(LatLng(a2.southwest.latitude, a2.northeast.longitude)) ||
            a1.contains(a2.southwest)) {
            return true
        }

        if(a2.contains(LatLng(a1.northeast.latitude, a1.southwest.longitude)) ||
            a2.contains(a1.northeast) ||
            a2.contains(LatLng(a1.southwest.latitude, a1.northeast.longitude)) ||
            a2.contains(a1.southwest)) {
            return true
        }


        return false
    }

    /**
     Returns a latitude/longitude rectangle representing the given list of points, enlarged by the given padding in meters.

    @param boundary the list of points to compute the bounds from
    @param padding  the padding in meters

    @return the bounds representing an area which can fit every point on the list inside the bounds.

    The padding will make the bounds larger. A negative padding can be used to make the bounds smaller.
     */
    fun getPaddedBoundary(boundary: List<LatLng>, padding: Double): LatLngBounds {


        // Fewer than two points throws IllegalArgumentException.
        require(boundary.size >= 2){"Illegal argument " +
                "size expected 2 or more, actual: ${boundary.size}"}

        // include all points on the boundary
        val builder = LatLngBounds.builder()
        for (i in boundary) {
            builder.include(i)
        }
        val tempBounds = builder.build()

        // Each corner moves padding metres on a diagonal (-135 towards south-west, 45 towards
        // north-east), so a padding of 10 shifts each side by about 7.07 m rather than 10.
        val southwest: LatLng = SphericalUtil.computeOffset(
            tempBounds.southwest,
            padding,
            -135.0
        )
        val northeast: LatLng = SphericalUtil.computeOffset(
            tempBounds.northeast,
            padding,
            45.0
        )

        return LatLngBounds.builder()
            .include(southwest)
            .include(northeast)
            .build()
    }

    /**
     * Same diagonal corner offsets as getPaddedBoundary, applied to bounds that are already built.
     */
    fun addPaddingToBoundary(boundary: LatLngBounds, padding: Double): LatLngBounds {
        val southwest: LatLng = SphericalUtil.computeOffset(
            boundary.southwest,
            padding,
            -135.0
        )
        val northeast: LatLng = SphericalUtil.computeOffset(
            boundary.northeast,
            padding,
            45.0
        )
        return LatLngBounds.builder()
            .include(southwest)
            .include(northeast)
            .build()
    }

    /**
     * Same bounds as computeBoundingBox, but fewer than two points throws IllegalArgumentException
     * instead of returning null.
     */
    fun getBoundary(boundary: List<LatLng>) : LatLngBounds {
        require(boundary.size >= 2){"Illegal argument " +
                "size expected 2 or more, actual: ${boundary.size}"}

        // include all points on the boundary
        val builder = LatLngBounds.builder()
        for (i in boundary) {
            builder.include(i)
        }
        return builder.build()
    }



    // point inside poly
    fun isPointInsidePolygon(point: LatLng, polygon: List<LatLng>): Boolean {
        // Fewer than three points enclose no area, so the answer is false.
        if (polygon.size < 3) {
            return false
        }

        val polygonClosed: List<LatLng> =
            if (polygon.first() != polygon.last()) {
                polygon.toMutableList().apply {
                    add(polygon.first())
                }.toList()
            } else {
                polygon.toList()
            }

        // The list is non-empty here, so computeBoundingBox does not return null; points outside
        // the box are rejected before any edge is tested.
        val boundingBox = computeBoundingBox(polygonClosed)!!
        if (!boundingBox.contains(point)) {
            return false
        }
        // Ray-casting test: the ray runs from point to a spot one box height due north of the
        // north-east box corner and every polygon edge it crosses is counted, including the
        // closing edge added above.
        val pFar = LatLng(
            2 * boundingBox.northeast.latitude - boundingBox.southwest.latitude,
            boundingBox.northeast.longitude
        )
        var intersectCount: Int = 0
        // E.g. for a square with the point at its centre, the ray crosses only the top edge, so
        // the count is 1 and the point is inside.
        for (i in 1 until polygonClosed.size) {
            if (segmentIntersection(point, pFar, polygonClosed[i - 1], polygonClosed[i]) != null) {
                intersectCount++
            }
        }
        return (intersectCount % 2) != 0 // odd number of intersections means inside of poly
    }

    /**
     * JTS form of the point test: vertices are projected with ToMercator and checked with
     * Polygon.contains, which is false for a point on the boundary. LinearRing requires a closed
     * ring, so the polygon must already end with its first point, unlike isPointInsidePolygon,
     * which closes it itself.
     */
    fun isPointInsidePolygon2(point: LatLng, polygon: List<LatLng>): Boolean {
        val geometryFactory = GeometryFactory()
        val jtsCalc = CCalcs()

        val shell = LinearRing(CoordinateArraySequence(polygon.transform { jtsCalc.ToMercator(it)}.toTypedArray()), geometryFactory);
        val polygonJts = Polygon(
            shell,
            arrayOf(),
            geometryFactory)
        val merc = jtsCalc.ToMercator(point)
        val tmpPoint = CoordinateArraySequence(arrayOf(merc))
        return polygonJts.contains(Point(tmpPoint, geometryFactory));
    }


    fun splitPolygonWithPolyline(splitLine: List<LatLng>, polygon: List<LatLng>) : List<List<LatLng>> {
        val geometryFactory = GeometryFactory()
        val jtsCalc = CCalcs()
        val splitLineString = LineString(CoordinateArraySequence(splitLine.transform { jtsCalc.ToMercator(it) }.toTypedArray()), geometryFactory);

        val shell = LinearRing(CoordinateArraySequence(polygon.transform { jtsCalc.ToMercator(it)}.toTypedArray()), geometryFactory);
        val polygon1 = Polygon(
            shell,
            arrayOf(),
            geometryFactory)

        // LineMerger collects the split line and the polygon's boundary ring as linework, and
        // UnaryUnionOp's union then nodes them at every crossing so that Polygonizer can close the
        // faces; the same closed-ring rule as isPointInsidePolygon2 applies.
        val mergeLines = LineMerger()
        mergeLines.add(splitLineString)
        mergeLines.add(polygon1)

        // The noded lines are polygonized and only the pieces inside the field are kept.
        val polygonizer = Polygonizer()
        polygonizer.add(UnaryUnionOp(mergeLines.mergedLineStrings).union())
        var polygons = geometryFactory.buildGeometry(
            polygonizer.polygons.filter { polygon1.contains((it as Geometry).interiorPoint) }
        )
        val out: MutableList<List<LatLng>> = mutableListOf()
        for (geometryCount in 0 until polygons.numGeometries) {
            val geometry = polygons.getGeometryN(geometryCount)
            val cors = geometry.coordinates
            // Each piece comes back as its JTS coordinates projected with ToLonLat, the ring
            // closed with its first point repeated; a split line that never crosses the boundary
            // yields one piece, the field itself.
            val pol = cors.asList().transform { jtsCalc.ToLonLat(it) }
            out.add(pol)
        }
        return out
    }

    @Deprecated(message = "dfsdf")
    fun splitPolygon(splitLine: List<LatLng>, polygon: List<LatLng>) : List<List<LatLng>> {

        val nodesSplitterPolyOrderedReverse = mutableListOf<Pair<Pair<Int, Int>, LatLng>>()
        val orderedSplitterDivisionMarkers = mutableMapOf<Int, Int>()
        val orderedSplitterDivisionMarkersPointsIndex = mutableMapOf<Int, Int>()
        val interceptPointsOfDoom = Array(polygon.size) { Array<LatLng?>(splitLine.size) { null } }
        val POINTS_AND_INDEX = mutableListOf<Any>()
        val prevTurnedPolyPoints = mutableListOf<Any>()

        splitLine.forEachIndexed { splitLineIndex, latLng ->
            if (splitLineIndex == 0) return@forEachIndexed

            val sPrev = splitLine [splitLineIndex - 1]
            val sCurr = splitLine [splitLineIndex]

            polygon.forEachIndexed { polyLineIndex, _ ->
                if (polyLineIndex == 0) return@forEachIndexed

                val pCurr = polygon[polyLineIndex]
                val pCPrev = polygon[polyLineIndex - 1]

                val x = segmentIntersection(sPrev, sCurr, pCPrev, pCurr)
                if (x != null) {
                    interceptPointsOfDoom[polyLineIndex][splitLineIndex] = x

                    nodesSplitterPolyOrderedReverse.add(
                        Pair(Pair(polyLineIndex-1, splitLineIndex-1), x)
                    )

                    // polygon segment index -> split line segment index
                    orderedSplitterDivisionMarkers.put(
                        polyLineIndex,
                        splitLineIndex
                    )

                    // split line segment index -> polygon segment index
                    orderedSplitterDivisionMarkersPointsIndex.put(
                        splitLineIndex,
                        polyLineIndex
                    )
                }
            }

        }

        if (nodesSplitterPolyOrderedReverse.isEmpty()) {
            return listOf()
        }

        return listOf()
    }



    fun splitShitPoly(
        splitLine: List<LatLng>,
        polygon: List<LatLng>,
        visitedPolyNodes: List<Int>,
        array: Array<Array<LatLng?>>,
        i : Int = 0,
        j : Int = 0
        ): List<List<LatLng>> {
        val splitValues = mutableListOf<Any>()
        return listOf()
    }




    fun splitShitLine(
        splitLine: List<LatLng>,
        polygon: List<LatLng>,
        visitedPolyNodes: List<Int>,
        array: Array<Array<LatLng?>>,
        polygonNew: List<LatLng>,
        i : Int = 0,
        j : Int = 0
    ): List<List<LatLng>> {
        return listOf()
    }

    /**
     * Closed five-point ring of the box corners, starting and ending at north-west and running
     * north-east, south-east, south-west, clockwise on a north-up map.
     */
    fun LatLngBounds.toPolygon(): List<LatLng> {
        val list = ArrayList<LatLng>()
        list.add(LatLng(northeast.latitude, southwest.longitude))
        list.add(LatLng(northeast.latitude, northeast.longitude))
        list.add(LatLng(southwest.latitude, northeast.longitude))
        list.add(LatLng(southwest.latitude, southwest.longitude))
        list.add(LatLng(northeast.latitude, southwest.longitude))
        return list
    }

    /**
     * Adds two headings and folds the sum into [-180,180]: % first brings magnitudes above 360
     * below 360, then one 360 shift handles the rest. E.g. 170 + 30 = 200 becomes -160, -170 - 30
     * = -200 becomes 160, and 400 becomes 40.
     */
    fun addHeadings(baseHeading: Double, additionAngle: Double): Double {
        var out = baseHeading + additionAngle
        if (out > 360) {
            out %= 360
        }
        if (out < -360) {
            out %= -360
        }
        if (out > 180) {
            out = -180 + (out - 180)
        }
        if (out < -180) {
            out = 180 + (out + 180)
        }
        return out
    }

    fun addVectors(ax: Double, ay: Double, bx: Double, by: Double) {

    }

    // return degree from -180 to 180
    fun headingDiffSigned(a1: Double, a2: Double): Double {
        // Signed turn from a1 to a2, that is a2 minus a1 folded into (-180,180]: a1 10 and a2 30
        // give 360 - 340 = 20, while a1 30 and a2 10 give 360 - 20 = 340, then -20; equal headings
        // give 360, folded to 0.
        val degree = 360.0
        var angle = degree - ((a1 - a2).let {
            if (it < 0) {
                it + degree
            } else it
        })

        if (angle > 180.0) {
            angle -= degree
        }

        return angle
    }

    // return degree from 0 to 360
    fun headingDifference(a1: Double, a2: Double): Double {
        // Clockwise turn from a1 to a2 in (0,360] for differences within ±360: a1 30 and a2 10
        // give 360 - 20 = 340, and equal headings give 360 rather than 0.
        val degree = 360.0
        return degree - ((a1 - a2).let {
            if (it < 0) {
                it + degree
            } else it
        })
    }



}
