/*
 * Invoking it runs FieldCircularEditState.refreshDisplay on the captured state and returns its
 * Unit result.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldCircularEditStateLambda10(
    private val state: FieldCircularEditState,
) : Function0<Unit> {
    override fun invoke(): Unit {
        return FieldCircularEditState.refreshDisplay(state)
    }
}
