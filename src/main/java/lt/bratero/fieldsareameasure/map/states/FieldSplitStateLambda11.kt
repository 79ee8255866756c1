/*
 * No-argument callback that relays to onSelectionChanged on the state's UI listener.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldSplitStateLambda11(private val state: FieldSplitState) : Function0<Unit> {
    override fun invoke(): Unit = state.mUiEventListener.onSelectionChanged()
}
