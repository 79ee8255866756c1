/*
 * Passes its argument, cast to a nullable Boolean, to FieldHoleEditState.handleFlag and returns
 * the result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldHoleEditStateExternalSyntheticLambda14(
    @JvmField val state: FieldHoleEditState
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return state.handleFlag(value as Boolean?)
    }
}
