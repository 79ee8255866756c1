/*
 * A click listener holding a MeasureSelectedState; each click hands the clicked view and that
 * state to a static MeasureSelectedState helper.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class MeasureSelectedStateLambda46 : View.OnClickListener {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun onClick(view: View) {
      MeasureSelectedState.`$r8$lambda$pgmAE7YdxBENaw4020OIe4ptoLQ`(this.state, view)
   }
}
