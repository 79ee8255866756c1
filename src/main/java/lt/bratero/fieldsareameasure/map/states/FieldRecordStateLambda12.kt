/*
 * Zero-argument function that calls state.invokeTwelve and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda12(val state: FieldRecordState) : Function0<Any?> {
  override operator fun invoke(): Any? = state.invokeTwelve()
}
