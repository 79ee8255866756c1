/*
 * Two-argument function that passes an Int index and a Boolean flag to state.onIntBoolean.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda5(val state: FieldRecordState) : Function2<Int, Boolean, Any?> {
  override operator fun invoke(index: Int, checked: Boolean): Any? = state.onIntBoolean(index, checked)
}
