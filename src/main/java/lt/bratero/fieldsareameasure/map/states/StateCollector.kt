/*
 * Translates each task-state value from a flow into the matching bottom-bar state, NOT_STARTED,
 * PAUSED or RUNNING, and applies it on the main dispatcher.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.map.service.StartedTaskInfo
import lt.bratero.fieldsareameasure.map.views.FieldGPSBottomBarView.FieldGPSBottomState

class StateCollector(
    private val scope: CoroutineScope,
    private val state: DistanceRecordState
) : FlowCollector<StartedTaskInfo.State> {
    override suspend fun emit(value: StartedTaskInfo.State) {
        // A new coroutine per value lets emit return without waiting for the bar to change.
        scope.launch(Dispatchers.Main) {
            // Each task state maps one-to-one to a bottom-bar state with the same meaning.
            when (value) {
                StartedTaskInfo.State.NOT_STARTED -> state.bottomBar.setNewState(
                    FieldGPSBottomState.STATE_NOT_STARTED
                )

                StartedTaskInfo.State.PAUSED -> state.bottomBar.setNewState(
                    FieldGPSBottomState.STATE_PAUSED
                )

                StartedTaskInfo.State.RUNNING -> state.bottomBar.setNewState(
                    FieldGPSBottomState.STATE_RUNNING
                )
            }
        }
    }
}
