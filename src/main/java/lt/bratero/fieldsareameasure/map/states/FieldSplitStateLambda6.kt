/*
 * No-argument callback that delegates to the UI listener's onSelectionChanged.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldSplitStateLambda6(private val state: FieldSplitState) : Function0<Unit> {
    override fun invoke(): Unit = state.mUiEventListener.onSelectionChanged()
}
