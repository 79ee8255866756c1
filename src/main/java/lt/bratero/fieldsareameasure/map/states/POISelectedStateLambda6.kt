/*
 * Forwards long clicks to a POISelectedState static method, whose Boolean result is returned as
 * the listener's consumed flag.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class POISelectedStateLambda6(val state: POISelectedState) : View.OnLongClickListener {
  override fun onLongClick(view: View): Boolean = POISelectedState.`$r8$lambda$vhpqWT_M_JrlQ5Vg_Odijyx8rlM`(state, view)
}
