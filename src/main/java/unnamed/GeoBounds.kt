/*
 * Latitude/longitude rectangle in which east < west marks a longitude range that wraps. The
 * constructor checks only latitudes; all longitude work (span, containment, intersection, union)
 * goes through top-level helpers, while latitude is handled inline by plain comparisons. The
 * factories normalize longitudes first, fromPoints choosing the span over all points together, and
 * fromLatLngBounds choosing between the direct and the wrapped span.
 */
package unnamed

import kotlin.math.min

data class GeoBounds(
    val south: Double,
    val west: Double,
    val north: Double,
    val east: Double,
) {
  init {
    // The negated form means a NaN latitude fails the test and throws too.
    if (!(south <= north)) {
      throw IllegalArgumentException("Invalid lat bounds: south($south) > north($north)")
    }
    // South <= north is already known here, so checking the two outer ends covers the whole range.
    if (!(south >= -90.0 && north <= 90.0)) {
      throw IllegalArgumentException("Latitude bounds out of range")
    }
  }

  val width: Double
    get() = lonSpan(west, east)

  val height: Double
    get() = north - south

  /**
   * A product of degree spans with no latitude correction: 10 wide by 2 high gives 20 anywhere on
   * the globe.
   */
  val areaApprox: Double
    get() = width * height

  /**
   * Example: west 170, east -170 wraps.
   */
  val wraps: Boolean
    get() = east < west

  operator fun contains(p: GeoPoint): Boolean =
      p.lat in south..north &&
          lonContains(
              west = west,
              east = east,
              lng = p.lng,
          )

  operator fun contains(b: GeoBounds): Boolean =
      b.south >= south &&
          b.north <= north &&
          lonContainsRange(
              w0 = west,
              e0 = east,
              w1 = b.west,
              e1 = b.east,
          )

  /**
   * Latitude edges are inclusive: north equal to other.south counts as intersecting.
   */
  infix fun intersects(other: GeoBounds): Boolean =
      !(north < other.south || other.north < south) &&
          lonRangesIntersect(
              w0 = west,
              e0 = east,
              w1 = other.west,
              e1 = other.east,
          )

  /**
   * Example: souths -10 and 5 give -10; both inputs already passed init, so the new latitudes stay
   * valid.
   */
  infix fun union(other: GeoBounds): GeoBounds {
    val newSouth = min(south, other.south)
    val newNorth = maxOf(north, other.north)
    val (newWest, newEast) =
        minimalLonUnion(
            w0 = west,
            e0 = east,
            w1 = other.west,
            e1 = other.east,
        )
    return GeoBounds(newSouth, newWest, newNorth, newEast)
  }

  /**
   * Example: an area of 20 whose union with other has area 48 gives 28.
   */
  infix fun enlargedAreaToFit(other: GeoBounds): Double = (this union other).areaApprox - areaApprox

  companion object {
    fun fromPoint(p: GeoPoint): GeoBounds {
      val x = p.normalized()
      return GeoBounds(x.lat, x.lng, x.lat, x.lng)
    }

    fun fromPoints(points: List<GeoPoint>): GeoBounds {
      if (points.isEmpty()) {
        throw IllegalArgumentException("No points")
      }
      // Infinite starting values make the first point set both latitude limits.
      var minLat = Double.POSITIVE_INFINITY
      var maxLat = Double.NEGATIVE_INFINITY
      val lngs = ArrayList<Double>(points.size)
      for (p in points) {
        val n = p.normalized()
        minLat = min(minLat, n.lat)
        maxLat = maxOf(maxLat, n.lat)
        lngs += n.lng
      }
      // Longitudes are gathered and handed over together, since picking the smallest span needs
      // every point at once.
      val (west, east) = minimalLonSpan(lngs)
      return GeoBounds(minLat, west, maxLat, east)
    }

    /**
     * Constructs bounds from possibly un-normalized longitudes.
     * - normalizes both longitudes
     * - keeps the direct span unless the wrapped span is smaller, in which case the range wraps
     *   across.
     */
    fun fromLatLngBounds(
        south: Double,
        west: Double,
        north: Double,
        east: Double,
    ): GeoBounds {
      // Only longitudes are normalized; south and north pass through unchanged and init checks
      // them.
      val s = normalizeLng(west)
      val e = normalizeLng(east)
      val (newWest, newEast) =
          if (lonSpan(s, e) <= lonSpanWrapped(s, e)) {
            s to e
          } else {
            wrapAcross(s, e)
          }
      return GeoBounds(south, newWest, north, newEast)
    }
  }
}
