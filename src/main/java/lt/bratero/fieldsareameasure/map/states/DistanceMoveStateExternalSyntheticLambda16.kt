/*
 * No-argument function that forwards the held DistanceMoveState to a static helper and returns its
 * result.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceMoveStateExternalSyntheticLambda16(@JvmField val `f$0`: DistanceMoveState) : () -> Any? {

    override fun invoke(): Any? {
        return DistanceMoveState.`$r8$lambda$QZW63Ozza9rhcIKWdqeCuQuLpg0`(`f$0`)
    }
}
