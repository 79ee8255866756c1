/*
 * Describes a circle to draw on a map, either built from a center, a radius in metres and colors,
 * or read back from given circle options. addToMap draws it and keeps the drawn circle, and
 * getCameraPosition frames it from four points one radius out from the center.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil

import lt.aldeto.libraries.map.utils.px

class CircleFocusTarget : FocusTarget {

  val center: LatLng
  val radius: Double
  val fillColor: Int
  val strokeColor: Int

  val circleOptions: CircleOptions

  /**
   * Null until addToMap has run, then the circle the map returned.
   */
  var cicle: Circle? = null

  constructor(center: LatLng, radius: Double, fillColor: Int, strokeColor: Int) {
    this.center = center
    this.radius = radius
    this.fillColor = fillColor
    this.strokeColor = strokeColor

    circleOptions = CircleOptions().also {
      it.center(center)
      // The stroke width is fixed only here; the options constructor keeps whatever width the
      // given options carry.
      it.strokeWidth(4f)
      it.radius(radius)
      it.strokeColor(strokeColor)
      it.fillColor(fillColor)
    }
  }

  constructor(circleOptions: CircleOptions) {
    this.circleOptions = circleOptions
    // The !! throws if the given options were never given a center.
    this.center = circleOptions.center!!
    this.radius = circleOptions.radius
    this.fillColor = circleOptions.fillColor
    this.strokeColor = circleOptions.strokeColor
  }

  override fun addToMap(googleMap: GoogleMap) {
    cicle = googleMap.addCircle(circleOptions)
  }

  // Bounds span the circle's east, west, north and south edges
  override fun getCameraPosition() = LatLngBounds.builder().apply {
    // Headings are degrees clockwise from north, so radius 50 gives points 50 m east and west
    // here, then 50 m north and south below.
    this.include(SphericalUtil.computeOffset(center, radius, 90.0))
    this.include(SphericalUtil.computeOffset(center, radius, 270.0))

    this.include(SphericalUtil.computeOffset(center, radius, 0.0))
    this.include(SphericalUtil.computeOffset(center, radius, 180.0))
  }.build().let { bounds -> CameraUpdateFactory.newLatLngBounds(bounds, 2.px) }
}
