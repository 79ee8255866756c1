/*
 * Each call passes the held DistanceMoveState to a static helper and returns that helper's result
 * unchanged.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceMoveStateExternalSyntheticLambda15(@JvmField val `f$0`: DistanceMoveState) : () -> Any? {

    override fun invoke(): Any? {
        return DistanceMoveState.`$r8$lambda$KcacrwDmnIxZDze0adKVy0Zs9YY`(`f$0`)
    }
}
