/*
 * Deletes the measurement list fixed at construction through the state's database provider on the
 * IO dispatcher.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface

internal class MeasurementDeletion(
    private val state: MultiSelectState,
    private val selection: List<MeasurementModelInterface>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Awaiting suspends the caller until the deletion ends, and any failure is rethrown from
        // invoke.
        scope.async(Dispatchers.IO) {
            state.rlDbProviderLive.deleteMeasurements(selection)
        }.await()
    }
}
