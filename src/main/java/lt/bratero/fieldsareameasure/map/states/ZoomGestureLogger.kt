/*
 * Logs a zoom-gesture analytics event only when the map actually moved. A false value logs
 * nothing.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

internal class ZoomGestureLogger(private val state: FieldSelectedState) {
    suspend operator fun invoke(didMove: Boolean) {
        if (didMove)
            state.mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.ZOOM_MAP_GESTURE)
    }
}
