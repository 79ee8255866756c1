/*
 * Runs FieldHoleEditState.handleRun wherever a Runnable is expected, such as a posted task.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldHoleEditStateExternalSyntheticLambda10(
    @JvmField val state: FieldHoleEditState
) : Runnable {

    override fun run() {
        state.handleRun()
    }
}
