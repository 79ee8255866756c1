/*
 * A click listener holding a MeasureSelectedState; each click hands the clicked view and that
 * state to a static MeasureSelectedState helper.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class MeasureSelectedStateLambda70 : View.OnClickListener {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun onClick(view: View) {
      MeasureSelectedState.`$r8$lambda$KXH3fPXBjzrsb1NRPBkvcITBWKE`(this.state, view)
   }
}
