package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.Unit

/**
 * Synthesized coroutine work wrapper for the held [FieldHoleRecordState] receiver.
 */
internal class FieldHoleRecordStateOnAttach13CollectorWork(
    private val state: FieldHoleRecordState,
    private val units: List<Unit>,
) {
    fun run() {
        // Each emitted list, even an empty one, is passed to the renderer.
        state.mDistanceVariableRenderer.units = units
    }
}
