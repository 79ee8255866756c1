/*
 * Wraps FieldHoleEditState.handleAction11 as a no-argument function that returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldHoleEditStateExternalSyntheticLambda11(
    @JvmField val state: FieldHoleEditState
) : Function0<Any?> {

    override fun invoke(): Any? {
        return state.handleAction11()
    }
}
