/*
 * Invoking it calls onCopyClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface

class MeasureSelectedStateLambda24(
    val model: MeasurementModelInterface
) : () -> Any? {
    override fun invoke(): Any? = MeasureSelectedState.onMeasurementAction(model)
}
