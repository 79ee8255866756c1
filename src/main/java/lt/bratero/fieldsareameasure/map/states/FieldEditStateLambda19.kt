/*
 * Forwards each View click, with the view as given, to FieldEditState.lambda19.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldEditStateLambda19(val state: FieldEditState) : View.OnClickListener {
    override fun onClick(view: View?) {
        state.lambda19(view)
    }
}
