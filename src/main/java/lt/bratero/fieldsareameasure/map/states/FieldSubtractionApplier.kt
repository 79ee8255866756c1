/*
 * Puts a subtracted polygon on a field and opens the edit state for it. The new WKT is set on the
 * clone and, if the state's measure is a PolygonMeasure holding a FieldMapModel, on that model as
 * well. The measure is then re-rendered before the code navigates to FIELD_EDIT_STATE.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlin.jvm.internal.Ref

import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel

internal class FieldSubtractionApplier(
    private val clone: FieldMapModel,
    private val subtract: PolygonWktModel,
    private val og: Ref.ObjectRef<FieldMapModel>,
    private val state: MeasureSelectedState
) {
	fun run() {
		clone.wktModel = subtract
		// History item built from og's boundary coordinates and holes, which is passed on to the
		// edit state together with the clone.
		val item = PolygonHistoryItem(
			og.element.boundryCoordinates,
			og.element.holes
		)
		(state.mPolygonMeasure as? PolygonMeasure)?.mMapModel?.let {
			(it as? FieldMapModel)?.wktModel = subtract
		}
		(state.mPolygonMeasure as? PolygonMeasure)?.render(
			state.mMapStatesManager.map,
			1
		)
		state.mMapStatesManager.navigateTo(
			MapStateType.FIELD_EDIT_STATE,
			FieldEditState.bundleArguments(clone, item, true)
		)
	}
}
