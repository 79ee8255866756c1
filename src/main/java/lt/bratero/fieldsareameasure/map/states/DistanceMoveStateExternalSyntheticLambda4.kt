/*
 * Holds no state: casts its argument to Marker, throwing on null or other types, and returns the
 * helper's result.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.Marker

class DistanceMoveStateExternalSyntheticLambda4 : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return DistanceMoveState.`$r8$lambda$8_p99pBslyO9j03bG02gWbVlvHE`(obj as Marker)
    }
}
