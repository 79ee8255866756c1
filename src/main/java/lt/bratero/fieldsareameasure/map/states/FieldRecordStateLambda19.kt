/*
 * Function taking a FieldMetric that delegates to state.onFieldMetric and returns that call's
 * result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.core.metrics.FieldMetric

class FieldRecordStateLambda19(val state: FieldRecordState) : Function1<FieldMetric, Any?> {
  override operator fun invoke(metric: FieldMetric): Any? = state.onFieldMetric(metric)
}
