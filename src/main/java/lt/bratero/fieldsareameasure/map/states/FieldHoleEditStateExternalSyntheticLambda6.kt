/*
 * Sends each click on the view it is set on to FieldHoleEditState.handleClick6, passing that view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldHoleEditStateExternalSyntheticLambda6(
    @JvmField val state: FieldHoleEditState
) : View.OnClickListener {

    override fun onClick(view: View) {
        state.handleClick6(view)
    }
}
