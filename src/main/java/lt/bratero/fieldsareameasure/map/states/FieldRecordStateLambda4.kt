/*
 * Zero-argument function that calls state.invokeFour and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda4(val state: FieldRecordState) : Function0<Any?> {
  override operator fun invoke(): Any? = state.invokeFour()
}
