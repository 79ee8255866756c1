/*
 * Zero-argument function that calls state.invokeSeven and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda7(val state: FieldRecordState) : Function0<Any?> {
  override operator fun invoke(): Any? = state.invokeSeven()
}
