/*
 * A two-argument function that casts its first argument to a nullable PictureItemInterface and its
 * second to a nullable Int, then passes both with the held state to a static MeasureSelectedState
 * helper; a mismatched non-null argument throws ClassCastException.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class MeasureSelectedStateLambda59 : (Any?, Any?) -> Any? {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun invoke(first: Any?, second: Any?): Any? {
      return MeasureSelectedState.`$r8$lambda$sNdWZu1cf1fGmYx9zo2Mcq7cFaY`(
         this.state,
         first as PictureItemInterface?,
         second as Int?
      )
   }
}
