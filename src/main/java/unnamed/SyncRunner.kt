/*
 * Runs one synchronization pass and reports its progress and outcome as SyncStartEvent values on
 * the controller's resultChannel. First it queues create actions for groups that lack one and
 * registers a picture-update callback under a fresh random id. When no sync time is recorded yet,
 * it prepares an initial sync, checks the result and cleans up orphans. It can then upload
 * pictures before calling settings.run(). The finally block hands the same id to finishSync and
 * emits a null SyncStartEvent. runSessionSync waits for a session result and turns it into an
 * event for the store's pending item.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lt.aldeto.libraries.account_sdk.exceptions.BadRefreshTokenException
import lt.aldeto.libraries.account_sdk.exceptions.NoActiveSessionException
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * All state is read through the wrapped SyncTaskListener, so each run sees the controller's
 * current settings and stores.
 */
class SyncRunner(
    private val _controller: SyncTaskListener
) {

    suspend fun runSync(scope: CoroutineScope) {
        val controller = _controller;
        controller.resultChannel.emit(SyncProgressEvent(0))
        // The same id keys the callback registered below and is passed to finishSync, so the
        // registration and cleanup of one run stay paired.
        val fileEtagUid = UUID.randomUUID().toString()

        // Queue a create action for every group that does not have one yet
        val lastSyncTime = controller.settings.lastSync.lastSynchronizationTime
        // A failure to open the database is reported and swallowed, so the sync still goes ahead
        // without the queued actions.
        try {
            val realm = LocalDatabase.open(controller.dataStore.database.source.configuration)
            try {
                val query = realm.query(RlGroupModel::class.java)
                query.n()
                val groups = query.g()
                for (group in groups) {
                    // Each group has its own try, so one failing group is reported and the loop
                    // goes on to the rest.
                    try {
                        val groupCreateActions = controller.dataStore.synchronizationDatabase.getActions("groups", group.rlUniqueId, "create")
                        // A group that already has a "create" action is skipped, so repeated runs
                        // do not queue it twice.
                        if (groupCreateActions.size == 0) {
                            controller.dataStore.syncActionHandler.createObject(group)
                        }
                    } catch (e: Exception) {
                        ErrorReporter2.getInstance().report(e)
                    }
                }
            } finally {
                // The database is closed even when the loop throws, before the outer catch reports
                // the error.
                realm.close()
            }
        } catch (e: Exception) {
            ErrorReporter2.getInstance().report(e)
        }

        controller.settings.pictureUpdateTask.callbacks[fileEtagUid] = ScopeCallback(scope, 1)

        try {
            if (lastSyncTime <= 0) {
                controller.prepareSynchronization()
                // Any result other than the five handled here falls through to the orphan cleanup.
                when (val syncResult = controller.toSyncResult()) {
                    is SyncResult.Failure.AppTooOld -> {
                        controller.resultChannel.emit(
                            SyncStartEvent(
                                SyncResult.Failure.AppTooOld()
                            )
                        )
                        // The event is emitted before the exception is thrown. The catch below
                        // handles only RetryableException, so this exception leaves runSync, and
                        // the finally block still runs.
                        throw CancellationException("Synchronization - SyncResult.Failure.AppTooOld")
                    }
                    is SyncResult.Failure.Basic -> {
                        controller.resultChannel.emit(
                            SyncStartEvent(
                                SyncResult.Failure.Basic(syncResult.code, syncResult.description)
                            )
                        )
                        throw CancellationException("Synchronization - SyncResult.Failure.Basic - "
                                + syncResult.code + " : " + syncResult.description)
                    }
                    is SyncResult.NoSession -> {
                        controller.resultChannel.emit(
                            SyncStartEvent(
                                SyncResult.NoSession()
                            )
                        )
                        throw CancellationException("Synchronization - NoActiveSession")
                    }
                    is SyncResult.BadRefreshToken -> {
                        controller.resultChannel.emit(
                            SyncStartEvent(
                                SyncResult.BadRefreshToken()
                            )
                        )
                        throw CancellationException("Synchronization - BadRefreshToken")
                    }
                    is SyncResult.ConnectionFailure -> {
                        controller.resultChannel.emit(
                            SyncStartEvent(
                                SyncResult.ConnectionFailure()
                            )
                        )
                        throw CancellationException("Synchronization - Connection")
                    }
                    else -> Unit
                }

                // clean up possible orphans in the database after applying the initial pull
                val realmStore = controller.realmStore
                val removedCounter = RemovedCounter()
                // The task adds its removals to removedCounter, which is read only after execute
                // returns.
                RealmTransactions.execute(OrphanCleanupTask(realmStore.database, removedCounter, realmStore, 12))
                val orphanCount = removedCounter.count
                // Removed orphans are only logged and reported as an IllegalStateException. The
                // sync itself continues.
                if (orphanCount > 0) {
                    val msg = "Removed " + orphanCount + " orphaned objects after applying the initial download (FAM-1934)"
                    Log.e("SyncTask", msg)
                    ErrorReporter2.getInstance().report(IllegalStateException(msg))
                }
            }

            // An uninitialized controller ends the run with an idle event. The finally block still
            // calls finishSync and emits the null event.
            if (!controller.initialized) {
                controller.resultChannel.emit(
                    SyncStartEvent(SyncStatusIdle())
                )
                return
            }

            // Upload pictures first when the controller asks for it
            if (controller.auth.invoke()) {
                // Only AppTooOld and SubscriptionEnded stop the run. Any other upload result lets
                // the sync continue.
                when (controller.uploadPictures(ScopeCallback(scope, 2))) {
                    is SyncResult.Failure.AppTooOld -> {
                        controller.resultChannel.emit(
                            SyncStartEvent(
                                SyncResult.Failure.AppTooOld()
                            )
                        )
                        throw CancellationException("Synchronization - App too old")
                    }
                    is SyncResult.SubscriptionEnded -> {
                        controller.resultChannel.emit(
                            SyncStartEvent(
                                SyncResult.SubscriptionEnded()
                            )
                        )
                        throw CancellationException("Synchronization - Subscription ended")
                    }
                    else -> Unit
                }
            }

            // A cancelled scope becomes a RetryableException, which the outer catch turns into an
            // Interrupted result.
            if (!scope.isActive) {
                throw RetryableException()
            }

            // The controller becomes the listener for both components before settings.run() is
            // called.
            controller.settings.sessionStore.listener = controller
            controller.settings.synchronizationStarter.listener = controller

            // Failures of the synchronization itself are reported as results, not rethrown
            try {
                controller.settings.run()
            } catch (e: UnknownHostException) {
                controller.resultChannel.emit(SyncStartEvent(SyncResult.ConnectionFailure()))
            } catch (e: NoActiveSessionException) {
                controller.resultChannel.emit(SyncStartEvent(SyncResult.NoSession()))
            } catch (e: BadRefreshTokenException) {
                controller.resultChannel.emit(SyncStartEvent(SyncResult.BadRefreshToken()))
            } catch (e: ConnectException) {
                controller.resultChannel.emit(SyncStartEvent(SyncResult.ConnectionFailure()))
            } catch (e: Throwable) {
                // Cancellation is rethrown instead of being reported as SyncResult.Error, so it
                // still stops the coroutine.
                if (e is CancellationException) {
                    throw e
                }
                controller.resultChannel.emit(SyncStartEvent(SyncResult.Error(e)))
            }
        } catch (e: RetryableException) {
            controller.resultChannel.emit(SyncStartEvent(SyncResult.Interrupted()))
        } finally {
            // This runs on every exit from the try, including a return or an exception that is
            // thrown on.
            controller.settings.finishSync(fileEtagUid)
            controller.resultChannel.emit(SyncStartEvent(null))
        }
    }

    /**
     * Launches SessionWatchTask in the given scope without waiting for it, then suspends until the
     * session reports a result.
     */
    suspend fun runSessionSync(
        scope: CoroutineScope,
        session: SessionRepository2,
        store: ProjectList,
        manager: Long,
        delta: PointerCallback,
    ) {
        scope.launch(block = SessionWatchTask(store, manager, delta, null, 3))
        val succeeded = session.awaitResult()
        val pending = store.pendingItem
        // When no item is pending, no event is sent.
        if (pending != null) {
            val event = if (succeeded) SessionSucceededEvent(pending) else SessionFailedEvent(pending)
            delta.send(event)
        }
        // The pending item is cleared whether or not an event was sent, unless send throws first.
        store.pendingItem = null
    }
}
