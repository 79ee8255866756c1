/*
 * Launches updateMeasureDialog on the Main dispatcher in the given scope without waiting for it to
 * finish.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun DistanceSelectedState.forwardDialogPair(scope: CoroutineScope,pair: Pair<String?, Boolean>) {
    scope.launch(Dispatchers.Main) {
        updateMeasureDialog(pair = pair)
    }
}
