/*
 * Wraps a FieldMergeSelectionState as a no-argument function that calls
 * animateSelectableSetOuterRing with it and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMergeSelectionStateExternalSyntheticLambda4(
    @JvmField val state: FieldMergeSelectionState
) : () -> Any? {

    override fun invoke(): Any? {
        return FieldMergeSelectionState.animateSelectableSetOuterRing(state)
    }
}
