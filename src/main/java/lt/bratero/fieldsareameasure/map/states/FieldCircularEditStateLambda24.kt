/*
 * Returns the nullable string that FieldCircularEditState.getMeasureLabel produces for the
 * captured state.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldCircularEditStateLambda24(
    private val state: FieldCircularEditState,
) : Function0<String?> {
    override fun invoke(): String? {
        return FieldCircularEditState.getMeasureLabel(state)
    }
}
