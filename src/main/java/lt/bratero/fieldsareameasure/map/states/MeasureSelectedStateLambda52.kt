/*
 * A one-argument function that casts its argument to a nullable Int and passes it, with the held
 * state, to a static MeasureSelectedState helper.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda52 : (Any?) -> Any? {
   constructor(state: MeasureSelectedState) {
      this.state = state
   }

   val state: MeasureSelectedState

   override fun invoke(value: Any?): Any? {
      return MeasureSelectedState.`$r8$lambda$Caw35dalxTc7FOZRKS2eHxME4ec`(this.state, value as Int?)
   }
}
