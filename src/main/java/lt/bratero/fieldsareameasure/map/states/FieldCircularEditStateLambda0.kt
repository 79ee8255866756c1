/*
 * Adapts a view click into a call to FieldCircularEditState.handleMapButtonClick, passing the
 * captured state and map along with the clicked view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View
import com.google.android.gms.maps.GoogleMap

internal class FieldCircularEditStateLambda0(
    private val state: FieldCircularEditState,
    private val map: GoogleMap,
) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldCircularEditState.handleMapButtonClick(state, map, view)
    }
}
