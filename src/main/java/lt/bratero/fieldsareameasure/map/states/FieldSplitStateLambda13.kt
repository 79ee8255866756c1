/*
 * Click listener that forwards to the state's cut-line button handler; the clicked view is
 * ignored.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldSplitStateLambda13(private val state: FieldSplitState) : View.OnClickListener {
    override fun onClick(view: View?): Unit = state.mUiEventListener.onButtonCutLineClicked()
}
