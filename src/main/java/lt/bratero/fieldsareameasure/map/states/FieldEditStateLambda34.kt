/*
 * Forwards long clicks to FieldEditState.lambda34, whose Boolean result tells Android whether the
 * long click was consumed.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldEditStateLambda34(val state: FieldEditState) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        return state.lambda34(view)
    }
}
