/*
 * Forwards each view click, with the held state and clicked view, to a POISelectedState static
 * method.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class POISelectedStateLambda29(val state: POISelectedState) : View.OnClickListener {
  override fun onClick(view: View): Unit = POISelectedState.`$r8$lambda$WgxtP8thPzqYViHOXvuQRulYt5E`(state, view)
}
