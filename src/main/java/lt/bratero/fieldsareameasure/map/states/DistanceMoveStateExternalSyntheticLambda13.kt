/*
 * Casts each argument to UnitVariable, which throws on null or another type, and forwards it with
 * the held DistanceMoveState.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

class DistanceMoveStateExternalSyntheticLambda13(@JvmField val `f$0`: DistanceMoveState) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return DistanceMoveState.`$r8$lambda$7RT4IkX_VLBQykkja2bKIcNJZCI`(`f$0`, obj as UnitVariable)
    }
}
