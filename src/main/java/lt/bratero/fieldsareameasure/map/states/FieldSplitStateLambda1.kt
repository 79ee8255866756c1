/*
 * Click listener that sends any view click to the state's cancel-button handler and ignores the
 * view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldSplitStateLambda1(private val state: FieldSplitState) : View.OnClickListener {
    override fun onClick(view: View?): Unit = state.mUiEventListener.onButtonCancelClicked()
}
