package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.core.metrics.FieldMetric

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda1(private val state: FieldHoleRecordState) : Function1<Any?, Any?> {
    /**
     * Unchecked cast: an argument that is not a FieldMetric throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = state.onFieldMetric(p1 as FieldMetric)
}
