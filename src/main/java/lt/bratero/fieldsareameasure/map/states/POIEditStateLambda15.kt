/*
 * Click listener that forwards the clicked view to POIEditState.onTertiaryClick.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class POIEditStateLambda15(@JvmField val state:POIEditState): View.OnClickListener {
   override fun onClick(v:View):Unit = state.onTertiaryClick(v)
}
