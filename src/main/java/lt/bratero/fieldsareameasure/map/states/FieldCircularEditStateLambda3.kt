/*
 * Routes each view click to FieldCircularEditState.handleEditClick, passing the state captured at
 * construction and the clicked view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldCircularEditStateLambda3(
    private val state: FieldCircularEditState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldCircularEditState.handleEditClick(state, view)
    }
}
