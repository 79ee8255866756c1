/*
 * Forwards each nullable Boolean, with the held state, to DistanceEditState.lambda4 and returns
 * its result.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceEditStateExternalSyntheticLambda4(val state: DistanceEditState) : Function1<Boolean?, Any?> {

    override fun invoke(value: Boolean?): Any? {
        return DistanceEditState.lambda4(state, value)
    }
}
