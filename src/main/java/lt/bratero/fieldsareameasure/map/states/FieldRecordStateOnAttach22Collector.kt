/*
 * Turns each emitted Int into a FieldRecordStateOnAttach22Action, which is run on the main
 * dispatcher inside the supplied scope, so the work happens on the UI thread.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FieldRecordStateOnAttach22Collector(
    private val scope: CoroutineScope,
    private val state: FieldRecordState
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // launch returns at once, so emit never waits for the action to finish and the upstream
        // flow is not held back.
        scope.launch(Dispatchers.Main) { FieldRecordStateOnAttach22Action(value, state).invoke() }
    }
}

internal fun measurementSystemCollector(scope: CoroutineScope, state: FieldRecordState) =
    FieldRecordStateOnAttach22Collector(scope, state)
