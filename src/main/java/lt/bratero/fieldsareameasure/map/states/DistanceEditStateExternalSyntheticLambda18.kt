/*
 * Click listener that keeps a state and a GoogleMap and passes both, with the clicked view, to
 * DistanceEditState.lambda18.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

import com.google.android.gms.maps.GoogleMap

class DistanceEditStateExternalSyntheticLambda18(val state: DistanceEditState, val map: GoogleMap) : View.OnClickListener {

    override fun onClick(view: View) {
        DistanceEditState.lambda18(state, map, view)
    }
}
