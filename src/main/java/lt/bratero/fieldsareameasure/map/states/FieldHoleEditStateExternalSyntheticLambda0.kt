/*
 * Passes its argument, cast to a nullable FieldMetric, to FieldHoleEditState.handleMetric and
 * returns the result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.core.metrics.FieldMetric

class FieldHoleEditStateExternalSyntheticLambda0(
    @JvmField val state: FieldHoleEditState
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return state.handleMetric(value as FieldMetric?)
    }
}
