/*
 * Wraps a FieldMergeSelectionState as a one-argument function. The argument must be a Boolean, or
 * the cast throws ClassCastException before setupBackOnPressedHandlerLambda49 runs.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMergeSelectionStateExternalSyntheticLambda15(
    @JvmField val state: FieldMergeSelectionState
) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return FieldMergeSelectionState.setupBackOnPressedHandlerLambda49(state, item as Boolean)
    }
}
