package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

/**
 * Logs a zoom gesture analytics event whenever a zoom gesture is reported.
 */
internal class FieldMergeSelectionStateOnAttach41(
    private val state: FieldMergeSelectionState
) : suspend (Boolean) -> Unit {

    /**
     * Only true reports log an event; false reports are ignored.
     */
    override suspend fun invoke(zoomed: Boolean) {
        if (zoomed) {
            state.mUIAnalytics.logUiEvent(UIAnalytics.MapFieldMergeSelectionState.ZOOM_MAP_GESTURE, null)
        }
    }
}
