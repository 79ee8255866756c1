/*
 * Sets scaleView to miles only when the held value is 2, and to meters only otherwise.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldRecordStateOnAttach22Action(private val it: Int,
    private val state: FieldRecordState) {
  public suspend fun invoke() {
    if(it == 2) {
      state.scaleView.milesOnly()
    } else {
      state.scaleView.metersOnly()
    }
  }
}
