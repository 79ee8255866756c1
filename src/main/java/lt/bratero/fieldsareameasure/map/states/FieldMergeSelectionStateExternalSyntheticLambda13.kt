/*
 * This click listener passes the captured FieldMergeSelectionState and the clicked view, in that
 * order, to setupMenuClickListenersLambda56.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldMergeSelectionStateExternalSyntheticLambda13(
    @JvmField val state: FieldMergeSelectionState
) : View.OnClickListener {

    override fun onClick(view: View) {
        FieldMergeSelectionState.setupMenuClickListenersLambda56(state, view)
    }
}
