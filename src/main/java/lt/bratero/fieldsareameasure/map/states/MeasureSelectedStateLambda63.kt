/*
 * Holds a MeasureSelectedState as a no-argument function; each invoke passes it to a static
 * MeasureSelectedState helper and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda63 : () -> Any? {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun invoke(): Any? {
      return MeasureSelectedState.`$r8$lambda$T_Y0B1bi0IltH0GugrYY8ovEgUo`(this.state)
   }
}
