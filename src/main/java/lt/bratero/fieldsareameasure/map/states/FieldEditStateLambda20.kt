/*
 * Holds the GoogleMap given at construction and passes it, with each clicked view, to
 * FieldEditState.lambda20.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View
import com.google.android.gms.maps.GoogleMap

class FieldEditStateLambda20(val state: FieldEditState, val map: GoogleMap) : View.OnClickListener {
    override fun onClick(view: View?) {
        state.lambda20(map, view)
    }
}
