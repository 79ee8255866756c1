/*
 * Sends each click on the view it is set on to FieldHoleEditState.handleClick15, passing that
 * view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldHoleEditStateExternalSyntheticLambda15(
    @JvmField val state: FieldHoleEditState
) : View.OnClickListener {

    override fun onClick(view: View) {
        state.handleClick15(view)
    }
}
