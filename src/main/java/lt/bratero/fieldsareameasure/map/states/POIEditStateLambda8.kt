/*
 * Click listener that passes the captured GoogleMap and the clicked view to
 * POIEditState.onMapClick.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View
import com.google.android.gms.maps.GoogleMap

class POIEditStateLambda8(@JvmField val state:POIEditState, @JvmField val map:GoogleMap): View.OnClickListener {
   override fun onClick(v:View):Unit = state.onMapClick(map, v)
}
