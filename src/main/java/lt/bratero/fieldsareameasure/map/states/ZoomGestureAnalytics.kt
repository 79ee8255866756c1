/*
 * Logs the ZOOM_MAP_GESTURE UI event, but only when the zoom flag is true.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

internal fun POISelectedState.logZoomGesture(zoom: Boolean) {
  if (zoom) {
    mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.ZOOM_MAP_GESTURE)
  }
}
