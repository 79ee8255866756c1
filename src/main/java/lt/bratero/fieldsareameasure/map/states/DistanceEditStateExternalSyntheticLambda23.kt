/*
 * Keeps a state and a GoogleMap and forwards each nullable Location with both to
 * DistanceEditState.lambda23, returning its result.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location

import com.google.android.gms.maps.GoogleMap

class DistanceEditStateExternalSyntheticLambda23(val state: DistanceEditState, val map: GoogleMap) : Function1<Location?, Any?> {

    override fun invoke(value: Location?): Any? {
        return DistanceEditState.lambda23(state, map, value)
    }
}
