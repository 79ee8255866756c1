/*
 * Navigates the map states manager to the idle state, passing null.
 */
package lt.bratero.fieldsareameasure.map.states

internal suspend fun DistanceSelectedState.navigateToIdle() {
    mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
}
