/*
 * Describes a polygon with optional holes, built from outline points, hole rings and colors, or
 * read back from polygon options. addToMap draws it and keeps the result, and the camera frames
 * the outer outline with 2.px padding.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

import lt.aldeto.libraries.map.utils.px

class PolygonFocusTarget : FocusTarget {
  val points: List<LatLng>
  val holes: MutableList<List<LatLng>>
  val fillColor: Int
  val strokeColor: Int

  val polygonOptions: PolygonOptions

  var polygon: Polygon? = null

  constructor(points: List<LatLng>, holes: MutableList<List<LatLng>>, fillColor: Int, strokeColor: Int) {
    this.points = points
    this.holes = holes
    this.fillColor = fillColor
    this.strokeColor = strokeColor

    polygonOptions = PolygonOptions().also {
      it.addAll(points)
      // Each list becomes one hole ring, and an empty holes list gives a plain polygon.
      holes.forEach { hole ->
        it.addHole(hole)
      }

      it.fillColor(fillColor)
      it.strokeColor(strokeColor)
    }
  }

  constructor(polygonOptions: PolygonOptions) {
    this.polygonOptions = polygonOptions

    this.points = polygonOptions.points
    // Copied into a new mutable list, so changes to holes don't touch the options' list.
    this.holes = polygonOptions.holes.toMutableList<List<LatLng>>()
    this.fillColor = polygonOptions.fillColor
    this.strokeColor = polygonOptions.strokeColor
  }

  override fun addToMap(googleMap: GoogleMap) {
    polygon = googleMap.addPolygon(polygonOptions)
  }

  override fun getCameraPosition(): CameraUpdate {
    return LatLngBounds.builder().apply {
      // Holes lie inside the outline, so only outline points are included; build() needs at least
      // one, so an empty outline can't give a camera update.
      points.forEach {
        this.include(it)
      }
    }.build().let { bounds -> CameraUpdateFactory.newLatLngBounds(bounds, 2.px) }
  }
}
