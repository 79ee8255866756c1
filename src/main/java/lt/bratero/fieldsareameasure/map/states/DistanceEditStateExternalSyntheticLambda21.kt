/*
 * Forwards each nullable Int, with the held state, to DistanceEditState.lambda21 and returns its
 * result.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceEditStateExternalSyntheticLambda21(val state: DistanceEditState) : Function1<Int?, Any?> {

    override fun invoke(value: Int?): Any? {
        return DistanceEditState.lambda21(state, value)
    }
}
