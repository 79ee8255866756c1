/*
 * Logs a zoom-gesture UI analytics event only when the passed flag is true.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

internal suspend fun DistanceSelectedState.logZoomGesture(zoomGesture: Boolean) {
    if(zoomGesture) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.ZOOM_MAP_GESTURE)
    }
}
