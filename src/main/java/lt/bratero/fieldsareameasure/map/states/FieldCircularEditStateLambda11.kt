/*
 * Passes each selected FieldMetric, together with the captured state, straight to
 * FieldCircularEditState.onMetricSelected and adds no logic of its own.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.core.metrics.FieldMetric

internal class FieldCircularEditStateLambda11(
    private val state: FieldCircularEditState,
) : Function1<FieldMetric, Unit> {
    override fun invoke(p1: FieldMetric): Unit {
        return FieldCircularEditState.onMetricSelected(state, p1)
    }
}
