/*
 * Sends each click on the view it is set on to FieldHoleEditState.handleClick4, passing that view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldHoleEditStateExternalSyntheticLambda4(
    @JvmField val state: FieldHoleEditState
) : View.OnClickListener {

    override fun onClick(view: View) {
        state.handleClick4(view)
    }
}
