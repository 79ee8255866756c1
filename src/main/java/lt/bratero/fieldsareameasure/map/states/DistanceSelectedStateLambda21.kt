/*
 * Toolbar menu listener bound to a DistanceSelectedState.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

// Synthetic lambda
class DistanceSelectedStateLambda21: Toolbar.OnMenuItemClickListener {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    /**
     * The tapped MenuItem goes to the static handler with the state, and its Boolean tells the
     * toolbar whether the click was handled.
     */
    override fun onMenuItemClick(item: MenuItem) : Boolean {
        return DistanceSelectedState.`$r8$lambda$xcL800kGsN_hXNYi9rX4P7rWi30`(state, item)
    }
}
