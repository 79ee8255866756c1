/*
 * Invoking it calls FieldCircularEditState.clearOverlays on the captured state and returns Unit.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldCircularEditStateLambda8(
    private val state: FieldCircularEditState,
) : Function0<Unit> {
    override fun invoke(): Unit {
        return FieldCircularEditState.clearOverlays(state)
    }
}
