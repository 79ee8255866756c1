/*
 * Returns the Int that FieldCircularEditState.getHistorySize reports for the captured state,
 * freshly on each call.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldCircularEditStateLambda31(
    private val state: FieldCircularEditState,
) : Function0<Int> {
    override fun invoke(): Int {
        return FieldCircularEditState.getHistorySize(state)
    }
}
