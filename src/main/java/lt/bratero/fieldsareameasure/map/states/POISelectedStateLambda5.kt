/*
 * Sends each view click, with the held state and the view, to a POISelectedState static method.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class POISelectedStateLambda5(val state: POISelectedState) : View.OnClickListener {
  override fun onClick(view: View): Unit = POISelectedState.`$r8$lambda$2IYDqr_ofkrRflfChLDQJjugCsI`(state, view)
}
