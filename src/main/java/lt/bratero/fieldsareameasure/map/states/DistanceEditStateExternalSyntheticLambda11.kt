/*
 * Forwards each nullable list, with the held state, to DistanceEditState.lambda11 and returns its
 * result.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceEditStateExternalSyntheticLambda11(val state: DistanceEditState) : Function1<List<*>?, Any?> {

    override fun invoke(value: List<*>?): Any? {
        return DistanceEditState.lambda11(state, value)
    }
}
