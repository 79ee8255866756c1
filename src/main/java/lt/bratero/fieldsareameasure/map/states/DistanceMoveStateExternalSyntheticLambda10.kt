/*
 * Click listener that passes the held DistanceMoveState and the clicked view to a static helper.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class DistanceMoveStateExternalSyntheticLambda10(@JvmField val `f$0`: DistanceMoveState) : View.OnClickListener {

    override fun onClick(view: View) {
        DistanceMoveState.`$r8$lambda$zLAZ4hvFXeFLAdRwLw0blsapnBI`(`f$0`, view)
    }
}
