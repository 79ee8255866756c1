/*
 * Sends each view click to FieldCircularEditState.handleLockClick with the state captured at
 * construction and the clicked view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldCircularEditStateLambda20(
    private val state: FieldCircularEditState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldCircularEditState.handleLockClick(state, view)
    }
}
