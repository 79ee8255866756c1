/*
 * Builds the editable cut line for the split state from an optional saved-line argument. It wraps
 * the line in a measure and an editor on the shared map, and draws the line with z-index 100 so it
 * sits over shapes with a lower z-index. It then resets the bottom bar to nothing selected and
 * starts editing. The state registers itself as the bottom bar listener and the editor listener,
 * then calls onShapeChanged once so it reflects the starting line.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.measures.edit.MapPolylineEditor
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface
import lt.bratero.fieldsareameasure.core.models.LineWktModel
import lt.bratero.fieldsareameasure.map.models.AbPolylineWayLine
import lt.bratero.fieldsareameasure.map.models.LineModel
import lt.bratero.fieldsareameasure.map.views.FieldManualBottomBarView
import lt.bratero.fieldsareameasure.utils.LocalMarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat

internal fun FieldSplitState.setUpPolylineEditor(markerMovingFacade: LocalMarkerMovingFacade) {
    // Falls back to an empty line when no saved line was passed to the scene
    val extLine = getArgument()?.getParcelableCompat("extra_saved_line", LineModel::class)
        ?: LineModel(-1L, "", 0L, LineWktModel(ArrayList()))
    // This is stored on the state before the measure is built, and the non-null assertion on the
    // next line depends on that order.
    mAbPolylineWayLine = AbPolylineWayLine(extLine)
    val mMeasure =
        PolylineMeasure(mAbPolylineWayLine!! as PolylineModelInterface)
    // The editor shares the state's map and takes the marker-moving facade cast to the library
    // type; if the cast fails, a ClassCastException is thrown.
    polylineEditor = MapPolylineEditor(
        mMeasure,
        mMapStatesManager.map,
        markerMovingFacade as MarkerMovingFacade
    )
    polylineEditor?.mMeasure?.render(mMapStatesManager.map, 1)
    polylineEditor?.mMeasure?.mPolyline?.zIndex = 100f
    // The bar starts with nothing selected and refreshes its button resources to match that state.
    bottomBar.currentState = FieldManualBottomBarView.MeasuringState.STATE_NOTHING_SELECTED
    bottomBar.validateButtonResources()
    // This cast throws at runtime unless FieldSplitState implements the bottom bar listener
    // interface.
    bottomBar.manualStateListener =
        this as FieldManualBottomBarView.OnManualBottomBarSelectionListener
    polylineEditor?.startEditing()
    polylineEditor?.actionsListener = this
    // This runs once by hand so the state's UI matches the initial line, whether it is loaded or
    // empty.
    onShapeChanged()
}
