/*
 * Navigates the state's map manager to the idle map state with no arguments.
 */
package lt.bratero.fieldsareameasure.map.states

internal class IdleMapNavigation(private val state: MeasureSelectedState) {
	fun run() {
		state.mMapStatesManager.navigateTo(
			MapStateType.IDLE_MAP_STATE,
			null
		)
	}
}
