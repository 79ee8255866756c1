package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.MapAdapter
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.sin

/**
 * Picking and handle-selection helpers shared by handle-hosting painters.
 */

/** Web-Mercator pixel x of a longitude in a world [worldSizePx] pixels wide. */
fun mercatorPixelX(longitude: Double, worldSizePx: Double): Double = (longitude + 180.0) / 360.0 * worldSizePx

/** Web-Mercator pixel y of a latitude in a world [worldSizePx] pixels tall; sin(latitude) is clamped to ±0.9999. */
fun mercatorPixelY(latitude: Double, worldSizePx: Double): Double {
    // Clamping keeps the log finite; at sinLat = ±1 the ratio would divide by zero or take ln(0).
    val sinLat = sin(latitude * PI / 180.0).coerceIn(-0.9999, 0.9999)
    // Example: latitude 0 gives ln(1) = 0, so y = 0.5 × worldSizePx, i.e. 128 in a 256-pixel
    // world.
    return (0.5 - ln((1.0 + sinLat) / (1.0 - sinLat)) / (4.0 * PI)) * worldSizePx
}

/** Coordinate-wise midpoint of two vertices; null if [from] is null, [from] itself if [to] is null. */
fun midpointOf(from: LatLong?, to: LatLong?): LatLong? {
    if (from == null) return null
    val end = to ?: from
    return LatLong((from.latitude + end.latitude) / 2.0, (from.longitude + end.longitude) / 2.0)
}

/**
 * Nearest candidate whose hit disk (from [geometryOf]) contains the touch point, or null.
 * The [selected] handle is considered first, then the remaining [candidates]. A candidate
 * without a point, outside the touch box or not projectable to the screen is skipped.
 */
fun <R> findNearestHandle(
    adapter: MapAdapter<*>,
    touchX: Float,
    touchY: Float,
    selected: R?,
    candidates: Iterable<R>,
    maxReachPx: Float,
    pointOf: (R) -> LatLong?,
    geometryOf: (R) -> HandleHitGeometry,
): R? {
    // Cheap geographic prefilter before projecting each candidate; when null, every candidate is
    // projected and tested.
    val searchBox = touchBox(adapter, touchX, touchY, maxReachPx)
    var nearest: R? = null
    var nearestDistanceSquared = Double.POSITIVE_INFINITY

    // Check one candidate against the current best hit in screen space.
    fun consider(candidate: R) {
        val point = pointOf(candidate) ?: return
        if (searchBox != null && !searchBox.contains(point)) return
        val screenPoint = adapter.toScreenLocation(point) ?: return
        val geometry = geometryOf(candidate)
        val screenX = screenPoint.first + geometry.centerOffsetX
        val screenY = screenPoint.second + geometry.centerOffsetY
        val deltaX = (screenX - touchX).toDouble()
        val deltaY = (screenY - touchY).toDouble()
        val distanceSquared = deltaX * deltaX + deltaY * deltaY
        val reach = geometry.radiusPx.toDouble()
        // Strict less-than keeps the earlier candidate on ties, so the selected handle wins an
        // exact tie.
        if (distanceSquared <= reach * reach && distanceSquared < nearestDistanceSquared) {
            nearest = candidate
            nearestDistanceSquared = distanceSquared
        }
    }

    selected?.let(::consider)
    // The selected handle was already considered above and is skipped here.
    for (candidate in candidates) if (candidate != selected) consider(candidate)
    return nearest
}

/**
 * Geographic box around the touch point, padded to 1.5 × [maxReachPx] plus one pixel. Null when
 * any corner cannot be projected or the box spans more than 180° of longitude.
 */
private fun touchBox(adapter: MapAdapter<*>, touchX: Float, touchY: Float, maxReachPx: Float): LatLongBox? {
    // Example: maxReachPx 20 gives a margin of 31 px on each side.
    val margin = maxReachPx * 1.5f + 1f
    val corners = listOf(
        adapter.fromScreenLocation(touchX - margin, touchY - margin),
        adapter.fromScreenLocation(touchX + margin, touchY - margin),
        adapter.fromScreenLocation(touchX - margin, touchY + margin),
        adapter.fromScreenLocation(touchX + margin, touchY + margin),
    )
    // One unprojectable corner makes the whole box unusable, so no prefilter is applied.
    if (corners.any { it == null }) return null
    val points = corners.filterNotNull()
    val minLon = points.minOf { it.longitude }
    val maxLon = points.maxOf { it.longitude }
    if (maxLon - minLon > 180.0) return null // box would straddle the antimeridian
    return LatLongBox(
        minLat = points.minOf { it.latitude },
        maxLat = points.maxOf { it.latitude },
        minLon = minLon,
        maxLon = maxLon,
    )
}

/**
 * Which vertex and midpoint handles of a ring to render. Without a [viewport] every handle is
 * kept. Otherwise only on-screen handles are kept, thinned by [culling] when too many vertices
 * are visible. Segment `i` runs from `ring[i]` to `ring[(i + 1) % vertexCount]`. Forced indices
 * are appended bypassing thinning; out-of-range ones are dropped.
 */
fun selectRingHandles(
    ring: List<LatLong>,
    vertexCount: Int,
    midCount: Int,
    viewport: HandleViewport?,
    culling: HandleCulling,
    forcedVertices: Collection<Int>,
    forcedMids: Collection<Int>,
): RingHandleSelection {
    if (viewport == null) {
        return RingHandleSelection((0 until vertexCount).toList(), (0 until midCount).toList())
    }
    // Guards ring[i] below; in this case even forced indices are not returned.
    if (vertexCount <= 0 || ring.size < vertexCount) {
        return RingHandleSelection(emptyList(), emptyList())
    }
    val onScreen = BooleanArray(vertexCount)
    var visibleCount = 0
    for (i in 0 until vertexCount) {
        val vertex = ring[i]
        if (viewport.contains(vertex.latitude, vertex.longitude)) {
            onScreen[i] = true
            visibleCount++
        }
    }
    // Assumes midCount ≤ vertexCount, since ring[i] is read for every midpoint index.
    val midOnScreen = BooleanArray(midCount) { i ->
        val a = ring[i]
        val b = ring[(i + 1) % vertexCount]
        viewport.contains((a.latitude + b.latitude) / 2.0, (a.longitude + b.longitude) / 2.0)
    }
    val visibleVertices = mutableListOf<Int>()
    val visibleMids = mutableListOf<Int>()
    // At or below the threshold every on-screen handle is kept without spacing checks.
    if (visibleCount <= culling.thinningThreshold) {
        for (i in 0 until vertexCount) if (onScreen[i]) visibleVertices.add(i)
        for (s in 0 until midCount) if (midOnScreen[s]) visibleMids.add(s)
    } else {
        // Example: 8 dp spacing at density 2.5 gives a 20 px minimum gap.
        val minGapPx = culling.thinningSpacingDp * viewport.density
        val keptPerSegment = BooleanArray(vertexCount)
        // NaN marks "nothing kept yet", so the first on-screen vertex is always kept.
        var lastKeptX = Double.NaN
        var lastKeptY = Double.NaN
        for (i in 0 until vertexCount) {
            if (!onScreen[i]) continue
            val vertex = ring[i]
            val px = viewport.pixelX(vertex)
            val py = viewport.pixelY(vertex)
            val gapX = px - lastKeptX
            val gapY = py - lastKeptY
            // Spacing is measured against the last kept vertex in index order; a forced vertex is
            // kept regardless and becomes the new reference.
            if (lastKeptX.isNaN() || i in forcedVertices || gapX * gapX + gapY * gapY >= minGapPx * minGapPx) {
                keptPerSegment[i] = true
                visibleVertices.add(i)
                lastKeptX = px
                lastKeptY = py
            }
        }
        // A midpoint survives only when both endpoints were kept and the segment spans at least
        // two minimum gaps.
        for (s in 0 until midCount) {
            if (!midOnScreen[s]) continue
            val next = (s + 1) % vertexCount
            if (keptPerSegment[s] && keptPerSegment[next] &&
                viewport.pixelDistance(ring[s], ring[next]) >= minGapPx * 2.0
            ) {
                visibleMids.add(s)
            }
        }
    }
    // Forced indices are appended after the rest, so the returned lists are not sorted.
    for (index in forcedVertices) {
        if (index in 0 until vertexCount && index !in visibleVertices) visibleVertices.add(index)
    }
    for (index in forcedMids) {
        if (index in 0 until midCount && index !in visibleMids) visibleMids.add(index)
    }
    return RingHandleSelection(visibleVertices, visibleMids)
}
