/*
 * Forwards each nullable list, with the held state, to DistanceEditState.lambda7 and returns its
 * result.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceEditStateExternalSyntheticLambda7(val state: DistanceEditState) : Function1<List<*>?, Any?> {

    override fun invoke(value: List<*>?): Any? {
        return DistanceEditState.lambda7(state, value)
    }
}
