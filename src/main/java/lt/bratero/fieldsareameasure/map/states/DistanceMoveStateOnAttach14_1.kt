package lt.bratero.fieldsareameasure.map.states

/** Passes each emitted list of units to the area renderer. */
internal class DistanceMoveStateOnAttach14_1(
    @JvmField val `this$0`: DistanceMoveState
) : suspend (List<lt.aldeto.libraries.unitslibrary.Unit>) -> Unit {

    override suspend fun invoke(list: List<lt.aldeto.libraries.unitslibrary.Unit>) {
        // Only the area renderer is updated here, and DistanceMoveStateOnAttach1_1 feeds the
        // distance renderers.
        `this$0`.areaRenderer.units = list
    }
}
