/*
 * Routes view clicks to a POISelectedState static method, passing the held state and the clicked
 * view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class POISelectedStateLambda12(val state: POISelectedState) : View.OnClickListener {
  override fun onClick(view: View): Unit = POISelectedState.`$r8$lambda$eWBo0oAJthA807cmst68VfHygVc`(state, view)
}
