/*
 * Function from LatLng to Any? that carries a map Projection instead of a state; each LatLng goes
 * with that projection to a static DistanceSelectedState method.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng

// Synthetic lambda
class DistanceSelectedStateLambda27: (LatLng) -> Any? {
    val projection: Projection

    constructor(projection: Projection) {
        this.projection = projection
    }

    override fun invoke(latLng: LatLng): Any? {
        return DistanceSelectedState.`$r8$lambda$AB6T7aTIQyqJ_LS0of4bizd51bI`(projection, latLng)
    }
}
