/*
 * Forwards each View click, with the view as given, to FieldEditState.lambda33.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldEditStateLambda33(val state: FieldEditState) : View.OnClickListener {
    override fun onClick(view: View?) {
        state.lambda33(view)
    }
}
