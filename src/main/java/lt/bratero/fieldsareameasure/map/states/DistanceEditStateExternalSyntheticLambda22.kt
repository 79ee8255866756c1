/*
 * Keeps a state and a GoogleMap and forwards each nullable LatLng with both to
 * DistanceEditState.lambda22, returning its result.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class DistanceEditStateExternalSyntheticLambda22(val state: DistanceEditState, val map: GoogleMap) : Function1<LatLng?, Any?> {

    override fun invoke(value: LatLng?): Any? {
        return DistanceEditState.lambda22(state, map, value)
    }
}
