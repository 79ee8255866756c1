/*
 * Forwards each nullable FieldMetric, with the held state, to DistanceEditState.lambda19 and
 * returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.core.metrics.FieldMetric

class DistanceEditStateExternalSyntheticLambda19(val state: DistanceEditState) : Function1<FieldMetric?, Any?> {

    override fun invoke(value: FieldMetric?): Any? {
        return DistanceEditState.lambda19(state, value)
    }
}
