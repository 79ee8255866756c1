/*
 * Zero-argument function that calls state.invokeThree and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda3(val state: FieldRecordState) : Function0<Any?> {
  override operator fun invoke(): Any? = state.invokeThree()
}
