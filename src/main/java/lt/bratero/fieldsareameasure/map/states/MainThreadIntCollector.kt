/*
 * Collects integer field ids from a flow and hands each one, with the shared edit state, to
 * IntStateCoroutine on the main thread.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class MainThreadIntCollector(
    private val scope: CoroutineScope,
    private val state: FieldEditState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // launch returns at once, so emit does not wait for that main-thread work to finish.
        scope.launch(
            context = Dispatchers.Main,
            block = IntStateCoroutine(
                fieldId = value,
                state = state,
            )
        )
    }
}
