/*
 * A Runnable holding a MeasureSelectedState; each run calls a static MeasureSelectedState helper
 * with that state and discards nothing it returns.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda43 : Runnable {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun run() {
      MeasureSelectedState.`$r8$lambda$iz78M3bgE2ODNEn_TrID9E1YnZE`(this.state)
   }
}
