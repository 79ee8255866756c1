/*
 * Calls a static DistanceMoveState helper with the held state and returns whatever it gives back.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceMoveStateExternalSyntheticLambda1(@JvmField val `f$0`: DistanceMoveState) : () -> Any? {

    override fun invoke(): Any? {
        return DistanceMoveState.`$r8$lambda$7mPsmcD1qVA99uPDUisAfEJwwME`(`f$0`)
    }
}
