/*
 * Sets up the library's synchronization thread with the app's providers and wraps the progress
 * relay in a SynchronizationProgressMonitor. It also gives callers access to the last-sync store
 * and lets them add or remove database access listeners. Those listeners live in
 * AppDatabaseProvider, which calls them on each lookup, save or delete it does during sync.
 */
package lt.bratero.fieldsareameasure.synchro

import lt.aldeto.libraries.synchronization.api.NetworkRequestExecutorInterface
import lt.aldeto.libraries.synchronization.api.SynchronizationProgressMonitor
import lt.aldeto.libraries.synchronization.api.SynchronizationThread
import lt.aldeto.libraries.synchronization.json.request.RequestJsonBuilder
import lt.aldeto.libraries.synchronization.logs.LoggerInterface
import lt.aldeto.libraries.synchronization.response.LastSyncInterface
import lt.aldeto.libraries.synchronization.response.ResponseProcessor

class FamSynchronizationThread(
    networkingProvider: NetworkRequestExecutorInterface,
    val synchTaskListenerExposed: SynchronizationListenerRelay,
    val databaseProvider: AppDatabaseProvider,
    logger: LoggerInterface,
    sharedPreferences: LastSyncInterface,
    responseProcessor: ResponseProcessor,
    requestJsonBuilder: RequestJsonBuilder,
    val synchronizationProgressRelay: SynchronizationProgressRelay,
) : SynchronizationThread(
    networkingProvider,
    synchTaskListenerExposed,
    databaseProvider,
    logger,
    sharedPreferences,
    responseProcessor,
    requestJsonBuilder,
    SynchronizationProgressMonitor(synchronizationProgressRelay)
) {
    /**
     * Returns the same LastSyncInterface passed to the constructor and stored by the superclass.
     */
    fun getLastSyncSharedPreference(): LastSyncInterface {
        return this.sharedPreferences
    }

    /**
     * A listener added under an existing key replaces the old one.
     */
    fun setDatabaseAccessListener(key: String, listener: () -> Unit) {
        this.databaseProvider.setListener(key, listener)
    }

    /**
     * True only when a listener under this key was present and removed.
     */
    fun removeDatabaseAccessListener(key: String): Boolean {
        return this.databaseProvider.removeListener(key)
    }

}
