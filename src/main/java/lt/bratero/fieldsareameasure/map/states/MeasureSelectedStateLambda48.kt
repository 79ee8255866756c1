/*
 * A one-argument function that casts its argument to a nullable NoteListItem and passes it, with
 * the held state, to a static MeasureSelectedState helper; a non-null argument of another type
 * throws ClassCastException.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem

class MeasureSelectedStateLambda48 : (Any?) -> Any? {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun invoke(value: Any?): Any? {
      return MeasureSelectedState.`$r8$lambda$MFOe7afOq5u3nQ1N0PjzaoXOW_c`(
         this.state, value as NoteListItem?
      )
   }
}
