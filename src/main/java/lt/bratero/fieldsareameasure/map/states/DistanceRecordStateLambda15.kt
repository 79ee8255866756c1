/*
 * Click listener that ignores the clicked view and calls the move-step prompt without a step
 * argument.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class DistanceRecordStateLambda15(private val state: DistanceRecordState): View.OnClickListener {
    override fun onClick(view: View) {
        state.promptMoveStep()
    }
}
