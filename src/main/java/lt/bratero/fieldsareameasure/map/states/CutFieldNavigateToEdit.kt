/*
 * Hands a cut field from the circular edit state to the field edit state, passing the pre-cut
 * geometry as an undo history item and the subtracted WKT as the new geometry.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel

fun CoroutineScope.cutFieldNavigateToEdit(
    state: FieldCircularEditState,
    subtract: PolygonWktModel
) = launch {
    // Captured before the WKT is replaced below, so the history item keeps the pre-cut shape.
    val polygonHistoryItem = PolygonHistoryItem(
        state.mMeasure.boundryCoordinates,
        state.mMeasure.holes
    )
    state.mMeasure.fieldMapModel.wktModel = subtract
    state.mMore.forceCollapse()
    state.mMapStatesManager.navigateTo(
        MapStateType.FIELD_EDIT_STATE,
        FieldEditState.bundleArguments(
            state.mMeasure.fieldMapModel,
            polygonHistoryItem,
            true
        ),
        false
    )
}
