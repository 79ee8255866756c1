/*
 * A one-argument function that casts its argument to a nullable Boolean and passes it, with the
 * held state, to a static MeasureSelectedState helper.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda57 : (Any?) -> Any? {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun invoke(value: Any?): Any? {
      return MeasureSelectedState.`$r8$lambda$TpMLdFGJn497HVntBAUfxODElF4`(this.state, value as Boolean?)
   }
}
