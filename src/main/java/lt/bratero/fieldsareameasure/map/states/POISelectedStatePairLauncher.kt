/*
 * Passes a GPS status pair to the selected state's update on the main dispatcher.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class POISelectedStatePairLauncher(
    private val scope: CoroutineScope,
    private val state: POISelectedState
) {
    suspend operator fun invoke(pair: Pair<String, Boolean>) {
        // Launch returns at once, so invoke does not wait for the update.
        scope.launch(Dispatchers.Main) {
            state.updateGpsStatus(pair)
        }
    }
}
