/*
 * Wraps FieldHoleEditState.handleAction0 as a no-argument function that returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldHoleEditStateExternalSyntheticLambda1(
    @JvmField val state: FieldHoleEditState
) : Function0<Any?> {

    override fun invoke(): Any? {
        return state.handleAction0()
    }
}
