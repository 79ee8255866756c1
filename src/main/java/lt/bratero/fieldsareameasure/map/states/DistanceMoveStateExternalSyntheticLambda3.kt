/*
 * Click listener forwarding the held DistanceMoveState and the clicked view to a static
 * DistanceMoveState helper.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class DistanceMoveStateExternalSyntheticLambda3(@JvmField val `f$0`: DistanceMoveState) : View.OnClickListener {

    override fun onClick(view: View) {
        DistanceMoveState.`$r8$lambda$DSKlF_bWyC_tcSJpOSMzcmI_QNo`(`f$0`, view)
    }
}
