/*
 * Logs a zoom-gesture analytics event through the state's UIAnalytics when invoked with true;
 * false does nothing.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

class GestureZoomLogger(private val state: DistanceRecordState) {
    suspend operator fun invoke(hasMovement: Boolean) {
        if (hasMovement) {
            state.mUIAnalytics.logUiEvent(
                UIAnalytics.MapDistanceRecordState.ZOOM_MAP_GESTURE
            )
        }
    }
}
