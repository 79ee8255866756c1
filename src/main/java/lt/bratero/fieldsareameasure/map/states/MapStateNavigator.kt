/*
 * Sends the map-state manager back to the idle state with no argument.
 */
package lt.bratero.fieldsareameasure.map.states

internal class MapStateNavigator(private val state: FieldSelectedState) {
    suspend operator fun invoke() {
        state.mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
    }
}
