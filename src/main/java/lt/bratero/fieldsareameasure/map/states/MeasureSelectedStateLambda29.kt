/*
 * Invoking it calls onBackClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class MeasureSelectedStateLambda29(
    val state: MeasureSelectedState
) : View.OnClickListener {
    override fun onClick(view: View) {
        state.onInfoViewClick(view)
    }
}
