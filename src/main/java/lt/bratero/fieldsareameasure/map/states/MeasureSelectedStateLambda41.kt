/*
 * Holds a MeasureSelectedState as a no-argument function; each invoke passes it to a static
 * MeasureSelectedState helper and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda41 : () -> Any? {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun invoke(): Any? {
      return MeasureSelectedState.`$r8$lambda$5AzHtwv8HIStrK_vdpAVJ2VGUWg`(this.state)
   }
}
