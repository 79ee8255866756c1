/*
 * Lets a DistanceSelectedState act as a View.OnLongClickListener.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

// Synthetic lambda
class DistanceSelectedStateLambda15: View.OnLongClickListener {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    /**
     * The static handler's Boolean is returned directly, so it decides whether Android treats the
     * long click as consumed.
     */
    override fun onLongClick(view: View) : Boolean {
        return DistanceSelectedState.`$r8$lambda$mLWLzToVy3eWu2XyaJK5XBec6IQ`(state, view)
    }
}
