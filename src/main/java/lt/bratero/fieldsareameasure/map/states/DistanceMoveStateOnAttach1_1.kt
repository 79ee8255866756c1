package lt.bratero.fieldsareameasure.map.states

/** Passes each emitted list of units to both distance renderers. */
internal class DistanceMoveStateOnAttach1_1(
    @JvmField val `this$0`: DistanceMoveState
) : suspend (List<lt.aldeto.libraries.unitslibrary.Unit>) -> Unit {

    override suspend fun invoke(list: List<lt.aldeto.libraries.unitslibrary.Unit>) {
        // Both renderers get the same list instance, the distance renderer first and then the
        // scale renderer.
        `this$0`.rendererDistance.units = list
        `this$0`.rendererScaleDistance.units = list
    }
}
