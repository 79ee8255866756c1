/*
 * Forwards each View click, with the view as given, to FieldEditState.lambda7.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldEditStateLambda7(val state: FieldEditState) : View.OnClickListener {
    override fun onClick(view: View?) {
        state.lambda7(view)
    }
}
