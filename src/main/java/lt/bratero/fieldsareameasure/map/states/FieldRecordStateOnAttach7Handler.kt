/*
 * Logs a ZOOM_MAP_GESTURE UI analytics event whenever a true value arrives. The handler wraps the
 * state's analytics logger, and zoomHoldStateChanged exposes it as a suspend lambda.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

internal class FieldRecordStateOnAttach7Handler(
    private val state: FieldRecordState
) {
    /**
     * Logs a map zoom gesture event when the flag is set.
     */
    suspend operator fun invoke(mapIsMoved: Boolean) {
        // A false value logs nothing.
        if (mapIsMoved) {
            state.mUIAnalytics.logUiEvent(
                 UIAnalytics.MapAddressSelectedState.ZOOM_MAP_GESTURE,
                 null
            )
        }
    }
}

/**
 * A single handler is created per call and is reused by every invocation of the returned lambda.
 */
internal fun zoomHoldStateChanged(state: FieldRecordState): suspend (Boolean) -> kotlin.Unit {
    val handler = FieldRecordStateOnAttach7Handler(state)
    return { handler(it) }
}
