/*
 * Holds the GoogleMap given at construction and passes it, with the argument cast to a nullable
 * Location, to FieldEditState.lambda25, returning its result.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.functions.Function1

class FieldEditStateLambda25(val state: FieldEditState, val map: GoogleMap) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return state.lambda25(map, value as Location?)
    }
}
