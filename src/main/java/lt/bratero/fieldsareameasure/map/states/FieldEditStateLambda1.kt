/*
 * Forwards each View click, with the view as given, to FieldEditState.lambda1.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldEditStateLambda1(val state: FieldEditState) : View.OnClickListener {
    override fun onClick(view: View?) {
        state.lambda1(view)
    }
}
