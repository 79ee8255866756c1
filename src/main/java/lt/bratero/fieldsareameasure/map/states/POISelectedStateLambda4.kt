/*
 * Routes view clicks to a POISelectedState static method, passing the held state and the clicked
 * view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class POISelectedStateLambda4(val state: POISelectedState) : View.OnClickListener {
  override fun onClick(view: View): Unit = POISelectedState.`$r8$lambda$cEW7S1oSg5J9wyGNSclMJ8ox4RE`(state, view)
}
