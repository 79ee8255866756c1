/*
 * Forwards each Double it receives to state.onDoubleValue and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda0(val state: FieldRecordState) : Function1<Double, Any?> {
  override operator fun invoke(value: Double): Any? = state.onDoubleValue(value)
}
