/*
 * No-argument callback that forwards selection changes to the state's UI listener.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldSplitStateLambda8(private val state: FieldSplitState) : Function0<Unit> {
    override fun invoke(): Unit = state.mUiEventListener.onSelectionChanged()
}
