/*
 * Click listener that starts splitting the field on the state and ignores the clicked view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class FieldSplitStateLambda2(private val state: FieldSplitState) : View.OnClickListener {
    override fun onClick(view: View?): Unit = state.splitField()
}
