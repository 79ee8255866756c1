/*
 * Records a zoom-gesture analytics event for the split state only when the zoom came from a
 * gesture.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

internal fun FieldSplitState.logZoomGesture(isMapZoomedGesture: Boolean) {
    if (isMapZoomedGesture) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSplitState.ZOOM_MAP_GESTURE)
    }
}
