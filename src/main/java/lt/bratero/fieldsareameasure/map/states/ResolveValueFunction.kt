/*
 * Function that returns the Double MeasureSelectedState.resolveValue computes for its stored
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

class ResolveValueFunction(private val state: MeasureSelectedState) : () -> Double {
    override fun invoke(): Double {
        return MeasureSelectedState.resolveValue(state)
    }
}
