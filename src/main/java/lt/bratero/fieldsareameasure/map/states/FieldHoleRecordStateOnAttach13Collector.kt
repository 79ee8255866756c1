/*
 * Forwards each emitted unit list to the held state's distance renderer on the main dispatcher.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.unitslibrary.Unit

/**
 * Synthesized collector wrapper for the held [FieldHoleRecordState] receiver.
 */
internal class FieldHoleRecordStateOnAttach13Collector(
    private val state: FieldHoleRecordState,
) : FlowCollector<List<Unit>> {
    /**
     * emit suspends until the main-thread assignment finishes, so the next value waits for it.
     */
    override suspend fun emit(value: List<Unit>) = withContext(Dispatchers.Main) {
        FieldHoleRecordStateOnAttach13CollectorWork(state, value).run()
    }
}
