/*
 * Drives data synchronization: it clears leftover local and synchronizer records and registers
 * syncable models, maps the server call's status code to a SyncResult, uploads pending pictures
 * and prunes unreferenced image files, and starts sync jobs unless a check says to skip. As a
 * synchronization listener it turns callbacks into coroutine launches on its own background scope
 * and events offered on resultChannel. The success, partial-success and failure callbacks each end
 * by throwing CancellationException. After a success or a partial success, the ImageUploader's
 * upload job is replaced by a new launch.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import lt.aldeto.libraries.account_sdk.exceptions.BadRefreshTokenException;
import lt.aldeto.libraries.account_sdk.exceptions.NoActiveSessionException;
import lt.aldeto.libraries.synchronization.Synchronizer;
import lt.aldeto.libraries.synchronization.api.SynchronizationListener;
import lt.aldeto.libraries.synchronization.api.SynchronizationProgressListener;
import lt.aldeto.libraries.synchronization.response.FailureModel;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiUriModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncTaskListener implements SynchronizationListener, SynchronizationProgressListener {
    public final RealmSyncRepository dataStore;
    public boolean initialized;
    public final PictureUploader pictureApi;
    public final GroupSource pendingItems;
    public final AuthProvider auth;
    public final ImageStore localStorage;
    public final ImageUploader syncJobHolder;

    public final Synchronizer synchronizer;

    public final SpatialCursor sessionStore;
    public final SyncSkipCondition connectivityCheck;

    public final ModelSyncer apiClient;
    public final SyncThread settings;

    public final CoroutineScopeHolder scope;

    public final SyncStarter synchronizationStarter;
    public final EventChannel2 resultChannel;

    public SyncTaskListener(RealmSyncRepository dataStore, GroupSource pendingItems,
                            Synchronizer synchronizer,
                            ImageStore localStorage, ImageUploader syncJobHolder, SyncThread settings,
                            PictureUploader pictureApi, SpatialCursor sessionStore, ModelSyncer apiClient,
                            AuthProvider auth, SyncSkipCondition connectivity) {
        this.dataStore = dataStore;
        this.pendingItems = pendingItems;
        this.synchronizer = synchronizer;
        this.localStorage = localStorage;
        this.syncJobHolder = syncJobHolder;
        this.settings = settings;
        this.pictureApi = pictureApi;
        this.sessionStore = sessionStore;
        this.apiClient = apiClient;
        this.auth = auth;
        this.connectivityCheck = connectivity;

        lv1 ioDispatcher = Dispatchers2.IO;
        BackgroundDispatcher dispatcher = DispatcherProvider.BACKGROUND;
        ParentJob parentJob = Jobs.create();
        // The scope joins the background dispatcher with a fresh parent job from Jobs.create;
        // every launch in this class except the upload restart goes through it.
        this.scope = CoroutineUtils.scopeOf(ContextCombiner.plus(dispatcher, parentJob));
        // synchronizationStarter calls this instance's startSynchronization(boolean) through a
        // function reference, and startSyncJob goes through it.
        this.synchronizationStarter = new SyncStarter(
                new ReceiverDispatchFunction(1, this, SyncTaskListener.class,
                        "startSynchronization", "startSynchronization(Z)Lkotlinx/coroutines/Job;", 0, (byte) 21));
        this.resultChannel = ChannelFactory.create(1, 0, null, 6);
        // initialized is set only after every field has been assigned.
        this.initialized = true;
    }

    /**
     * Writes one debug JSON line per failure under the tag "SyncTask"; the throwable message and
     * the object values are added only when present. Each value pair becomes a key in a nested
     * "values" object, so when two pairs share a key the later one wins.
     */
    public static void logFailures(List list) throws JSONException {
        for (FailureModel synchResult : (List<FailureModel>) list) {
            JSONObject jSONObjectLog = new JSONObject();
            jSONObjectLog.put("collectionName", synchResult.getCollectionName());
            jSONObjectLog.put("syncAction", synchResult.getSynchAction());
            jSONObjectLog.put("referenceId", synchResult.getReferenceId());
            jSONObjectLog.put("remoteId", synchResult.getRemoteId());
            if (synchResult.getThrowable() != null) {
                jSONObjectLog.put("throwable", synchResult.getThrowable().getMessage());
            }
            if (synchResult.getObjectValues() != null) {
                JSONObject jSONObject2 = new JSONObject();
                for (Pair pair : synchResult.getObjectValues()) {
                    jSONObject2.put((String) pair.first, pair.second);
                }
                jSONObjectLog.put("values", jSONObject2);
            }
            Log.d("SyncTask", jSONObjectLog.toString());
        }
    }

    /**
     * Runs three leftover checks, each logged and reported as an IllegalStateException when its
     * count is above zero, then registers syncable models with the synchronizer.
     */
    public final void prepareSynchronization() {
        ArrayList synchronizationTypes = CoroutineHelpers.getSyncedModelTypes();
        CounterHolder thrashCounter = new CounterHolder();
        RealmAdapter realmAdapter = this.dataStore.realmAdapter;
        DispatchUtils.run(new PhotoUpdateTask(realmAdapter, synchronizationTypes, thrashCounter, (byte) 11));
        int thrashCount = thrashCounter.count;
        if (thrashCount > 0) {
            ErrorReporter2 errorReporter = ErrorReporter2.getInstance();
            String logMsg = "There was " + thrashCount + " thrash synchronized objects from previous logins";
            Log.e("SyncTask", logMsg);
            errorReporter.report(new IllegalStateException(CrsGroup.join(thrashCount, "There was ", " thrash synchronized objects from previous logins")));
        }

        CounterHolder orphanCounter = new CounterHolder();
        DispatchUtils.run(new DeleteTask(realmAdapter, orphanCounter, false, (byte) 26));
        int orphanCount = orphanCounter.count;
        if (orphanCount > 0) {
            ErrorReporter2 errorReporter = ErrorReporter2.getInstance();
            String logMsg = "There was " + orphanCount + " orphaned objects left without an owner";
            Log.e("SyncTask", logMsg);
            errorReporter.report(new IllegalStateException(CrsGroup.join(orphanCount, "There was ", " orphaned objects left without an owner")));
        }

        Synchronizer syncLib = this.synchronizer;
        int changesCount = syncLib.getSynchronizationDatabase().getAllChangesCount();
        // Leftover change entries are cleared here, before createObject runs below, so the clear
        // cannot drop entries created in this pass.
        if (changesCount > 0) {
            ErrorReporter2 errorReporter = ErrorReporter2.getInstance();
            String logMsg = "There was " + changesCount + " thrash synchronization db entities";
            Log.e("SyncTask", logMsg);
            errorReporter.report(new IllegalStateException(CrsGroup.join(changesCount, "There was ", " thrash synchronization db entities")));
            syncLib.clearSynchronizerDatabase();
        }

        ArrayList allSyncedTypes = CoroutineHelpers.getSyncedModelTypes();
        ArrayList modelsToSync = new ArrayList<>();
        // The realm instance is closed in finally, so it is released even when collecting one type
        // throws.
        t67 realm = t67.w0(realmAdapter.realmHolder.configuration);
        try {
            for (TypeKey typeKey : (ArrayList<TypeKey>) allSyncedTypes) {
                modelsToSync.addAll(realm.f0(realm.y0(ClassMapping.toJavaClass(typeKey)).g()));
            }
        } finally {
            realm.close();
        }

        // Only models accepted by SyncRules.shouldSync are registered; an IllegalStateException
        // from createObject is reported and the loop moves on to the next model.
        for (FamSynchronizableModelInterface model : (ArrayList<FamSynchronizableModelInterface>) modelsToSync) {
            if (SyncRules.shouldSync(model)) {
                try {
                    syncLib.createObject(model);
                } catch (IllegalStateException e) {
                    ErrorReporter2.getInstance().report(e);
                }
            }
        }

    }

    /**
     * Maps the status code from apiClient.syncCollections to a result; each of the three caught
     * exceptions becomes its own result type.
     */
    public final SyncResult toSyncResult() {
        SyncResult result;
        ModelSyncer apiClient = this.apiClient;
        try {
            // Lets the checked exceptions below be caught from the undeclared call
            if (false) {
                throw (NoActiveSessionException) null;
            }
            if (false) {
                throw (BadRefreshTokenException) null;
            }
            if (false) {
                throw (UnknownHostException) null;
            }
            int icTurnIndicator = apiClient.syncCollections();
            // Codes 200 to 299 store apiClient.startedAt as the last sync time and give
            // SyncStatusIdle; 453 gives SyncResultSuccess; any other code gives CodedMessage with
            // empty text. For example, 204 updates the time, while 404 yields CodedMessage(404,
            // "").
            if (200 <= icTurnIndicator) {
                if (300 <= icTurnIndicator) {
                    if (icTurnIndicator == 453) {
                        result = new SyncResultSuccess();
                    } else {
                        result = new CodedMessage(icTurnIndicator, "");
                    }
                } else {
                    this.settings.getLastSync().setLastSynchronizationTime(apiClient.startedAt);
                    result = new SyncStatusIdle();
                }
            } else {
                result = new CodedMessage(icTurnIndicator, "");
            }
        } catch (NoActiveSessionException e) {
            result = new SyncResultAppTooOld();
        } catch (BadRefreshTokenException e2) {
            result = new SyncResultBadRefreshToken();
        } catch (UnknownHostException e3) {
            result = new SyncResultConnectionFailure(0);
        }
        return result;
    }

    /**
     * Uploads field, distance, POI and other pictures in that order, stops early on status 402 or
     * 453, and otherwise prunes old unreferenced image files before returning the result.
     */
    public final SyncResult uploadPictures(SyncActionEvent streamActive) {
        try {
            SyncResult result;
            ArrayList arrayList = new ArrayList();
            PhotoRepository picturesRepository = (PhotoRepository) this.pendingItems;
            ArrayList fieldPictures = picturesRepository.getFieldPictures();
            int size = CollectionUtils.collectionSizeOrDefault(fieldPictures, 10);
            ArrayList arrayList2 = new ArrayList(size);
            for (PictureModel picture : (ArrayList<PictureModel>) fieldPictures) {
                arrayList2.add((PhotoModel) picture);
            }
            arrayList.addAll(arrayList2);
            ArrayList distancePictures = picturesRepository.getDistancePictures();
            int collectionSizeOrDefault2 = CollectionUtils.collectionSizeOrDefault(distancePictures, 10);
            ArrayList destination2 = new ArrayList(collectionSizeOrDefault2);
            for (PictureModel next2 : (ArrayList<PictureModel>) distancePictures) {
                destination2.add((PhotoModel) next2);
            }
            arrayList.addAll(destination2);
            ArrayList poiPictures = picturesRepository.getPoiPictures();
            int collectionSizeOrDefault3 = CollectionUtils.collectionSizeOrDefault(poiPictures, 10);
            ArrayList destination3 = new ArrayList(collectionSizeOrDefault3);
            for (PictureModel iterator2 : (ArrayList<PictureModel>) poiPictures) {
                destination3.add((PhotoModel) iterator2);
            }
            arrayList.addAll(destination3);
            ArrayList otherPictures = picturesRepository.getOtherPictures();
            int collectionSizeOrDefault4 = CollectionUtils.collectionSizeOrDefault(otherPictures, 10);
            ArrayList destination4 = new ArrayList(collectionSizeOrDefault4);
            for (PictureModel iterator3 : (ArrayList<PictureModel>) otherPictures) {
                destination4.add((PhotoModel) iterator3);
            }
            arrayList.addAll(destination4);
            PictureUploader uploader = this.pictureApi;
            // Each invoke calls pictureApi.postPicture for one picture through a function
            // reference.
            ReceiverDispatchFunction resultContDelegate = new ReceiverDispatchFunction(1, uploader, PictureUploader.class, "postPicture", "postPicture(Llt/bratero/fieldsareameasure/synchro/photo/UnifieldPhotoInterface;)Lretrofit2/Response;", 0, (byte) 22);
            ArrayList errors = new ArrayList();
            Iterator iterator = arrayList.iterator();
            int sizeError = 0;
            while (true) {
                if (iterator.hasNext()) {
                    Object type = iterator.next();
                    // Checked before each upload, so cancellation takes effect between pictures;
                    // CancelledSyncException skips the image cleanup.
                    if (!(Boolean) streamActive.invoke()) {
                        throw new CancelledSyncException();
                    } else {
                        try {
                            ij7 apiUriModel = (ij7) resultContDelegate.invoke(type);
                            // A null reply is skipped without being counted.
                            if (apiUriModel != null) {
                                ApiResponse response2 = apiUriModel.a;
                                int code = response2.code;
                                if (response2.isSuccessful) {
                                    ApiUriModel uri = (ApiUriModel) apiUriModel.b;
                                    // A successful reply without a URI leaves the picture
                                    // unchanged.
                                    if (uri == null) {
                                        continue;
                                    } else {
                                        PhotoModel model = (PhotoModel) type;
                                        String uri2 = uri.getUri();
                                        model.setPictureUri(uri2);
                                        FamSynchronizableModelInterface savedModel = this.dataStore.saveLocal(model);
                                        // After the new URI is saved locally, a model with no
                                        // remote id (0 or below) that passes shouldSync is pushed
                                        // to syncObjects; an IllegalStateException there is
                                        // dropped and the loop continues.
                                        if (savedModel.getRemoteId() <= 0 && SyncRules.shouldSync(savedModel)) {
                                            try {
                                                this.dataStore.syncManager.syncObjects(CollectionUtils.listOf(savedModel));
                                            } catch (IllegalStateException e) {
                                            }
                                        }
                                    }
                                } else {
                                    // 402 and 453 end the loop with their own results; any other
                                    // failing code adds an "error: code  message" entry and
                                    // increments sizeError, using an empty message when the body
                                    // or its text is null.
                                    if (code == 402) {
                                        result = new SyncResultNoSession();
                                        break;
                                    } else {
                                        if (code == 453) {
                                            result = new SyncResultSuccess();
                                            break;
                                        } else {
                                            mj7 responseBody = apiUriModel.c;
                                            String message;
                                            if (responseBody == null || (message = responseBody.string()) == null) {
                                                message = "";
                                            }
                                            errors.add("error: " + code + "  " + message);
                                            sizeError++;
                                            continue;
                                        }
                                    }
                                }
                            }
                        } catch (Throwable th2) {
                            // Exceptions other than UnknownHostException add an entry named by the
                            // exception class's simple name, but no exception increments
                            // sizeError, so exceptions alone still end in SyncStatusIdle.
                            if (!(th2 instanceof UnknownHostException)) {
                                KTypeBase jClass2 = ReflectionFactory2.INSTANCE.getKotlinClass(th2.getClass());
                                String simpleName = jClass2.getSimpleName();
                                String message = th2.getMessage();
                                if (message == null) {
                                    message = "";
                                }
                                errors.add("Exception: " +  simpleName + "  " + message);
                            }
                        }
                    }
                } else {
                    // One or more failing response codes give CodedMessageZero; none gives
                    // SyncStatusIdle.
                    result = sizeError > 0 ? new CodedMessageZero() : new SyncStatusIdle();
                    break;
                }
            }
            // A run stopped by 402 or 453 returns before the image cleanup.
            if ((result instanceof SyncResultSuccess) || (result instanceof SyncResultNoSession)) {
                return result;
            } else {
                // Deletes stored images older than 12 hours that no picture refers to
                ArrayList arrayList5 = new ArrayList();
                ImageStore pictureStorage2 = this.localStorage;
                PhotoRepository iPictureRepository2 = (PhotoRepository) pictureStorage2.repository;
                arrayList5.addAll(iPictureRepository2.getFieldPictures());
                arrayList5.addAll(iPictureRepository2.getDistancePictures());
                arrayList5.addAll(iPictureRepository2.getPoiPictures());
                arrayList5.addAll(iPictureRepository2.getOtherPictures());
                Context context2 = pictureStorage2.context;
                String absolutePath = context2.getFilesDir() + File.separator + "poi_images";
                File file2 = new File(absolutePath);
                // Files in poi_images are keyed by name; each picture URL's path is reduced to its
                // last name segment and removed from the map, so only unreferenced files remain.
                LinkedHashMap map = new LinkedHashMap();
                File[] fileList = file2.listFiles();
                if (fileList != null) {
                    for (int i = 0; i < fileList.length; i++) {
                        File file1 = fileList[i];
                        map.put(file1.getName(), file1);
                    }
                }
                Iterator it = arrayList5.iterator();
                while (it.hasNext()) {
                    String pictureUrl2 = ((PictureModel) it.next()).getPictureUrl();
                    Uri parse = Uri.parse(pictureUrl2);
                    StringBuilder sb = new StringBuilder();
                    sb.append(context2.getFilesDir().getPath());
                    sb.append(File.separator);
                    sb.append(parse.getPath());
                    String path2 = sb.toString();
                    File file3 = new File(path2);
                    String name = file3.getName();
                    map.remove(name);
                }

                for (String key : (Set<String>) map.keySet()) {
                    File file = (File) map.get(key);
                    // Age is measured from lastModified: a file modified 13 hours ago is 46800000
                    // ms old, above 43200000, and is deleted; one modified 11 hours ago is kept.
                    if (file != null && System.currentTimeMillis() - file.lastModified() > 43200000L) {
                        File file4 = (File) map.get(key);
                        if (file4 != null) {
                            file4.delete();
                        }
                    }
                }

                return result;
            }
        } catch (Throwable thrown) {
            // Any throwable, CancelledSyncException included, is rethrown unchanged instead of
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final StartResult startSyncJob(boolean triggerNextUpload) {
        StartResult destination;
        // When connectivityCheck returns true, no synchronization is started and a new job from
        // CoroutineJobUtils.newJob, given Unit2.INSTANCE, is returned; otherwise
        // synchronizationStarter starts one with triggerNextUpload.
        if (((Boolean) this.connectivityCheck.invoke())) {
            q94 nonBlockingJob = CoroutineJobUtils.newJob();
            nonBlockingJob.R(Unit2.INSTANCE);
            destination = nonBlockingJob;
        } else {
            destination = this.synchronizationStarter.start(triggerNextUpload);
        }
        return destination;
    }

    @Override
    public final void onProgressChanged(int progress) {
        lv1 ioDispatcher = Dispatchers2.IO;
        CoroutineDispatchers dispatchers = CoroutineDispatchers.DEFAULT;
        // Each progress value is handed to a new InProgressTask launched on this object's scope.
        AnalyticsHolder.launch(this.scope, dispatchers, null, new InProgressTask(this, progress, null), 2);
    }

    @Override
    public final void onSyncTaskFail(int statusCode, Throwable e, List errors) {
        // 402 and 453 are checked before the throwable, so they map to fixed results even when e
        // is set; a throwable then gives SyncResultUnknownFailure, and with neither a CodedMessage
        // is built from the code with an "Error: " prefix.
        if (statusCode == 402) {
            this.resultChannel.tryEmit(new PurchaseFailureEvent(new SyncResultNoSession()));
        } else if (statusCode == 453) {
            this.resultChannel.tryEmit(new PurchaseFailureEvent(new SyncResultSuccess()));
        } else if (e != null) {
            this.resultChannel.tryEmit(new PurchaseFailureEvent(new SyncResultUnknownFailure(e)));
        } else {
            this.resultChannel.tryEmit(new PurchaseFailureEvent(new CodedMessage(statusCode, StringUtils2.withPrefix(statusCode, "Error: "))));
        }

        // Thrown on every path, after the event has been offered to resultChannel.
        throw new CancellationException();
    }

    @Override
    public final void onSyncTaskPartialSuccess(List errors) {
        // Restarts the picture upload job
        ImageUploader imageUploader = this.syncJobHolder;
        q94 asyncTaskJob = imageUploader.uploadJob;
        if (asyncTaskJob != null) {
            asyncTaskJob.l(null);
        }
        // The new ResumableTask2 launch runs on the uploader's own scope and replaces uploadJob
        // after the previous job, if any, has been handled.
        imageUploader.uploadJob = AnalyticsHolder.launch(imageUploader.coroutineScope, null, null, new ResumableTask2(imageUploader, null, (byte) 0), 3);

        CoroutineDispatchers dispatchers = CoroutineDispatchers.DEFAULT;
        // The failure list goes to a task on this object's scope; then each failure's throwable,
        // when present, is reported.
        AnalyticsHolder.launch(this.scope, dispatchers, null, new SuspendTaskContinuation(this, errors, null, (byte) 28), 2);

        for (FailureModel synchResult : (List<FailureModel>) errors) {
            if (synchResult.getThrowable() != null) {
                ErrorReporter2.getInstance().report(synchResult.getThrowable());
            }
        }

        // An exception while logging is ignored, so the closing CancellationException is still
        // thrown.
        try {
            logFailures(errors);
        } catch (Exception e) {
        }

        throw new CancellationException();
    }

    @Override
    public final void onSyncTaskSuccess() {
        // Restarts the picture upload job
        ImageUploader imageUploader = this.syncJobHolder;
        q94 asyncTaskJob = imageUploader.uploadJob;
        if (asyncTaskJob != null) {
            asyncTaskJob.l(null);
        }
        imageUploader.uploadJob = AnalyticsHolder.launch(imageUploader.coroutineScope, null, null, new ResumableTask2(imageUploader, null, (byte) 0), 3);

        CoroutineDispatchers dispatchers = CoroutineDispatchers.DEFAULT;
        // Success is handed to a TaggedSuspendLambda on this object's scope before the callback
        // ends with CancellationException.
        AnalyticsHolder.launch(this.scope, dispatchers, null, new TaggedSuspendLambda(this, null, (byte) 5), 2);
        throw new CancellationException();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so callers need no throws clause;
        // the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
