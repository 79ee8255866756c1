/*
 * Turns each started-task state from the flow into the matching bottom bar state and applies it on
 * the main dispatcher, so the bar view is only touched from the UI thread.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.map.service.StartedTaskInfo
import lt.bratero.fieldsareameasure.map.views.FieldGPSBottomBarView

internal class FieldHoleRecordStateTaskStateCollector(private val scope: CoroutineScope, private val state: FieldHoleRecordState): FlowCollector<StartedTaskInfo.State> {
    override suspend fun emit(value: StartedTaskInfo.State) {
        scope.launch(Dispatchers.Main) {
            // Each of the three task states maps to its own bar state; emit returns once this is
            // launched, not once the bar is updated.
            when (value) {
                StartedTaskInfo.State.NOT_STARTED -> state.bottomBar.setNewState(
                    FieldGPSBottomBarView.FieldGPSBottomState.STATE_NOT_STARTED)
                StartedTaskInfo.State.PAUSED -> state.bottomBar.setNewState(FieldGPSBottomBarView.FieldGPSBottomState.STATE_PAUSED)
                StartedTaskInfo.State.RUNNING -> state.bottomBar.setNewState(FieldGPSBottomBarView.FieldGPSBottomState.STATE_RUNNING)
            }
        }
    }

}
