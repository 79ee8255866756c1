/*
 * Builds bounds and points and does longitude arithmetic on a circle that wraps at ±180. A range
 * whose east is less than its west is read as crossing the antimeridian. Most helpers normalize
 * through normalizeLng first. minimalLonSpan and minimalLonUnion find the narrowest eastward range
 * covering a set of longitudes or two ranges.
 */
@file:JvmName("GeoRTreeKt")

package unnamed

import kotlin.math.min

// ---------- Public constructor DSL ----------

fun viewport(south: Double, west: Double, north: Double, east: Double): GeoBounds =
    GeoBounds.fromLatLngBounds(
        south = south,
        west = west,
        north = north,
        east = east,
    )

fun latLng(lat: Double, lng: Double): GeoPoint =
    GeoPoint(lat, lng).normalized()

// ---------- Longitude helpers ----------

internal fun normalizeLng(lng: Double): Double {
    // Kotlin's % keeps the dividend's sign, so x falls in (-360, 360) and is shifted into [-180,
    // 180). For example, 540 gives 180 and then -180, while -190 gives 170.
    var x = (lng % 360.0)
    if (x < -180.0) x += 360.0
    if (x >= 180.0) x -= 360.0
    return x
}

/**
 * Gives the eastward distance from west to east, in [0, 360). For example, west 170 and east -170
 * give -170 + 360 - 170 = 20.
 */
internal fun lonSpanWrapped(west: Double, east: Double): Double {
    val w = normalizeLng(west)
    val e = normalizeLng(east)
    return if (e >= w) (e - w) else (e + 360.0 - w)
}

/**
 * Takes the shorter way round, so the result is at most 180. West -170 and east 170 is 340
 * eastward, reported as 20.
 */
internal fun lonSpan(west: Double, east: Double): Double {
    val w = normalizeLng(west)
    val e = normalizeLng(east)
    val d = if (e >= w) (e - w) else (e + 360.0 - w)
    return min(d, 360.0 - d)
}

/**
 * Returns both ends normalized into [-180, 180).
 */
internal fun wrapAcross(w: Double, e: Double): Pair<Double, Double> {
    val west = normalizeLng(w)
    var east = normalizeLng(e)
    if (!(east < normalizeLng(w))) {
        east = normalizeLng(east - 360.0)
    }
    return Pair(west, east)
}

/**
 * A wrapping range holds x at or east of w, or at or west of e; for example, the range 170..-170
 * contains 175.
 */
internal fun lonContains(west: Double, east: Double, lng: Double): Boolean {
    val w = normalizeLng(west)
    val e = normalizeLng(east)
    val x = normalizeLng(lng)
    return if (e >= w) x in w..e else (x >= w || x <= e)
}

/**
 * Tests whether range 1 lies inside range 0, comparing values as given without normalizing. A
 * non-wrapping range 0 never holds a wrapping range 1.
 */
internal fun lonContainsRange(w0: Double, e0: Double, w1: Double, e1: Double): Boolean {
    val aw = e0 < w0
    val bw = e1 < w1
    return when {
        !aw && !bw -> w1 >= w0 && e1 <= e0
        aw && bw -> w1 >= w0 && e1 <= e0
        aw && !bw -> w1 >= w0 || e1 <= e0
        else -> false
    }
}

internal fun lonRangesIntersect(w0: Double, e0: Double, w1: Double, e1: Double): Boolean {
    val a0 = w0
    val a1 = e0
    val b0 = w1
    val b1 = e1
    val aw = a1 < a0
    val bw = b1 < b0
    return when {
        !aw && !bw -> !(b0 > a1 || b1 < a0)
        // Both ranges cross the antimeridian, so they always meet.
        aw && bw -> true
        aw && !bw -> !(b0 > a1) || !(b1 < a0)
        else -> !(a0 > b1) || !(a1 < b0)
    }
}

/**
 * Throws on an empty list via first(). A single longitude yields a 360 gap and a zero-width range
 * at that value.
 */
internal fun minimalLonSpan(lons: List<Double>): Pair<Double, Double> {
    val values = lons.map { normalizeLng(it) }.sorted()

    var maxGap = -1.0
    var gapStart = values.first()
    val n = values.size

    // the largest gap between neighbouring longitudes is the part left out of the span
    for (i in 0 until n) {
        val curr = values[i]
        // The last gap wraps to the first value plus 360. For example, [-170, 170] gives gaps 340
        // and 20, so the 340 gap is left out and the span runs from 170 to -170.
        val next = if (i == values.size - 1) values.first() + 360.0 else values[i + 1]
        val gap = next - curr
        if (gap > maxGap) {
            maxGap = gap
            gapStart = curr
        }
    }

    val w = normalizeLng(gapStart + maxGap)
    val e = normalizeLng(gapStart)
    return (if (lonSpanWrapped(w, e) <= 180.0) {
        wrapAcross(w, e)
    } else {
        Pair(w, e)
    })
}

/**
 * Tries every pair of the four normalized ends as west and east. It keeps the narrowest eastward
 * span that lonContainsRange reports as holding both inputs. If no pair qualifies, both ends of
 * the result are the first candidate.
 */
internal fun minimalLonUnion(w0: Double, e0: Double, w1: Double, e1: Double): Pair<Double, Double> {
    val candidates = listOf(w0, e0, w1, e1).map { normalizeLng(it) }
    var bestW = candidates[0]
    var bestE = candidates[0]
    var bestSpan = Double.POSITIVE_INFINITY

    for (w in candidates) {
        for (e in candidates) {
            var contains = true
            if (!lonContainsRange(w, e, w0, e0)) contains = false
            if (!lonContainsRange(w, e, w1, e1)) contains = false
            val span = lonSpanWrapped(w, e)
            if (contains && span < bestSpan) {
                bestSpan = span
                bestW = w
                bestE = e
            }
        }
    }

    return (if (360.0 - lonSpanWrapped(bestW, bestE) < lonSpanWrapped(bestW, bestE)) {
        wrapAcross(bestW, bestE)
    } else {
        Pair(bestW, bestE)
    })
}
