/*
 * Forwards each view click to FieldCircularEditState.handleZoomClick along with the state captured
 * at construction.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldCircularEditStateLambda12(
    private val state: FieldCircularEditState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldCircularEditState.handleZoomClick(state, view)
    }
}
