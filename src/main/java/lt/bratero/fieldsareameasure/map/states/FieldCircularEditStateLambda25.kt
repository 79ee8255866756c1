/*
 * Passes each Double it receives to FieldCircularEditState.onRadiusChanged alongside the captured
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldCircularEditStateLambda25(
    private val state: FieldCircularEditState,
) : Function1<Double, Unit> {
    override fun invoke(p1: Double): Unit {
        return FieldCircularEditState.onRadiusChanged(state, p1)
    }
}
