/*
 * Click listener that forwards the held DistanceMoveState and the clicked view to a static helper.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class DistanceMoveStateExternalSyntheticLambda9(@JvmField val `f$0`: DistanceMoveState) : View.OnClickListener {

    override fun onClick(view: View) {
        DistanceMoveState.`$r8$lambda$TZidiixFYN6wlJnRuRowN7vNxaQ`(`f$0`, view)
    }
}
