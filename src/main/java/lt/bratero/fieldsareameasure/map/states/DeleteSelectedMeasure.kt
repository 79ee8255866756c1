/*
 * Deletes the stored record behind the selected measure on the IO dispatcher and suspends until
 * the deletion finishes.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel

/**
 * Deletion operation for currently selected measure object.
 */
internal suspend fun deleteSelectedMeasure(state: MeasureSelectedState, scope: CoroutineScope) {
    // If mMeasure is null or of another type, nothing is deleted; each model type passes its own
    // wrapped record to delete.
    val realmSave = scope.async(Dispatchers.IO) {
        state.mMeasure?.run {
            when (this) {
                is FieldMapModel -> {
                    // execute db deletion
                    state.rlDbProviderLive.delete(this.field)
                }

                is DistanceMapModel -> {
                    // execute db deletion
                    state.rlDbProviderLive.delete(this.distance)
                }

                is PoiMapModel -> {
                    // execute db deletion
                    state.rlDbProviderLive.delete(this.poi)
                }
            }
        }
    }
    // await also rethrows any exception raised inside the async block.
    realmSave.await()
}
