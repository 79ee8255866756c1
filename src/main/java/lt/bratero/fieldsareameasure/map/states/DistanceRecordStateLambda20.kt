/*
 * Click listener that ignores the view and runs the same continue-path handler as
 * DistanceRecordStateLambda0.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class DistanceRecordStateLambda20(private val state: DistanceRecordState): View.OnClickListener {
    override fun onClick(view: View) {
        state.onContinuePathButtonClick()
    }
}
