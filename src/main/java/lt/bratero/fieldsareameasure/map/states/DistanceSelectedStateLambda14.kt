/*
 * Lets a DistanceSelectedState act as a View.OnClickListener: each click passes the state and the
 * clicked view on to a static handler.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

// Synthetic lambda
class DistanceSelectedStateLambda14: View.OnClickListener {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun onClick(view: View) {
        return DistanceSelectedState.`$r8$lambda$fsoko6WkzGg6VETqbGGnAMjLqhE`(state, view)
    }
}
