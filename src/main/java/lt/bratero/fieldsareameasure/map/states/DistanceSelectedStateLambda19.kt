/*
 * View.OnClickListener that keeps a DistanceSelectedState and, on every click, passes it and the
 * clicked view to a static handler.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

// Synthetic lambda
class DistanceSelectedStateLambda19: View.OnClickListener {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun onClick(view: View) {
        return DistanceSelectedState.`$r8$lambda$y7eCwd_AGUapGn_yA4zNI8f2TC4`(state, view)
    }
}
