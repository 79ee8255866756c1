/*
 * Returns the nullable string that FieldCircularEditState.getRadiusLabel produces for the captured
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldCircularEditStateLambda26(
    private val state: FieldCircularEditState,
) : Function0<String?> {
    override fun invoke(): String? {
        return FieldCircularEditState.getRadiusLabel(state)
    }
}
