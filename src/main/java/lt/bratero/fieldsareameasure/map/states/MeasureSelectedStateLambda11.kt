/*
 * Invoking it calls deleteNote on the held state with the held note item and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem

class MeasureSelectedStateLambda11(
    val state: MeasureSelectedState,
    val item: NoteListItem
) : () -> Any? {
    override fun invoke(): Any? = state.deleteNote(item)
}
