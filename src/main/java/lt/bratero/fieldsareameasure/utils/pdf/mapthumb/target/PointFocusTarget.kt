/*
 * Describes a single map marker, built either by tinting a bundled icon to a color or from ready
 * marker options. addToMap draws it and keeps the marker, and the camera centres on the point at a
 * fixed zoom.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.Utils

class PointFocusTarget : FocusTarget {
  val point: LatLng
  val markerOptions: MarkerOptions

  /**
   * Null until addToMap has run.
   */
  var marker: Marker? = null

  constructor(context: Context, point: LatLng, color: Int) {
    this.point = point
    markerOptions = MarkerOptions()
    // The icon is decoded from resources on every construction, then recolored so each marker can
    // carry its own color.
    val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.poi_icon)
    val newBitmap: Bitmap = Utils.changeBitmapColor(bitmap, color)
    markerOptions.position(point)
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(newBitmap))
  }

  constructor(markerOptions: MarkerOptions) {
    this.markerOptions = markerOptions
    this.point = markerOptions.position
  }

  override fun addToMap(googleMap: GoogleMap) {
    marker = googleMap.addMarker(markerOptions)
  }

  /**
   * A point has no extent to bound, so zoom 17 is used whatever the point is.
   */
  override fun getCameraPosition(): CameraUpdate = CameraUpdateFactory.newLatLngZoom(point, 17f)
}
