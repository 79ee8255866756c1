/*
 * Logs a zoom-gesture analytics event only when the zoom came from the user.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

internal fun POIEditState.onZoomGesture(fromUser:Boolean) {
   if (fromUser) mUIAnalytics.logUiEvent(UIAnalytics.MapPOIEditState.ZOOM_MAP_GESTURE)
}
