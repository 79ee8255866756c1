/*
 * Merges the selected measures into the state's field, then runs the next-button step on the main
 * dispatcher; calculatedMerged must already be set.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

/**
 * Merges the selected measures into the given field, then continues on the main thread.
 */
internal suspend fun FieldMergeSelectionState.mergeSelectedFields(scope: CoroutineScope, fieldModel: FieldMapModel) {
    // Throws NullPointerException if calculatedMerged is still null.
    mFieldMergeSplitManager.mergeFields(fieldModel.field, MyGeoUtils.transform(selectedMeasures) {
        it
    }, calculatedMerged!!)
    // Launched only after mergeFields returns, so the next step sees the merged field.
    scope.launch(Dispatchers.Main) {
        FieldMergeSelectionStateOnNextButtonClicked11122(this@mergeSelectedFields).invoke(this)
    }
}
