/*
 * Passes each Boolean to state.onBooleanValue and returns what it returns.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda6(val state: FieldRecordState) : Function1<Boolean, Any?> {
  override operator fun invoke(value: Boolean): Any? = state.onBooleanValue(value)
}
