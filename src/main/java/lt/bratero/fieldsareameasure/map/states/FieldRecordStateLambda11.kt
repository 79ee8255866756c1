/*
 * Zero-argument function that calls state.invokeEleven and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda11(val state: FieldRecordState) : Function0<Any?> {
  override operator fun invoke(): Any? = state.invokeEleven()
}
