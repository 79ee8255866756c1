/*
 * Casts the argument to a nullable FieldMetric for FieldEditState.lambda23, so null passes but any
 * other type throws ClassCastException.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlin.jvm.functions.Function1
import lt.bratero.fieldsareameasure.core.metrics.FieldMetric

class FieldEditStateLambda23(val state: FieldEditState) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return state.lambda23(value as FieldMetric?)
    }
}
