/*
 * Runnable wrapper in which each run calls state.runTwenty once.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldRecordStateLambda20(val state: FieldRecordState) : Runnable {
  override fun run() {
    state.runTwenty()
  }
}
