/*
 * Forwards each view click to FieldCircularEditState.handleConfirmClick together with the state
 * captured at construction.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldCircularEditStateLambda1(
    private val state: FieldCircularEditState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldCircularEditState.handleConfirmClick(state, view)
    }
}
