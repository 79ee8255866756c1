/*
 * Collects emitted lists of Unit and sets each list as the units of
 * state.mDistanceVariableRenderer; selectedDistanceUnitsCollector builds one for a given state.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.unitslibrary.Unit

internal class FieldRecordStateOnAttach13Collector<T>(private val state: FieldRecordState) : FlowCollector<List<Unit>> {
  override suspend fun emit(value: List<Unit>) {
    // The assignment runs on Dispatchers.Main, and emit suspends until it finishes, so the next
    // list is applied only after this one.
    withContext(Dispatchers.Main) {
      state.mDistanceVariableRenderer.units = value
    }
  }
}

internal fun selectedDistanceUnitsCollector(state: FieldRecordState): FlowCollector<List<Unit>> =
    FieldRecordStateOnAttach13Collector<Any>(state)
