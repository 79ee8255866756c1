/*
 * Holds the GoogleMap given at construction and passes it, with the argument cast to a nullable
 * LatLng, to FieldEditState.lambda27; other argument types throw ClassCastException.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.functions.Function1

class FieldEditStateLambda27(val state: FieldEditState, val map: GoogleMap) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return state.lambda27(map, value as LatLng?)
    }
}
