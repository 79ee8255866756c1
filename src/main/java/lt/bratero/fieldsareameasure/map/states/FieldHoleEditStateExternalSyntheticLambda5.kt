/*
 * Sends each click on the view it is set on to FieldHoleEditState.handleClick5, passing that view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldHoleEditStateExternalSyntheticLambda5(
    @JvmField val state: FieldHoleEditState
) : View.OnClickListener {

    override fun onClick(view: View) {
        state.handleClick5(view)
    }
}
