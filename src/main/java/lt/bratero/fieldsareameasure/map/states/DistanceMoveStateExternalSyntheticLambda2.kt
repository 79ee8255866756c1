/*
 * Casts its argument to a nullable Boolean, so null passes through, and forwards it with the held
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceMoveStateExternalSyntheticLambda2(@JvmField val `f$0`: DistanceMoveState) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return DistanceMoveState.`$r8$lambda$iHAakpQLu_4if_ONWWw8GCxkai8`(`f$0`, obj as Boolean?)
    }
}
