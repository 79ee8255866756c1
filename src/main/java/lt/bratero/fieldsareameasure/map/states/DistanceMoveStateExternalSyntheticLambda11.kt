/*
 * Click listener that hands the held DistanceMoveState and the clicked view to a static helper.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class DistanceMoveStateExternalSyntheticLambda11(@JvmField val `f$0`: DistanceMoveState) : View.OnClickListener {

    override fun onClick(view: View) {
        DistanceMoveState.`$r8$lambda$wbdF4UVoMHGCx9Rz95H9lBMl8_M`(`f$0`, view)
    }
}
