/*
 * Builds a collector that relays each synchronization state into syncListenerFlow, where the
 * share-after-sync collector listens.
 */
package lt.bratero.fieldsareameasure.share

import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.synchro.SyncTask

fun MeasureShareManager.getSynchronizationStateListener() = object: FlowCollector<SyncTask.SyncState> {
    override suspend fun emit(value: SyncTask.SyncState) {
        syncListenerFlow.emit(value)
    }
}
