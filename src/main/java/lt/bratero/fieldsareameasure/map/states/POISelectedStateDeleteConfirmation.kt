/*
 * Deletes the selected point on the IO dispatcher, waits for the deletion to finish, then moves
 * the map to the idle state.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import lt.bratero.fieldsareameasure.map.models.PoiMapModel

class POISelectedStateDeleteConfirmation(
    private val state: POISelectedState,
    private val measure: PoiMapModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.async(Dispatchers.IO) {
            POISelectedStateDeleteMeasure(state, measure).invoke()
        }.await()
        // This runs only after await returns, so the delete always finishes before navigation, and
        // a failed delete skips navigation.
        state.mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
    }
}
