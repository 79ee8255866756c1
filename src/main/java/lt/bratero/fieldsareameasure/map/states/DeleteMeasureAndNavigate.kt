/*
 * Deletes the selected distance measure on the IO dispatcher, waits for it, then switches the map
 * to idle.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun DistanceSelectedState.deleteMeasureAndNavigate(scope: CoroutineScope) {
    scope.async(Dispatchers.IO) {
        deleteMeasure()
    }.await()
    mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
}
