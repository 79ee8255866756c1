/*
 * Returns the nullable Double that FieldCircularEditState.getCurrentRadius gives for the captured
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldCircularEditStateLambda5(
    private val state: FieldCircularEditState,
) : Function0<Double?> {
    override fun invoke(): Double? {
        return FieldCircularEditState.getCurrentRadius(state)
    }
}
