/*
 * Routes each view click to FieldCircularEditState.handleUndoClick, passing the state captured at
 * construction and the clicked view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldCircularEditStateLambda13(
    private val state: FieldCircularEditState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldCircularEditState.handleUndoClick(state, view)
    }
}
