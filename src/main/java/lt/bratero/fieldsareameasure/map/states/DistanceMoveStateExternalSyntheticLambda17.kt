/*
 * Click listener that passes the held DistanceMoveState together with the clicked view to a static
 * helper.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class DistanceMoveStateExternalSyntheticLambda17(@JvmField val `f$0`: DistanceMoveState) : View.OnClickListener {

    override fun onClick(view: View) {
        DistanceMoveState.`$r8$lambda$faimr0SlJ7dan5_Pev_H4cgLerc`(`f$0`, view)
    }
}
