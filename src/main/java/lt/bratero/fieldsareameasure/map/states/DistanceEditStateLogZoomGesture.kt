/*
 * Records the distance-edit zoom-gesture analytics event, but only when the caller reports a
 * change.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

suspend fun DistanceEditState.logZoomGesture(changed: Boolean) {
    if (changed) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.ZOOM_MAP_GESTURE)
    }
}
