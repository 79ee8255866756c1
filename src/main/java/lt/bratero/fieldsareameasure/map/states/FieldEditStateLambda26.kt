/*
 * Holds a LatLng and a Boolean fixed at construction and passes both, with the argument cast to a
 * nullable Double, to FieldEditState.lambda26, returning its result.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.functions.Function1

class FieldEditStateLambda26(val state: FieldEditState, val latLng: LatLng,
                           val flag: Boolean) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return state.lambda26(latLng, flag, value as Double?)
    }
}
