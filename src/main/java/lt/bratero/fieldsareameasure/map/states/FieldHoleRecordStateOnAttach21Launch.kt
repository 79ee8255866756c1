/*
 * Launches main-dispatcher work in the given scope that applies a title-and-flag pair to the held
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Synthesized launch wrapper for the held [FieldHoleRecordState] receiver.
 */
internal class FieldHoleRecordStateOnAttach21Launch(
    private val scope: CoroutineScope,
    private val state: FieldHoleRecordState,
) {
    /**
     * Returns once launched, without waiting for the work to run.
     */
    suspend operator fun invoke(launchPair: Pair<String, Boolean>) {
        scope.launch(Dispatchers.Main) {
            FieldHoleRecordStateOnAttach21LaunchWork(state, launchPair).run()
        }
    }
}
