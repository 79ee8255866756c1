/*
 * Click listener that ignores the clicked view and calls the state's diameter setter.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class DistanceRecordStateLambda3(private val state: DistanceRecordState): View.OnClickListener {
    override fun onClick(view: View) {
        state.onSetDiameter()
    }
}
