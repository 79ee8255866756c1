/*
 * Holds no state: casts its argument to Location, throwing on null or other types, and returns the
 * helper's result.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location

class DistanceMoveStateExternalSyntheticLambda8 : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return DistanceMoveState.`$r8$lambda$U0_ZUVWyd616AkYVp4z_mOGDr6I`(obj as Location)
    }
}
