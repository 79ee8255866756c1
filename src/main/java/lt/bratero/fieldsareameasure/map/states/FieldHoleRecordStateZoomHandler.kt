/*
 * Logs a zoom-map gesture UI event under the state's analytics tag when zoomIn is true; zooming
 * out logs nothing.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

internal class FieldHoleRecordStateZoomHandler(private val state: FieldHoleRecordState) {
    suspend operator fun invoke(zoomIn: Boolean) {
        when (zoomIn) {
            true -> state.uiAnalytics.logUiEvent(FieldHoleRecordState.ANALYTICS_TAG + UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE)
            false -> {}
        }
    }

}
