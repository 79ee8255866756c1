/*
 * Opens the distance move state with a copy of the current distance, wrapped in a DistanceMapModel
 * with an empty list and a line model built from the copy's coordinates.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.core.models.LineWktModel
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel

suspend fun DistanceEditState.navigateToMove() {
    val copy = mMeasure.distance.makeCopy()
    mMapStatesManager.navigateTo(MapStateType.DISTANCE_MOVE_STATE,
        DistanceMoveState.bundleArguments(
            DistanceMapModel(
                copy!!,
                emptyList(),
                LineWktModel(copy.coordinates!!)
            )
        ), false, true)
}
