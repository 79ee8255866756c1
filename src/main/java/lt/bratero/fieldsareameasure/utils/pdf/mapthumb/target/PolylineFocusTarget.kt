/*
 * Describes a line through points, built from the points and a color, or read back from polyline
 * options. addToMap draws it and keeps the result, and the camera frames every point with 2.px
 * padding.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

import lt.aldeto.libraries.map.utils.px

class PolylineFocusTarget : FocusTarget {
  val points: List<LatLng>
  val strokeColor: Int

  val polylineOptions: PolylineOptions

  /**
   * Null until addToMap has run.
   */
  var polyline: Polyline? = null

  constructor(points: List<LatLng>, strokeColor: Int) {
    this.points = points
    this.strokeColor = strokeColor

    polylineOptions = PolylineOptions().also {
      it.addAll(points)
      it.color(strokeColor)
      // The width is set only here; the options constructor keeps the given width.
      it.width(3.px.toFloat())
    }
  }

  constructor(polylineOptions: PolylineOptions) {
    this.polylineOptions = polylineOptions

    this.points = polylineOptions.points
    this.strokeColor = polylineOptions.color
  }

  override fun addToMap(googleMap: GoogleMap) {
    polyline = googleMap.addPolyline(polylineOptions)
  }

  override fun getCameraPosition(): CameraUpdate {
    return LatLngBounds.builder().apply {
      // A single point, or points that are all equal, gives zero-size bounds; an empty list can't
      // be built into bounds.
      points.forEach {
        this.include(it)
      }
    }.build().let { bounds -> CameraUpdateFactory.newLatLngBounds(bounds, 2.px) }
  }
}
