/*
 * Mirrors the task state flow onto the GPS bottom bar. Each emitted StartedTaskInfo.State is
 * translated into the matching FieldGPSBottomState, and setNewState is called on the main
 * dispatcher because the bar is a view. Emissions are launched in order, and emit returns without
 * waiting for the bar to change.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.map.service.StartedTaskInfo
import lt.bratero.fieldsareameasure.map.views.FieldGPSBottomBarView

internal class FieldRecordStateOnAttach25Collector(
    private val scope: CoroutineScope,
    private val state: FieldRecordState
): FlowCollector<StartedTaskInfo.State> {
    override suspend fun emit(value: StartedTaskInfo.State) {
        scope.launch(Dispatchers.Main) {
            // The mapping is one to one: NOT_STARTED, PAUSED and RUNNING each select the bottom
            // bar state with the same name.
            when (value) {
                StartedTaskInfo.State.NOT_STARTED -> state.bottomBar.setNewState(
                    FieldGPSBottomBarView.FieldGPSBottomState.STATE_NOT_STARTED
                )
                StartedTaskInfo.State.PAUSED -> state.bottomBar.setNewState(
                    FieldGPSBottomBarView.FieldGPSBottomState.STATE_PAUSED
                )
                StartedTaskInfo.State.RUNNING -> state.bottomBar.setNewState(
                    FieldGPSBottomBarView.FieldGPSBottomState.STATE_RUNNING
                )
            }
        }
    }
}

internal fun stateFlowCollector(scope: CoroutineScope, state: FieldRecordState) =
    FieldRecordStateOnAttach25Collector(scope, state)
