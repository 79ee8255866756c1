/*
 * Forwards each View click, with the view as given, to FieldEditState.lambda18.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldEditStateLambda18(val state: FieldEditState) : View.OnClickListener {
    override fun onClick(view: View?) {
        state.lambda18(view)
    }
}
