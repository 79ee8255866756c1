/*
 * Click listener that asks the state's UI listener to cancel the field split; the clicked view is
 * unused.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldSplitStateLambda10(private val state: FieldSplitState) : View.OnClickListener {
    override fun onClick(view: View?): Unit = state.mUiEventListener.cancelFieldSplit()
}
