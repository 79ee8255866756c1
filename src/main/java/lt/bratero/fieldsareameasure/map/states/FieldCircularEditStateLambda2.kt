/*
 * Forwards each Boolean it is given to FieldCircularEditState.onCheckedChanged together with the
 * captured state.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldCircularEditStateLambda2(
    private val state: FieldCircularEditState,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean): Unit {
        return FieldCircularEditState.onCheckedChanged(state, p1)
    }
}
