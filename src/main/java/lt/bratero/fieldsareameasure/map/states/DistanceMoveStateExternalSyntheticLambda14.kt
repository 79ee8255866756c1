/*
 * No-argument function that returns the result of a static DistanceMoveState helper called with
 * the held state.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceMoveStateExternalSyntheticLambda14(@JvmField val `f$0`: DistanceMoveState) : () -> Any? {

    override fun invoke(): Any? {
        return DistanceMoveState.`$r8$lambda$NdhIZaiTx_2dPwy14lV1peWW3NA`(`f$0`)
    }
}
