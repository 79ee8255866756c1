/*
 * Lets a shape draw itself on a map and give a camera move that frames it.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap

interface FocusTarget {
  fun addToMap(googleMap: GoogleMap)
  fun getCameraPosition(): CameraUpdate
}
