/*
 * Click listener that ignores the clicked view and opens the state's diameter prompt.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class DistanceRecordStateLambda6(private val state: DistanceRecordState): View.OnClickListener {
    override fun onClick(view: View) {
        state.promptDiameter()
    }
}
