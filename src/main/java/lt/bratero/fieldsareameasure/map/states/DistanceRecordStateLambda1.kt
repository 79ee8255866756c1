/*
 * Forwards each FieldMetric it receives to the state's start-at-point click handler, as a
 * one-argument function.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.core.metrics.FieldMetric

internal class DistanceRecordStateLambda1(private val state: DistanceRecordState): (FieldMetric) -> Unit {
    override fun invoke(metric: FieldMetric) {
        state.onStartAtPointClicked(metric)
    }
}
