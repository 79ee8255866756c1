/*
 * Calls a static DistanceMoveState helper with the held state and returns its result to the
 * caller.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceMoveStateExternalSyntheticLambda5(@JvmField val `f$0`: DistanceMoveState) : () -> Any? {

    override fun invoke(): Any? {
        return DistanceMoveState.`$r8$lambda$VFuKdPfbNkvQU0FmP_eW1EMEjqI`(`f$0`)
    }
}
