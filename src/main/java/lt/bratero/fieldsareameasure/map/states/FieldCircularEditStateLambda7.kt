/*
 * Invoking it calls FieldCircularEditState.restoreSavedState on the captured state and returns
 * Unit.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldCircularEditStateLambda7(
    private val state: FieldCircularEditState,
) : Function0<Unit> {
    override fun invoke(): Unit {
        return FieldCircularEditState.restoreSavedState(state)
    }
}
