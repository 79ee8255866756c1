/*
 * Wraps FieldHoleEditState.handleAction17 as a no-argument function that returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldHoleEditStateExternalSyntheticLambda17(
    @JvmField val state: FieldHoleEditState
) : Function0<Any?> {

    override fun invoke(): Any? {
        return state.handleAction17()
    }
}
