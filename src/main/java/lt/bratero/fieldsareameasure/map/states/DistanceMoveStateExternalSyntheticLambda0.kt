/*
 * Function that casts its argument to FieldMetric, throwing on null or other types, then forwards
 * it with the held DistanceMoveState.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.core.metrics.FieldMetric

class DistanceMoveStateExternalSyntheticLambda0(@JvmField val `f$0`: DistanceMoveState) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return DistanceMoveState.`$r8$lambda$GqKX5UjGkxNg0Y_xcYwRL60uers`(`f$0`, obj as FieldMetric)
    }
}
