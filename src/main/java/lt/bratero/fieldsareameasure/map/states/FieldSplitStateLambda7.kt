/*
 * No-argument callback that calls onSelectionChanged on the state's UI listener.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldSplitStateLambda7(private val state: FieldSplitState) : Function0<Unit> {
    override fun invoke(): Unit = state.mUiEventListener.onSelectionChanged()
}
