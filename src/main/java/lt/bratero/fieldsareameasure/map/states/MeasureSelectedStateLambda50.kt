/*
 * A two-argument function that casts its arguments to a nullable Int and a nullable NoteListItem,
 * in that order, and passes them with the held state to a static MeasureSelectedState helper; a
 * non-null argument of another type throws ClassCastException.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem

class MeasureSelectedStateLambda50 : (Any?, Any?) -> Any? {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun invoke(first: Any?, second: Any?): Any? {
      return MeasureSelectedState.`$r8$lambda$j4pm5drwDRNEDR6EsfXm_9Gwd5Y`(
         this.state,
         first as Int?,
         second as NoteListItem?
      )
   }
}
