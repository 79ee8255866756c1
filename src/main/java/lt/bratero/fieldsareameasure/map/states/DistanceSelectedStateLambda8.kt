/*
 * Lets a DistanceSelectedState serve as a View.OnClickListener: a click passes the state and the
 * clicked view on to a static method.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

// Synthetic lambda
class DistanceSelectedStateLambda8: View.OnClickListener {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun onClick(view: View) {
        return DistanceSelectedState.`$r8$lambda$DIthYSUyupSfUcmquSRvBH1mD1c`(state, view)
    }
}
