/*
 * Runs one synchronisation pass on its own thread. A static flag lets only one pass run at a time.
 * Each pass checks groups, optionally uploads pending photos, runs a full first upload and
 * download when no last-sync time is stored, and then hands the collections to the synchronisation
 * library. Static starters build a task, attach an optional OnSyncTaskListener and start it:
 * syncStart first asks the user object whether sync is available, startScheduled runs only when
 * the requested flag is set, and syncStartDelayed defers syncStart with a Timer. Results go both
 * to the listener and to SyncBroadcastReceiver.
 */
package lt.bratero.fieldsareameasure.synchro;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lt.aldeto.libraries.synchronization.Synchronizer;
import lt.aldeto.libraries.synchronization.api.SynchronizationListener;
import lt.aldeto.libraries.synchronization.response.FailureModel;
import lt.aldeto.libraries.synchronization.response.LastSyncSharedPreference;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.db.Database;
import lt.bratero.fieldsareameasure.db.RlDbProvider;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.fam_user.FamUser;
import lt.bratero.fieldsareameasure.fam_user.interfaces.IsSyncEnabledListener;
import lt.bratero.fieldsareameasure.synchro.photo.PhotoAutoDownloader;
import lt.bratero.fieldsareameasure.synchro.photo.PhotoUploader;
import lt.bratero.fieldsareameasure.synchro.photo.UnifieldPhotoInterface;
import lt.bratero.fieldsareameasure.synchro.photo.UnusedPhotoRemover;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiUriModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * A Thread can be started only once, so each static starter builds a fresh instance for every
 * pass.
 */
public class SyncTask extends Thread {

    /**
     * onProgressMessage is sent before the thread starts, while onFinished may come from the sync
     * thread or from other callbacks, so receivers should not assume it arrives on the calling
     * thread.
     */
    public interface OnSyncTaskListener {
        void onFinished(boolean success);

        void onProgressMessage(String message);
    }

    private static final String TAG = "SyncTask";

    public interface OnInitialSyncFailedListener {
        void onIntialFailed();
    }

    /**
     * Shared by all instances. It is set inside the class-locked block in run and cleared without
     * the lock by the result paths.
     */
    private static volatile boolean syncing = false;

    /**
     * Defaults to true and is changed only by startInitallSync. When false, photo upload and
     * collection sync are skipped, so only the first-time download can run.
     */
    private boolean doSubscriptionSequence = true;

    private Context context;

    private OnSyncTaskListener onSyncTaskListener;

    private PhotoUploader photoUploader;

    /**
     * Called only when the first-time download fails with a status other than 453 or throws
     * IllegalAccessException.
     */
    private OnInitialSyncFailedListener onInitialSynchronisationResult;

    public SyncTask(@NonNull Context context) {
        super("Synchro-task");
        this.context = context;
        this.photoUploader = new PhotoUploader(context);
    }

    /**
     * The context argument is not used; clearing is delegated entirely to Synchronizer.
     */
    public static void clearLastSync(@NonNull Context context) {
        Synchronizer.clearSynchronizer();
    }

    /**
     * Reads all groups, fields, distances and POIs, in that order, and returns detached copies
     * from copyFromRealm so they stay usable after the Realm instance is closed below.
     */
    private List<FamSynchronizableModelInterface> getPreLoginModels() {
        final List<FamSynchronizableModelInterface> models = new ArrayList<>();

        Realm rm = Database.getDatabase().getRealmInstance();
        rm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                models.addAll(realm.copyFromRealm(realm.where(RlGroupModel.class).findAll()));
                models.addAll(realm.copyFromRealm(realm.where(RlFieldModel.class).findAll()));
                models.addAll(realm.copyFromRealm(realm.where(RlDistanceModel.class).findAll()));
                models.addAll(realm.copyFromRealm(realm.where(RlPoiModel.class).findAll()));
            }
        });
        rm.close();

        return models;
    }

    /**
     * Builds one JSON object per failure with collection, action and both ids, plus the throwable
     * message and a values object when present. If two value pairs share a name, the later one
     * replaces the earlier. Any JSONException stops the loop and is passed to the caller.
     */
    private void logFailures(List<FailureModel> failures) throws JSONException {
        for (FailureModel failure : failures) {
            JSONObject d = new JSONObject();
            d.put("collectionName", failure.getCollectionName());
            d.put("syncAction", failure.getSynchAction());
            d.put("localId", failure.getLocalId());
            d.put("remoteId", failure.getRemoteId());
            if (failure.getThrowable() != null) {
                d.put("throwable", failure.getThrowable().getMessage());
            }
            if (failure.getObjectValues() != null) {
                JSONObject o = new JSONObject();
                for (Pair<String, Object> pair : failure.getObjectValues()) {
                    o.put(pair.first, pair.second);
                }
                d.put("values", o);
            }
            Log.d("SyncTask", d.toString());
        }
    }

    /**
     * Passes that were started without a listener finish silently.
     */
    private void onFinished(final boolean success) {
        if (onSyncTaskListener != null) {
            onSyncTaskListener.onFinished(success);
        }
    }

    /**
     * Unlike syncStart, this does not ask whether sync is available. onSyncTaskListener must be
     * non-null because its progress method is called before the task starts.
     */
    public static void startInitallSync(@NonNull Context context, boolean subscriptionSynchronisation, OnSyncTaskListener onSyncTaskListener, OnInitialSyncFailedListener onInitialSynchronisationFail) {
        SyncTask syncTask = new SyncTask(context);
        onSyncTaskListener.onProgressMessage(context.getString(R.string.g_synchronising_label));
        syncTask.setOnSyncTaskListener(onSyncTaskListener);
        syncTask.doSubscriptionSequence = subscriptionSynchronisation;
        syncTask.onInitialSynchronisationResult = onInitialSynchronisationFail;
        syncTask.start();
    }

    public static void startScheduled(@NonNull Context context) {
        // The flag is cleared before starting, so repeated calls start at most one pass until
        // something sets the flag again.
        if (FamSynchronizer.INSTANCE.getREQUESTED_SYNCH().get(context)) {
            FamSynchronizer.INSTANCE.getREQUESTED_SYNCH().set(context, false);
            syncStart(context);
        }
    }

    public static void syncStart(@NonNull final Context context) {
        syncStart(context, null);
    }

    /**
     * The task is created up front but started only in isEnabled. The other outcomes report false
     * without running it, and only the disabled and no-connection cases also notify the broadcast
     * receiver.
     */
    public static void syncStart(@NonNull final Context context, final OnSyncTaskListener onSyncTaskListener) {

        final SyncTask syncTask = new SyncTask(context);

        FamUser.INSTANCE.isSyncAvailable(new IsSyncEnabledListener() {
            @Override
            public void isDisabled() {
                SyncBroadcastReceiver.onSubscriptionMissing();
                if (onSyncTaskListener != null) {
                    onSyncTaskListener.onFinished(false);
                }
            }

            @Override
            public void isEnabled() {

                if (onSyncTaskListener != null) {
                    onSyncTaskListener.onProgressMessage(context.getString(R.string.g_synchronising_label));
                    syncTask.setOnSyncTaskListener(onSyncTaskListener);
                }

                syncTask.start();
            }

            @Override
            public void noConnection() {
                SyncBroadcastReceiver.onConnectionFailure();
                if (onSyncTaskListener != null) {
                    onSyncTaskListener.onFinished(false);
                }
            }

            @Override
            public void notLoggedIn() {
                if (onSyncTaskListener != null) {
                    onSyncTaskListener.onFinished(false);
                }
            }
        });
    }

    /**
     * Timer.schedule takes the delay in milliseconds. Cancelling the timer inside its only task
     * lets the timer thread end after the single firing.
     */
    public static void syncStartDelayed(@NonNull final Context context, int delay) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (context == null) {
                    return;
                }
                SyncTask.syncStart(context);
            }
        }, delay);
    }

    private long start = 0;

    @Override
    public void run() {
        // The thread was built without a Runnable target, so Thread.run does nothing here.
        super.run();

        // Check and set happen under the class lock, so when two tasks start together only one
        // proceeds. The other returns without any callback, so its listener never receives
        // onFinished.
        synchronized (SyncTask.class) {
            if (syncing) {
                return;
            }
            syncing = true;
        }
        SyncBroadcastReceiver.onStarted();

        // Group checking gets its own Realm instance, which is always closed. Its failures are
        // recorded and do not stop the pass.
        final Realm rm = Database.getDatabase().getRealmInstance();
        try {
            new PreSyncGroupsCheck().checkGroups(rm);
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            rm.close();
        }

        if (doSubscriptionSequence) {
            // Pending photos of POIs, fields and distances are uploaded one at a time. A
            // successful response with a body stores the returned URI on the picture and saves it.
            // Other failures are only logged, and the loop moves on.
            List<UnifieldPhotoInterface> pictures = new ArrayList<>();

            pictures.addAll(RlDbProvider.INSTANCE.getNonUploadedPoiPictures());
            pictures.addAll(RlDbProvider.INSTANCE.getNonUploadedFieldPictures());
            pictures.addAll(RlDbProvider.INSTANCE.getNonUploadedDistancePictures());

            for (UnifieldPhotoInterface picture : pictures) {
                Response<ApiUriModel> pictureResponse = photoUploader.postPicture(picture);
                if (pictureResponse != null && pictureResponse.isSuccessful()) {
                    ApiUriModel model = pictureResponse.body();
                    if (model != null) {
                        picture.setPictureUri(model.getUri());
                        RlDbProvider.INSTANCE.save(picture);
                    }
                } else {
                    // Status 453 aborts the whole pass: remaining photos are not uploaded, and no
                    // collection sync or cleanup runs.
                    if (pictureResponse != null && pictureResponse.code() == 453) {
                        // App is outdated.
                        SyncBroadcastReceiver.send(context, "ACTION_ON_APP_TOO_OLD_FAILURE");
                        onFinished(false);
                        syncing = false;
                        return;
                    }
                    Log.e("SynckTask", "Upload Photo failed " + picture.getPictureDescription());
                }
            }
            // Runs after the upload loop even if some uploads failed.
            UnusedPhotoRemover.INSTANCE.removeUnused(context);
        }

        boolean initialSync = false;
        // Check if initial sync is required. If yes do initial sync.
        LastSyncSharedPreference sharedPreference = new LastSyncSharedPreference(context.getSharedPreferences("lt.bratero.synchronization", 0));
        // A zero time means no successful sync has been stored yet. All local models are then
        // queued for creation before the paged download.
        if (sharedPreference.getLastSynchronizationTime() == 0) {
            // upload all local models
            for (FamSynchronizableModelInterface synchronizableModelInterface : getPreLoginModels()) {
                try {
                    // An IllegalStateException for one model is recorded and skipped, so the
                    // remaining models are still queued.
                    FamSynchronizer.INSTANCE.create(synchronizableModelInterface);
                } catch (IllegalStateException ise) {
                    FirebaseCrashlytics.getInstance().recordException(ise);
                }
            }

            try {
                InitialModelDataGetter initialModelDataGetter = new InitialModelDataGetter(context, new AppDatabaseProvider());
                int status = initialModelDataGetter.startPagigQuest();

                if (initialModelDataGetter.isSuccess(status)) {
                    initialSync = true;
                    // Storing the download's time makes later passes skip this whole branch.
                    sharedPreference.setLastSynchronizationTime(initialModelDataGetter.getTime());
                } else {
                    if (status == 453) {
                        // app is outdated
                        SyncBroadcastReceiver.send(context, "ACTION_ON_APP_TOO_OLD_FAILURE");
                        syncing = false;
                        onFinished(false);
                        return;
                    } else {
                        syncing = false;
                        if (onInitialSynchronisationResult != null) {
                            onInitialSynchronisationResult.onIntialFailed();
                        }
                        onFinished(false);
                        return;
                    }
                }

            } catch (IllegalAccessException ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
                syncing = false;
                if (onInitialSynchronisationResult != null) {
                    onInitialSynchronisationResult.onIntialFailed();
                }
                onFinished(false);
                return;
            }
        }

        // Every callback clears the requested flag and the syncing flag. A failure maps 402 to an
        // ended subscription, 453 to an outdated app, and anything else to a generic failure. A
        // partial success counts as success for the listener and the broadcast, and its failures
        // are only recorded and logged.
        SynchronizationListener synchronizationListener = new SynchronizationListener() {
            @Override
            public void onSyncTaskFail(int responseCode, Throwable error, @NonNull List<FailureModel> failures) {
                FamSynchronizer.INSTANCE.getREQUESTED_SYNCH().set(context, false);
                // Synchro fail
                if (responseCode == 402) {
                    SyncBroadcastReceiver.onSubscriptionEnded();
                } else if (responseCode == 453) {
                    SyncBroadcastReceiver.send(context, "ACTION_ON_APP_TOO_OLD_FAILURE");
                } else {
                    SyncBroadcastReceiver.onFailure();
                }
                SyncTask.this.onFinished(false);
                for (FailureModel model : failures) {
                    FirebaseCrashlytics.getInstance().recordException(model.getThrowable());
                }
                FirebaseCrashlytics.getInstance().recordException(new Exception(error));
                Log.wtf(TAG, "SYNC PART FAIL IN : " + (System.currentTimeMillis() - start));
                syncing = false;
            }

            @Override
            public void onSyncTaskPartialSuccess(@NonNull List<FailureModel> failures) {
                new PhotoAutoDownloader().autoLoadPictures(context, true);
                FamSynchronizer.INSTANCE.getREQUESTED_SYNCH().set(context, false);
                SyncBroadcastReceiver.onSuccess();
                onFinished(true);
                for (FailureModel model : failures) {
                    FirebaseCrashlytics.getInstance().recordException(model.getThrowable());
                }
                try {
                    logFailures(failures);
                } catch (Exception ex) {
                    // do nothing
                }

                syncing = false;
            }

            @Override
            public void onSyncTaskSuccess() {
                new PhotoAutoDownloader().autoLoadPictures(context, true);
                FamSynchronizer.INSTANCE.getREQUESTED_SYNCH().set(context, false);
                SyncBroadcastReceiver.onSuccess();
                onFinished(true);
                syncing = false;
            }

        };

        // Stamped just before the final step, so the elapsed time in the failure log covers only
        // collection sync.
        start = System.currentTimeMillis();

        // Success is broadcast only if the first-time download ran in this pass, yet the listener
        // receives true in both cases.
        if (!doSubscriptionSequence) {
            // We skip synchronization of synchronizable collections.
            if (initialSync) {
                new PhotoAutoDownloader().autoLoadPictures(context, true);
                SyncBroadcastReceiver.onSuccess();
            } else {
                SyncBroadcastReceiver.onFailure();
            }
            syncing = false;
            onFinished(true);
        } else {
            // The result arrives through synchronizationListener, which is where syncing is
            // cleared for this path.
            Synchronizer.synchronize(synchronizationListener, new RequestExecutor(context));
        }
    }

    /**
     * Must be called before start so that run sees the listener.
     */
    public void setOnSyncTaskListener(@NonNull OnSyncTaskListener onSyncTaskListener) {
        this.onSyncTaskListener = onSyncTaskListener;
    }

}
