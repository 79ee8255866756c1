/*
 * Deletes the selected field from the live database on the IO dispatcher and suspends until the
 * delete is done.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface

internal class DeleteFieldRunner(private val state: FieldSelectedState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // await passes any failure from delete back to the caller.
        scope.async(Dispatchers.IO) { state.rlDbProviderLive.delete(state.mMeasure.field as FamSynchronizableModelInterface) }.await()
    }
}
