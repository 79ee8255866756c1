/*
 * View.OnClickListener tied to a DistanceSelectedState; every click forwards the state together
 * with the clicked view to a static handler.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

// Synthetic lambda
class DistanceSelectedStateLambda34: View.OnClickListener {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun onClick(view: View) {
        return DistanceSelectedState.`$r8$lambda$hh61N7_lYxzgIPlS4yNZpylcmOU`(state, view)
    }
}
