/*
 * Forwards each view click, with the held state and clicked view, to a POISelectedState static
 * method.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class POISelectedStateLambda10(val state: POISelectedState) : View.OnClickListener {
  override fun onClick(view: View): Unit = POISelectedState.`$r8$lambda$hfpOyBBel4rF7bboNuCRAQpq7XU`(state, view)
}
