/*
 * No-argument callback that relays to the state's UI listener selection handler.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldSplitStateLambda9(private val state: FieldSplitState) : Function0<Unit> {
    override fun invoke(): Unit = state.mUiEventListener.onSelectionChanged()
}
