/*
 * Shared contract for shapes the map can be framed around: each implementer adds its shape and
 * supplies bounds, and the camera update defaults to those bounds with 2.px padding.
 */
package lt.bratero.fieldsareameasure.utils.mapthumb.target

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import lt.aldeto.libraries.map.utils.px

interface FocusTarget : lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.FocusTarget {
    override fun addToMap(googleMap: GoogleMap)
    fun getBounds(): LatLngBounds
    override fun getCameraPosition(): CameraUpdate = CameraUpdateFactory.newLatLngBounds(getBounds(), 2.px)
}
