/*
 * Zero-argument function that calls state.invokeFourteen and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda14(val state: FieldRecordState) : Function0<Any?> {
  override operator fun invoke(): Any? = state.invokeFourteen()
}
