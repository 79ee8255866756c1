/*
 * Latitude/longitude pair whose latitude must lie within -90..90 inclusive.
 */
package unnamed

data class GeoPoint(
    val lat: Double,
    val lng: Double,
) {
  init {
    require(lat in -90.0..90.0) { "Latitude out of range: $lat" }
  }

  fun normalized(): GeoPoint = GeoPoint(lat, normalizeLng(lng))
}
