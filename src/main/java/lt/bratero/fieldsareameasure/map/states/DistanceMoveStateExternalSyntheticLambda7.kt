/*
 * No-argument function returning whatever a static DistanceMoveState helper gives for the held
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceMoveStateExternalSyntheticLambda7(@JvmField val `f$0`: DistanceMoveState) : () -> Any? {

    override fun invoke(): Any? {
        return DistanceMoveState.`$r8$lambda$zMXaq3c0AebUBZsuTwC_3BUO6eE`(`f$0`)
    }
}
