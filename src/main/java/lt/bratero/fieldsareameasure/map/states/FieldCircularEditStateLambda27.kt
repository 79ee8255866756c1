/*
 * Forwards each Location result, which may be null, to FieldCircularEditState.onLocationResult
 * together with the captured state.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location

internal class FieldCircularEditStateLambda27(
    private val state: FieldCircularEditState,
) : Function1<Location?, Unit> {
    override fun invoke(p1: Location?): Unit {
        return FieldCircularEditState.onLocationResult(state, p1)
    }
}
