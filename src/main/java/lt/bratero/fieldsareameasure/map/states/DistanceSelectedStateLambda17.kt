/*
 * Click listener tied to a DistanceSelectedState; each onClick forwards that state and the tapped
 * view to a static method of the class.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

// Synthetic lambda
class DistanceSelectedStateLambda17: View.OnClickListener {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun onClick(view: View) {
        return DistanceSelectedState.`$r8$lambda$2g9Nzx3r_GOT6Dd_nOS_Uje1nw4`(state, view)
    }
}
