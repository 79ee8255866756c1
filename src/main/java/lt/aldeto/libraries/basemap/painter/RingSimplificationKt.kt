@file:JvmName("RingSimplificationKt")

package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong

/**
 * Marks in [keep] the corners between [first] and [last] that lie farther than [tolerancePx] from
 * the chord of their span, splitting each span at its farthest corner (iterative
 * Douglas–Peucker). [last] may equal the array size, which wraps to index 0.
 */
private fun markKeptCorners(
    xs: DoubleArray,
    ys: DoubleArray,
    first: Int,
    last: Int,
    keep: BooleanArray,
    tolerancePx: Double,
) {
    val n = xs.size
    // Distances are compared squared to avoid a square root per corner.
    val toleranceSquared = tolerancePx * tolerancePx
    // Each span is packed as start in the high 32 bits and end in the low 32 bits.
    val spans = ArrayDeque<Long>()
    // Both indices are non-negative ints, so ushr 32 and toInt() recover them. For example, start
    // 3 and end 10 pack as (3 shl 32) or 10.
    spans.addLast((first.toLong() shl 32) or last.toLong())
    while (spans.isNotEmpty()) {
        val span = spans.removeLast()
        val start = (span ushr 32).toInt()
        val end = span.toInt()
        // Ends that are neighbours have no corner between them.
        if (end - start < 2) continue
        val ax = xs[start]
        val ay = ys[start]
        // An end equal to n refers to vertex 0, closing a ring span.
        val endIndex = end % n
        val bx = xs[endIndex]
        val by = ys[endIndex]
        var far = -1
        // Seeded with the tolerance, so only corners strictly beyond it are kept; on ties the
        // first corner wins.
        var farDistance = toleranceSquared
        for (k in start + 1 until end) {
            val distance = segmentDistanceSquared(xs[k], ys[k], ax, ay, bx, by)
            if (distance > farDistance) {
                far = k
                farDistance = distance
            }
        }
        if (far >= 0) {
            keep[far] = true
            spans.addLast((start.toLong() shl 32) or far.toLong())
            // Both halves share the far corner as an end. Each span marks only its own interior,
            // so the stack order does not matter.
            spans.addLast(end.toLong() or (far.toLong() shl 32))
        }
    }
}

/** Squared distance from (px, py) to the segment from (ax, ay) to (bx, by). */
private fun segmentDistanceSquared(px: Double, py: Double, ax: Double, ay: Double, bx: Double, by: Double): Double {
    val dx = bx - ax
    val dy = by - ay
    val lengthSquared = dy * dy + dx * dx
    var fraction = 0.0
    // A zero-length segment measures the distance to its single point.
    if (lengthSquared != 0.0) {
        // Clamped so the nearest point stays on the segment, not on its extended line.
        fraction = (((py - ay) * dy + (px - ax) * dx) / lengthSquared).coerceIn(0.0, 1.0)
    }
    val ox = px - (dx * fraction + ax)
    val oy = py - (fraction * dy + ay)
    return oy * oy + ox * ox
}

/** Simplified open path, never fewer than its endpoints (pure). */
fun simplifyPath(
    points: List<LatLong>,
    scale: MercatorScale,
    tolerancePx: Double,
): List<LatLong> {
    val n = points.size
    // Two points or fewer come back as the same list.
    if (n <= 2) return points
    val xs = DoubleArray(n) { scale.x(points[it]) }
    val ys = DoubleArray(n) { scale.y(points[it]) }
    val keep = BooleanArray(n)
    keep[0] = true
    keep[n - 1] = true
    markKeptCorners(xs, ys, 0, n - 1, keep, tolerancePx)
    return points.filterIndexed { i, _ -> keep[i] }
}

/**
 * Simplified ring: split at vertex 0 and the vertex farthest from it, each half thinned
 * separately. A closing duplicate is kept; rings of at most four distinct vertices, or whose
 * result would have fewer than three, come back unchanged.
 */
fun simplifyRing(
    ring: List<LatLong>,
    scale: MercatorScale,
    tolerancePx: Double,
): List<LatLong> {
    val closed = ring.size >= 2 &&
        ring.first().latitude == ring.last().latitude &&
        ring.first().longitude == ring.last().longitude
    // The closing duplicate is left out of the thinning.
    val distinct = if (closed) ring.size - 1 else ring.size
    if (distinct > 4) {
        val n = distinct
        val xs = DoubleArray(n) { scale.x(ring[it]) }
        val ys = DoubleArray(n) { scale.y(ring[it]) }
        // The apex is the vertex farthest from vertex 0.
        var apex = 1
        var maxDistSq = -1.0
        for (i in 1 until n) {
            val dx = xs[i] - xs[0]
            val dy = ys[i] - ys[0]
            val d = dy * dy + dx * dx
            // Strict comparison keeps the lowest index among equally far vertices.
            if (d > maxDistSq) { maxDistSq = d; apex = i }
        }
        val keep = BooleanArray(n)
        keep[0] = true
        keep[apex] = true
        markKeptCorners(xs, ys, 0, apex, keep, tolerancePx)
        // The second half runs from the apex to n, which wraps to vertex 0. With n 8 and apex 3,
        // the spans are 0..3 and 3..8.
        markKeptCorners(xs, ys, apex, n, keep, tolerancePx)
        val kept = ArrayList<LatLong>()
        for (i in 0 until n) {
            if (keep[i]) kept.add(ring[i])
        }
        // Fewer than three kept vertices would not form a ring, so the input is returned instead.
        if (kept.size >= 3) {
            if (closed) kept.add(ring.last())
            return kept
        }
    }
    return ring
}
