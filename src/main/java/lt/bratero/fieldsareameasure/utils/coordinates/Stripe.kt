/*
 * Holds a mid and a side point; toLatLng yields only the side.
 */
package lt.bratero.fieldsareameasure.utils.coordinates

import com.google.android.gms.maps.model.LatLng

class Stripe(val mid: LatLng, val side: LatLng) {
    fun toLatLng(): LatLng {
        return side
    }
}
