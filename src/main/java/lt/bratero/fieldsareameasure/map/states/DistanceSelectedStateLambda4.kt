/*
 * Click listener that keeps a DistanceSelectedState and, on each click, passes it and the tapped
 * view to a static method of that class.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

// Synthetic lambda
class DistanceSelectedStateLambda4: View.OnClickListener {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun onClick(view: View) {
        return DistanceSelectedState.`$r8$lambda$k6kaHKxExEB6hHj58QdotVEvQ04`(state, view)
    }
}
