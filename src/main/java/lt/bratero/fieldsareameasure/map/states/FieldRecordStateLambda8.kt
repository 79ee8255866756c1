/*
 * Zero-argument function that calls state.invokeEight and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda8(val state: FieldRecordState) : Function0<Any?> {
  override operator fun invoke(): Any? = state.invokeEight()
}
