/*
 * Opens the field-move map state with a copy of the current field, an empty list, and a polygon
 * built from that copy's coordinates.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel

fun FieldEditState.navigateToFieldMove() {
    // Both !! here throw NullPointerException if makeCopy or the copy's coordinates return null.
    val field = mMeasure.field.makeCopy()!!
    mMapStatesManager.navigateTo(
        MapStateType.FIELD_MOVE_STATE,
        FieldMoveState.bundleArguments(
            FieldMapModel(
                field,
                emptyList(),
                PolygonWktModel(field.coordinates!!)
            )
        ),
        false,
        true
    )
}
