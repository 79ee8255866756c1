/*
 * Adapts DistanceEditState.lambda24 to a no-argument function, passing the held state.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceEditStateExternalSyntheticLambda24(val state: DistanceEditState) : Function0<Any?> {

    override fun invoke(): Any? {
        return DistanceEditState.lambda24(state)
    }
}
