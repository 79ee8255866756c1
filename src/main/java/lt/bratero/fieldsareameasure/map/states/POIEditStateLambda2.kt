/*
 * Click listener that forwards the clicked view to POIEditState.onSecondaryClick.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class POIEditStateLambda2(@JvmField val state:POIEditState): View.OnClickListener {
   override fun onClick(v:View):Unit = state.onSecondaryClick(v)
}
