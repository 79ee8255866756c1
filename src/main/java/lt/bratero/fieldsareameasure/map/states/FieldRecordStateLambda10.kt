/*
 * Zero-argument function that calls state.invokeTen and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda10(val state: FieldRecordState) : Function0<Any?> {
  override operator fun invoke(): Any? = state.invokeTen()
}
