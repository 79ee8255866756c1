/*
 * A function that captures a map Projection instead of a FieldSelectedState and passes it, with
 * each LatLng it receives, to a static FieldSelectedState handler, returning that result.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng

class `FieldSelectedState$$ExternalSyntheticLambda29`(@JvmField val `f$0`: Projection) : Function1<LatLng, Any?> {
    override fun invoke(latLng: LatLng): Any? {
        return FieldSelectedState.`$r8$lambda$J8NIGwfVm_PAk60tyQ2FWZt8p1I`(this.`f$0`, latLng)
    }
}
