/*
 * A two-argument function that casts its first argument to a nullable PictureItemInterface and its
 * second to a nullable Int, then passes both with the held state to a static MeasureSelectedState
 * helper; a mismatched non-null argument throws ClassCastException.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class MeasureSelectedStateLambda54 : (Any?, Any?) -> Any? {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun invoke(first: Any?, second: Any?): Any? {
      return MeasureSelectedState.`$r8$lambda$2pHA6qUXh3rSlyXGOBlj_CeEyGk`(
         this.state,
         first as PictureItemInterface?,
         second as Int?
      )
   }
}
