/*
 * Function1 adapter that casts its argument to FieldMetric and returns the result of a static
 * FieldMoveState method called with the captured state.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.core.metrics.FieldMetric

class FieldMoveStateExternalSyntheticLambda0(public final val `f$0`: FieldMoveState) : Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? {
        return FieldMoveState.`$r8$lambda$_atK0rIEU_XP0y4CUzUQ9of31zo`(this.`f$0`, p1 as FieldMetric)
    }
}
