/*
 * Invoking it calls onNavigateClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda22 : () -> Any? {
    override fun invoke(): Any? = MeasureSelectedState.defaultAction()
}
