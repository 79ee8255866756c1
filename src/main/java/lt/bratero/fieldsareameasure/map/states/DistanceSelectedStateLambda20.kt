/*
 * Click listener holding a DistanceSelectedState; a click sends the state and the clicked view to
 * a static method of that class.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

// Synthetic lambda
class DistanceSelectedStateLambda20: View.OnClickListener {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun onClick(view: View) {
        return DistanceSelectedState.`$r8$lambda$JAhjVJ8XiPw4_sNGGS6rTH06SY4`(state, view)
    }
}
