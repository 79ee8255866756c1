/*
 * synchronize launches run on an IO coroutine, maps any thrown exception to a SyncResult and
 * publishes Idle with that result when done. run calls synchronizationThread.run directly and then
 * reads threadResult, which the listener callbacks set. A result is therefore picked up only when
 * those callbacks fire before that call returns. onProgressChanged writes Syncing states into the
 * same flow while the run is in progress. job, threadResult and the flow are the state shared
 * between the coroutine and the callbacks.
 */
package lt.bratero.fieldsareameasure.synchro

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lt.aldeto.libraries.account_sdk.exceptions.BadRefreshTokenException
import lt.aldeto.libraries.account_sdk.exceptions.NoActiveSessionException
import lt.aldeto.libraries.synchronization.Synchronizer
import lt.aldeto.libraries.synchronization.api.SynchronizationListener
import lt.aldeto.libraries.synchronization.api.SynchronizationProgressListener
import lt.aldeto.libraries.synchronization.response.FailureModel
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.synchro.photo.PhotoAutoDownloader
import lt.bratero.fieldsareameasure.synchro.photo.PhotoUploader
import lt.bratero.fieldsareameasure.synchro.photo.UnifieldPhotoInterface
import lt.bratero.fieldsareameasure.synchro.photo.UnusedPhotoRemover
import java.io.IOException
import java.net.UnknownHostException

/**
 * Runs one synchronization at a time: the legacy group check, the pictures still on the device,
 * on the first run the upload of everything local and the paged download, then the collections
 * through the synchronization thread, and the picture download. Progress and the result are
 * published on [mutableStateFlow].
 */
class SyncTask(
    private val rlDbProviderLive: RlDbProviderLive,
    private val synchronizer: Synchronizer,
    private val unusedPhotoRemover: UnusedPhotoRemover,
    private val mPhotoAutoDownloader: PhotoAutoDownloader,
    private val synchronizationThread: FamSynchronizationThread,
    private val mPhotoUploader: PhotoUploader,
    private val mPreSyncGroupsCheck: PreSyncGroupsCheck,
    private val mInitialModelDataGetter: InitialModelDataGetter,
) : SynchronizationListener, SynchronizationProgressListener {

    /**
     * Idle carries null before the first run in this process; Syncing carries the latest value
     * from onProgressChanged.
     */
    sealed class SyncState {
        class Idle(val lastResult: SyncResult?) : SyncState()
        class Syncing(val progress: Int) : SyncState()
    }

    sealed class SyncResult {
        class Success : SyncResult()
        class PartialSuccess(val failures: List<FailureModel>) : SyncResult()
        sealed class Failure : SyncResult() {
            class Basic(val code: Int, val message: String) : Failure()
            class Connection : Failure()
            class BadRefreshToken : Failure()
            class AppTooOld : Failure()
            class SubscriptionEnded : Failure()
            class PartialPhotos(val errors: List<String>) : Failure()
            class Cancelled : Failure()
            class Exception(val exception: Throwable) : Failure()
            class NoActiveSession : Failure()
        }
    }

    /**
     * Starts as Idle(null). It is written from the sync coroutine and from the progress callback,
     * and a collector sees only the latest state.
     */
    val mutableStateFlow = MutableStateFlow<SyncState>(SyncState.Idle(null))

    /** When the last synchronization of this process ended, in milliseconds; 0 before any. */
    var lastSyncOnCurrentSession = 0L

    /** What the server last said about the subscription; set by the login setup. */
    var isPresumablySubscribed = false

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later synchronize calls
     * can still start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null
    /**
     * Cleared before each thread run; if it is still null afterwards, the run is reported as
     * Cancelled.
     */
    private var threadResult: SyncResult? = null

    init {
        // Attached in init, so the thread's callbacks reach this instance from construction on.
        synchronizationThread.synchTaskListenerExposed.attachListener(this)
        synchronizationThread.synchronizationProgressRelay.attachListener(this)
    }

    /** Starts a synchronization, or hands back the one that is running. */
    @Synchronized
    fun synchronize(): Job {
        // Together with @Synchronized, concurrent callers receive the same active job; a finished
        // job is replaced by a new launch.
        job?.let { if (it.isActive) return it }
        return scope.launch {
            mutableStateFlow.value = SyncState.Syncing(0)
            // catch takes the first match, so the specific types come before IOException and
            // Exception. Any other Exception is reported to Crashlytics and wrapped.
            val result = try {
                run()
            } catch (e: UnknownHostException) {
                SyncResult.Failure.Connection()
            } catch (e: NoActiveSessionException) {
                SyncResult.Failure.NoActiveSession()
            } catch (e: BadRefreshTokenException) {
                SyncResult.Failure.BadRefreshToken()
            } catch (e: IOException) {
                SyncResult.Failure.Connection()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                SyncResult.Failure.Exception(e)
            }
            // Set whether the run succeeded or failed.
            lastSyncOnCurrentSession = System.currentTimeMillis()
            mutableStateFlow.value = SyncState.Idle(result)
        }.also { job = it }
    }

    private fun run(): SyncResult {
        mPreSyncGroupsCheck.checkGroups()

        // A non-null result ends the run here, so unused-photo removal, the first-run block and
        // the collection sync are all skipped.
        val photoResult = uploadPictures()
        if (photoResult != null) {
            return photoResult
        }
        unusedPhotoRemover.removeUnused()

        // A last sync time of 0 means no synchronization has completed yet: everything local is
        // queued for upload and the server's data is fetched page by page first.
        val lastSync = synchronizationThread.getLastSyncSharedPreference()
        if (lastSync.lastSynchronizationTime == 0L) {
            for (model in getLocalModels()) {
                // A model that fails to be queued is recorded and skipped.
                try {
                    // Groups are queued first, then fields, distances and POIs, following the
                    // order of getLocalModels.
                    synchronizer.createObject(model)
                } catch (e: IllegalStateException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            val status = mInitialModelDataGetter.startPagigQuest()
            if (!mInitialModelDataGetter.isSuccess(status)) {
                // For example, 453 gives AppTooOld, -1 gives Connection and 500 gives Basic(500,
                // "").
                return when (status) {
                    453 -> SyncResult.Failure.AppTooOld()
                    -1 -> SyncResult.Failure.Connection()
                    else -> SyncResult.Failure.Basic(status, "")
                }
            }
            // Stored only after a successful paged download, so a failed first run leaves the time
            // at 0 and the next run repeats the upload and download.
            lastSync.lastSynchronizationTime = mInitialModelDataGetter.time
        }

        threadResult = null
        // Called on the coroutine's own thread rather than starting a thread, and threadResult is
        // read right after it returns.
        synchronizationThread.run()
        val result = threadResult ?: SyncResult.Failure.Cancelled()
        if (result is SyncResult.Success || result is SyncResult.PartialSuccess) {
            // force is true, so photos already in the disk cache are fetched again.
            mPhotoAutoDownloader.autoLoadPictures(true)
        }
        return result
    }

    /**
     * Uploads the pictures that are only on the device and stores the server's uri on each.
     * Returns a result that ends the synchronization, or null to go on.
     */
    private fun uploadPictures(): SyncResult? {
        val pictures = ArrayList<UnifieldPhotoInterface>()
        pictures.addAll(rlDbProviderLive.getFieldsPictures())
        pictures.addAll(rlDbProviderLive.getDistancesPictures())
        pictures.addAll(rlDbProviderLive.getPoisPictures())
        val errors = ArrayList<String>()
        for (picture in pictures.filter { it.pictureUrl?.startsWith("content://") == true }) {
            // A null response (no uri or unreadable content) is skipped and not counted as an
            // error.
            val response = mPhotoUploader.postPicture(picture) ?: continue
            val uri = response.body()?.uri
            // Success needs a 2xx code and a uri in the body. A 200 without a uri falls through to
            // the error list as "error: 200  ".
            if (response.isSuccessful && uri != null) {
                picture.setPictureUri(uri)
                rlDbProviderLive.save(picture)
            } else if (response.code() == 402) {
                // Returns at once; pictures uploaded earlier in the loop keep their saved uri.
                return SyncResult.Failure.SubscriptionEnded()
            } else if (response.code() == 453) {
                return SyncResult.Failure.AppTooOld()
            } else {
                // Other codes are collected and the loop goes on with the next picture.
                errors.add("error: " + response.code() + "  " + (response.errorBody()?.string() ?: ""))
            }
        }
        // Null lets run continue; any collected error stops the synchronization with
        // PartialPhotos.
        return if (errors.isEmpty()) null else SyncResult.Failure.PartialPhotos(errors)
    }

    private fun getLocalModels(): List<FamSynchronizableModelInterface> {
        val realm = rlDbProviderLive.database.realmInstance
        return try {
            // copyFromRealm detaches the objects, so they stay usable after the realm is closed in
            // finally.
            realm.copyFromRealm(realm.where(RlGroupModel::class.java).findAll()) +
                realm.copyFromRealm(realm.where(RlFieldModel::class.java).findAll()) +
                realm.copyFromRealm(realm.where(RlDistanceModel::class.java).findAll()) +
                realm.copyFromRealm(realm.where(RlPoiModel::class.java).findAll())
        } finally {
            realm.close()
        }
    }

    override fun onSyncTaskSuccess() {
        threadResult = SyncResult.Success()
    }

    override fun onSyncTaskPartialSuccess(failures: List<FailureModel>) {
        // Logs each failure's collection, action, reference id and message before storing the
        // result.
        failures.forEach { Log.d(TAG, "${it.collectionName} ${it.synchAction} ${it.referenceId}: ${it.throwable?.message}") }
        threadResult = SyncResult.PartialSuccess(failures)
    }

    override fun onSyncTaskFail(statusCode: Int, throwable: Throwable?, failures: List<FailureModel>) {
        // 402 and 453 are tested before throwable, so those codes keep their own types even when
        // an exception is attached. For example, 500 with no throwable gives Basic(500, "").
        threadResult = when {
            statusCode == 402 -> SyncResult.Failure.SubscriptionEnded()
            statusCode == 453 -> SyncResult.Failure.AppTooOld()
            throwable != null -> SyncResult.Failure.Exception(throwable)
            else -> SyncResult.Failure.Basic(statusCode, "")
        }
    }

    override fun onProgressChanged(progress: Int) {
        // Each report replaces the state, so a collector sees only the most recent progress.
        mutableStateFlow.value = SyncState.Syncing(progress)
    }

    companion object {
        private const val TAG = "SyncTask"
    }
}
