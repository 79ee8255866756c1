/*
 * Click listener that ignores the clicked view and calls the state's drop-pin handler.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

internal class DistanceRecordStateLambda18(private val state: DistanceRecordState): View.OnClickListener {
    override fun onClick(view: View) {
        state.onDropPinClicked()
    }
}
