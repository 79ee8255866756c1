/*
 * Routes each view click to FieldCircularEditState.handleRedoClick, passing the state captured at
 * construction and the clicked view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldCircularEditStateLambda14(
    private val state: FieldCircularEditState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldCircularEditState.handleRedoClick(state, view)
    }
}
