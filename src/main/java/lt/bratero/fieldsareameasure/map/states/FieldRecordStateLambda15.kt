/*
 * Passes each Boolean to state.onBooleanValueFifteen and returns what it returns.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda15(val state: FieldRecordState) : Function1<Boolean, Any?> {
  override operator fun invoke(value: Boolean): Any? = state.onBooleanValueFifteen(value)
}
