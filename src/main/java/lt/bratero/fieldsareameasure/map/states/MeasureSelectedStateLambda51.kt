/*
 * Holds a MeasureSelectedState as a no-argument function; each invoke passes it to a static
 * MeasureSelectedState helper and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda51 : () -> Any? {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun invoke(): Any? {
      return MeasureSelectedState.`$r8$lambda$4ArafMvC54xOmHbgO_Qon4jZ3yA`(this.state)
   }
}
