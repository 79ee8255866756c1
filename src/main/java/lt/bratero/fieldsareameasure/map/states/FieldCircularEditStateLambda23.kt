/*
 * Forwards each view click to FieldCircularEditState.handleMeasureClick together with the state
 * captured at construction.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldCircularEditStateLambda23(
    private val state: FieldCircularEditState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldCircularEditState.handleMeasureClick(state, view)
    }
}
