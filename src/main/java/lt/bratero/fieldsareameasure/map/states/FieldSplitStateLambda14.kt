/*
 * Click listener that asks the state's UI listener to move the line's end point, ignoring the
 * view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldSplitStateLambda14(private val state: FieldSplitState) : View.OnClickListener {
    override fun onClick(view: View?): Unit = state.mUiEventListener.moveLineEndPoint()
}
