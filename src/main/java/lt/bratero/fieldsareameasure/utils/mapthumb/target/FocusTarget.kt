package lt.bratero.fieldsareameasure.utils.mapthumb.target

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Something that can draw itself on a GoogleMap and give the bounds a camera should fit.
 */
interface FocusTarget {
    fun addToMap(googleMap: GoogleMap)
    fun getBounds(): LatLngBounds
}
