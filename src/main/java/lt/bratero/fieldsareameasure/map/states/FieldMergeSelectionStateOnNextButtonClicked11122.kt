package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import lt.bratero.fieldsareameasure.R

/**
 * Finishes a successful merge: shows a toast, closes the progress dialog and returns to the idle map state.
 */
internal class FieldMergeSelectionStateOnNextButtonClicked11122(
    private val state: FieldMergeSelectionState
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutine scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val string = state.mContext.getString(R.string.toast_field_merge_successful)
        state.showToast(string)
        // Dismissing before the state change keeps the dialog from staying open over the idle map.
        state.progressDialog.dismiss()
        state.mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
    }
}
