/*
 * Function that casts its argument to UnitVariable, throwing on null or other types, then forwards
 * it with the held state.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

class DistanceMoveStateExternalSyntheticLambda12(@JvmField val `f$0`: DistanceMoveState) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return DistanceMoveState.`$r8$lambda$CC_KSj92HQjy5Bjtz13piKyMwOI`(`f$0`, obj as UnitVariable)
    }
}
