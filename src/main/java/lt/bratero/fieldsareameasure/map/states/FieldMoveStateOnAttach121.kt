/*
 * Logs the ZOOM_MAP_GESTURE event of the field-split state only when the flag is true; false logs
 * nothing.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

internal fun FieldMoveState.logZoomGesture (isZoomGesture: Boolean) {
        if (isZoomGesture) {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSplitState.ZOOM_MAP_GESTURE)
        }
    }
