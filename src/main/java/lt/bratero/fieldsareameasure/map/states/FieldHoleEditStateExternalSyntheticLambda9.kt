/*
 * Sends each click to FieldHoleEditState.handleClick9, passing the GoogleMap fixed at construction
 * along with the clicked view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View
import com.google.android.gms.maps.GoogleMap

class FieldHoleEditStateExternalSyntheticLambda9(
    @JvmField val state: FieldHoleEditState,
    @JvmField val map: GoogleMap
) : View.OnClickListener {

    override fun onClick(view: View) {
        state.handleClick9(map, view)
    }
}
