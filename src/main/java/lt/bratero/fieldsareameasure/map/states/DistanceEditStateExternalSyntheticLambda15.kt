/*
 * Click listener that passes the held state and the clicked view to DistanceEditState.lambda15.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class DistanceEditStateExternalSyntheticLambda15(val state: DistanceEditState) : View.OnClickListener {

    override fun onClick(view: View) {
        DistanceEditState.lambda15(state, view)
    }
}
