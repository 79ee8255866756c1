/*
 * Binds one PolygonHistoryItem to the state at construction, so each later invocation hands that
 * same item to FieldCircularEditState.restoreHistoryItem.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem

internal class FieldCircularEditStateLambda29(
    private val state: FieldCircularEditState,
    private val item: PolygonHistoryItem,
) : Function0<Unit> {
    override fun invoke(): Unit {
        return FieldCircularEditState.restoreHistoryItem(state, item)
    }
}
