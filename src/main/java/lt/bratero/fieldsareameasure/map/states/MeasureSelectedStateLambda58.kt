/*
 * A one-argument function that casts its argument to a nullable String and passes it, with the
 * held state, to a static MeasureSelectedState helper.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda58 : (Any?) -> Any? {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun invoke(value: Any?): Any? {
      return MeasureSelectedState.`$r8$lambda$Dejiw3ckFCwXB4HXMBS9oiS1ZG8`(this.state, value as String?)
   }
}
