/*
 * Returns whatever FieldCircularEditState.createDefaultCircle yields for the captured state, typed
 * only as Any?.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldCircularEditStateLambda4(
    private val state: FieldCircularEditState,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldCircularEditState.createDefaultCircle(state)
    }
}
