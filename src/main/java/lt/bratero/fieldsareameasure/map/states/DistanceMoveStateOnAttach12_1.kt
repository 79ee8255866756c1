package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

/** Logs the zoom gesture analytics event whenever a true value arrives. */
internal class DistanceMoveStateOnAttach12_1(
    @JvmField val `this$0`: DistanceMoveState
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isZoomGesture: Boolean) {
        // False values log nothing, and each true value logs one event, repeats included.
        if (isZoomGesture) {
            `this$0`.mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceMoveState.ZOOM_MAP_GESTURE)
        }
    }
}
