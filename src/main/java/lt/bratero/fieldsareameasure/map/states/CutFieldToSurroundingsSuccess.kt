/*
 * Applies a finished trim: stores the old outline as an undo step, swaps in the subtracted
 * polygon, redraws it with its markers, then updates the history counts, the trim check and the
 * more panel.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel

fun FieldEditState.cutFieldToSurroundingsSuccess(subtract: PolygonWktModel) {
    // Taken before wktModel is replaced, so undoing brings back the untrimmed boundary and holes.
    val snapshot = PolygonHistoryItem(
        mMeasure.boundryCoordinates,
        mMeasure.holes
    )
    mMeasure.wktModel = subtract
    fieldEditor?.mHistory?.addToHistory(snapshot)
    fieldEditor?.mMeasure?.render(mMapStatesManager.map, 1)
    fieldEditor?.invalidateEditorMarkers()
    // If there is no field editor, both counts are reported as zero.
    onHistoryChanged(
        fieldEditor?.mHistory?.undoList?.size ?: 0,
        fieldEditor?.mHistory?.redoList?.size ?: 0
    )
    validateIfFieldIsCutableToSurroundings()
    mMore.showToast(mContext.getString(R.string.toast_field_trimming_successful))
    mMore.forceCollapse()
}
