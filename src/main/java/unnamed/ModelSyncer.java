/*
 * Serves three roles, picked by the constructor. In the sync role, syncCollections reads the
 * server time. It then pages through each model collection in list order, buffering every item in
 * pairs. Only after every collection succeeds does it write them all in one database transaction.
 * In the layout role, updateState compares new inputs with the stored ones and sets the shared
 * state holder to TRUE when they differ. In the stats role, onSuccess and onError measure time
 * since startedAt, then log and record an AdRecord while holding the StatsStore's lock.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Pair;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import lt.aldeto.libraries.synchronization.annotations.AnnotationsParser;
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;
import lt.bratero.fieldsareameasure.api.api.models.sync.ModelPageResponse;
import lt.bratero.fieldsareameasure.api.api.models.sync.ModelTime;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;
import lt.bratero.fieldsareameasure.synchro.syncmodels.AbstractApiModel;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelDistance;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelDistancePhoto;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelField;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelFieldPhoto;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelGroup;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelNote;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelNotePhoto;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelPoi;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelPoiPhoto;

// The fields hold different values depending on which constructor created the instance.
public final class ModelSyncer implements SyncCallback {
    public Object api;
    public Object database;
    public Object configs;
    public Object pairs;
    public Object modelClasses;
    /**
     * A ModelClassMap from local model class to API class in the first constructor, a StatsStore
     * in the second, and the state holder from LazyFactory2 in the third.
     */
    public final Object store;
    /**
     * Server time in the sync role. In the stats role, both callbacks subtract it from
     * SystemClock.elapsedRealtime(), so it should come from that clock.
     */
    public long startedAt;

    public ModelSyncer(ActionsCache database, SyncApi api) {
        this.pairs = new ArrayList();
        this.startedAt = 0;
        // fetchPage dispatches on API classes, and syncCollections uses this map to turn each
        // collection's configured class into its API class.
        AbstractMap abstractMap = new ModelClassMap();
        abstractMap.put(RlGroupModel.class, ApiModelGroup.class);
        abstractMap.put(RlFieldModel.class, ApiModelField.class);
        abstractMap.put(RlDistanceModel.class, ApiModelDistance.class);
        abstractMap.put(RlPoiModel.class, ApiModelPoi.class);
        abstractMap.put(RlPoiPhotoModel.class, ApiModelPoiPhoto.class);
        abstractMap.put(RlFieldPhotoModel.class, ApiModelFieldPhoto.class);
        abstractMap.put(RlDistancePhotoModel.class, ApiModelDistancePhoto.class);
        abstractMap.put(RlNoteModel.class, ApiModelNote.class);
        abstractMap.put(RlNotePhotoModel.class, ApiModelNotePhoto.class);
        this.store = abstractMap;
        this.api = api;
        this.database = database;
        // Filled from modelClasses at the end of the constructor, so syncCollections can find a
        // CollectionConfig for each listed class.
        this.configs = new CollectionsConfigs();
        // The order of this list is the order syncCollections downloads the collections in.
        ArrayList classes = new ArrayList();
        this.modelClasses = classes;
        classes.add(RlGroupModel.class);
        classes.add(RlFieldModel.class);
        classes.add(RlDistanceModel.class);
        classes.add(RlPoiModel.class);
        classes.add(RlPoiPhotoModel.class);
        classes.add(RlFieldPhotoModel.class);
        classes.add(RlDistancePhotoModel.class);
        classes.add(RlNoteModel.class);
        classes.add(RlNotePhotoModel.class);
        ((CollectionsConfigs) this.configs).setCollectionsConfigurations((List) this.modelClasses, new AnnotationsParser());
    }

    public ModelSyncer(StatsStore store, long startedAt, RequestType api,
                       AdConfiguration database, String configs,
                       RequestFactory pairs,
                       ServiceBinding2 modelClasses) {
        this.startedAt = startedAt;
        this.api = api;
        this.database = database;
        this.configs = configs;
        this.pairs = pairs;
        this.modelClasses = modelClasses;
        // A null store fails here, at construction, rather than later inside a callback.
        Objects.requireNonNull(store);
        this.store = store;
    }

    public ModelSyncer(nm4 layoutDirection, ey1 database,
            FontLoaderApi configs, TextLayout pairs, Object modelClasses) {
        this.api = layoutDirection;
        this.database = database;
        this.configs = configs;
        this.pairs = pairs;
        this.modelClasses = modelClasses;
        // The state holder starts as TRUE, so a fresh instance counts as changed.
        this.store = LazyFactory2.createState(Boolean.TRUE);
        FontLoaderApi resource = (FontLoaderApi) this.configs;
        // Computed once from the initial pairs, database and configs; updateState does not
        // recompute it.
        this.startedAt = ClockHelper.compute((TextLayout) this.pairs, (ey1) this.database, resource);
    }

    /**
     * Set bits in flags mean "keep the stored value": 1 keeps layoutDirection, 2 keeps
     * arrangement, and 8 keeps textLayout. No bit covers configs, so the stored configs is always
     * used. For example, flags 3 keeps the stored direction and arrangement and takes textLayout
     * from the argument.
     */
    public static void updateState(ModelSyncer modelSyncer, nm4 layoutDirection,
            ey1 arrangement, TextLayout textLayout, int flags) {
        if ((flags & 1) != 0) {
            layoutDirection = (nm4) modelSyncer.api;
        }
        if ((flags & 2) != 0) {
            arrangement = (ey1) modelSyncer.database;
        }
        FontLoaderApi fontLoader = (FontLoaderApi) modelSyncer.configs;
        if ((flags & 8) != 0) {
            textLayout = (TextLayout) modelSyncer.pairs;
        }
        Object extra = modelSyncer.modelClasses;
        nm4 currentDirection = (nm4) modelSyncer.api;
        qi6 changedState = (qi6) modelSyncer.store;
        // The direction is compared by identity and the other inputs through l54.b; a mismatch in
        // any of them takes the else branch.
        if (layoutDirection == currentDirection && l54.b(arrangement, (ey1) modelSyncer.database) && l54.b(fontLoader, (FontLoaderApi) modelSyncer.configs) && l54.b(textLayout, (TextLayout) modelSyncer.pairs)) {
            if (!l54.b(extra, modelSyncer.modelClasses)) {
                modelSyncer.modelClasses = extra;
                changedState.setValue(Boolean.TRUE);
            }

        } else {
            // All four inputs are replaced together, and the state is set to TRUE even if only one
            // differed.
            modelSyncer.api = layoutDirection;
            modelSyncer.database = arrangement;
            modelSyncer.configs = fontLoader;
            modelSyncer.pairs = textLayout;
            changedState.setValue(Boolean.TRUE);
        }
    }

    /**
     * Matches on class name, not class identity. It returns null for a class other than the nine
     * API classes. syncCollections passes null for the first page and the server's page plus one
     * after that. An IOException from execute propagates to the caller.
     */
    public ApiResult fetchPage(Class collectionClass, Integer page) {
        SyncApi api = (SyncApi) this.api;
        if (collectionClass.getName().equals(ApiModelGroup.class.getName())) {
            return api.groups(page).execute();
        } else if (collectionClass.getName().equals(ApiModelField.class.getName())) {
            return api.fields(page).execute();
        } else if (collectionClass.getName().equals(ApiModelDistance.class.getName())) {
            return api.distances(page).execute();
        } else if (collectionClass.getName().equals(ApiModelPoi.class.getName())) {
            return api.pois(page).execute();
        } else if (collectionClass.getName().equals(ApiModelPoiPhoto.class.getName())) {
            return api.poiPhotos(page).execute();
        } else if (collectionClass.getName().equals(ApiModelFieldPhoto.class.getName())) {
            return api.fieldPhotos(page).execute();
        } else if (collectionClass.getName().equals(ApiModelDistancePhoto.class.getName())) {
            return api.distancePhotos(page).execute();
        } else if (collectionClass.getName().equals(ApiModelNote.class.getName())) {
            return api.notes(page).execute();
        } else {
            if (collectionClass.getName().equals(ApiModelNotePhoto.class.getName())) {
                return api.notePhotos(page).execute();
            }

            RealmLog2.warn("Illegal argument: " + collectionClass.getName());
            return null;
        }
    }

    /**
     * Returns 200 on success and -1 on an IOException. It returns 0 when a model class has no
     * configuration. Otherwise it returns the error code of the first unsuccessful request, and
     * nothing is written in any of these failure cases.
     */
    public int syncCollections() {
        int status_code = 200;
        ActionsCache DB = (ActionsCache) this.database;
        // pairs is reset here, so items from an earlier run are never saved again.
        this.pairs = new ArrayList();
        ApiResult apiResult;
        try {
            apiResult = ((SyncApi) this.api).time().execute();
            if (!apiResult.response.successful) {
                return apiResult.response.errorCode;
            }
            ModelTime modelTime = (ModelTime) apiResult.body;
            // A null body leaves startedAt at 0.
            this.startedAt = modelTime == null ? 0 : modelTime.getTime();
        } catch (IOException e) {
            ErrorReporter2.reporter().report(e);
            e.printStackTrace();
            return -1;
        }
        long onStartTime = System.currentTimeMillis();
        Iterator classIterator = ((ArrayList) this.modelClasses).iterator();

        while (classIterator.hasNext()) {
            Class modelClass = (Class) classIterator.next();
            CollectionConfig collConfig = ((CollectionsConfigs) this.configs).getCollectionConfiguration(modelClass);
            if (collConfig == null) {
                RealmLog2.warn("What the fuck is going on? collection configs doesn't have the same value that is putted there?");
                return 0;
            }

            // Reset for each collection, so every collection starts from the first page.
            Integer nextPage = null;
            long req_start_time;
            long processing_start_time;
            try {
                while (true) {
                    req_start_time = System.currentTimeMillis();
                    // The configured class is mapped to its API class through the class map before
                    // dispatch.
                    apiResult = this.fetchPage((Class) ((ModelClassMap) this.store).get(collConfig.collectionClass), nextPage);
                    if (!apiResult.response.successful) {
                        // One failed page ends this collection, and the status check below then
                        // ends the whole sync.
                        status_code = apiResult.response.errorCode;
                        break;
                    }
                    processing_start_time = System.currentTimeMillis();
                    ModelPageResponse response = (ModelPageResponse) apiResult.body;
                    // A null body or a null item list ends this collection as a success.
                    if (response != null && response.getItems() != null) {
                        Iterator itemIterator = response.getItems().iterator();

                        while (itemIterator.hasNext()) {
                            FamSynchronizableModelInterface item = (FamSynchronizableModelInterface) itemIterator.next();
                            ((ArrayList) this.pairs).add(new Pair(collConfig.collectionName, item));
                        }

                        Integer lastPage = response.getPageCount();
                        // Example: page 1 of a page count of 3 gives nextPage 2, so pages 2 and 3
                        // follow. After page 3, nextPage is 4, which is greater than 3, so the
                        // loop stops.
                        nextPage = response.getPage() + 1;
                        if (nextPage <= lastPage) {
                            continue;
                        }
                    }

                    // Reached after the last page, or after a page with no body or items.
                    status_code = 200;
                    break;
                }
            } catch (IOException e) {
                ErrorReporter2.reporter().report(e);
                e.printStackTrace();
                return -1;
            }

            // A non-2xx status returns before the database is opened, so the local data stays
            // untouched.
            if (status_code < 200 || status_code >= 300) {
                return status_code;
            }
        }
        // Writing starts only after every collection has downloaded, so a failure partway through
        // the downloads saves nothing.
        DB.openDbInstance();
        DB.startTransaction();
        try {
            Iterator pairIterator = ((ArrayList) this.pairs).iterator();
            while (pairIterator.hasNext()) {
                Pair pair = (Pair) pairIterator.next();
                FamSynchronizableModelInterface rlModel = ((AbstractApiModel) pair.second).getRlModel(DB.realm);
                // Looks up an existing local record by remote id. When one exists, its local id is
                // copied so the saved model keeps that id instead of getting a new one.
                FamSynchronizableModelInterface result =
                        (FamSynchronizableModelInterface) DB.get((String) pair.first,
                                rlModel.getRemoteId(), false);
                if (result != null) rlModel.setLocalId(result.getLocalId());
                DB.save((String) pair.first, rlModel);
            }

            DB.endTransactionSuccess();
        } catch (Throwable e) {
            try {
                DB.endTransactionFailure();
                throw e;
            } finally {
                DB.closeDbInstance();
            }
        }

        // The success path closes the database here because the catch block never falls through.
        DB.closeDbInstance();
        return 200;
    }

    @Override
    public void onSuccess(Object result) {
        StatsStore store = (StatsStore) this.store;
        long elapsed = SystemClock.elapsedRealtime() - this.startedAt;
        synchronized (store) {
            // Logging happens before the closed check, so a closed store still logs the result.
            if (store.enabled) {
                store.logger.logResult((RequestType) this.api, (AdConfiguration) this.database, 0, (DescriptorWrapper) null, elapsed);
            }
            if (store.closed) {
                return;
            }
            AdConfiguration adConfiguration = (AdConfiguration) this.database;
            boolean contains;
            // Locking the same store again is reentrant and cannot block, since this thread
            // already holds the lock.
            synchronized (store) {
                AdRecord record = (AdRecord) store.records.get(adConfiguration);
                // An existing record with status 8 keeps its fields and gets only the new
                // duration. Otherwise a new record with status 0 replaces any entry for this
                // configuration.
                contains = record != null && record.status == 8;
            }
            if (contains) {
                ((AdRecord) store.records.get(adConfiguration)).durationMillis = elapsed;
            } else {
                store.records.put(adConfiguration, new AdRecord((String) this.configs, adConfiguration.format, 0, elapsed, (Integer) null));
            }
            store.tracker.track(adConfiguration, elapsed, null, true);
        }
    }

    @Override
    public void onError(Throwable error) {
        StatsStore store = (StatsStore) this.store;
        long elapsed = SystemClock.elapsedRealtime() - this.startedAt;
        int status;
        Integer errorCode = null;
        if (error instanceof TimeoutException) {
            status = 2;
        } else if (error instanceof NetworkException) {
            status = 3;
        } else if (error instanceof CancellationException) {
            status = 4;
        } else if (error instanceof ServerException) {
            status = 5;
        } else if (error instanceof i6e) {
            ResponseInfoParcel responseInfo = ResponseMapper.map(error);
            if (responseInfo.errorCode == 3) {
                status = 1;
            } else {
                status = 6;
            }
            // The errorCode is recorded only when the errorLoggingKey flag is on and the error is
            // a DescriptorWrapper with a non-null descriptor; otherwise the record gets null.
            if ((Boolean) GlobalSettings.instance.flags.get(ConfigKeys.errorLoggingKey) &&
                    error instanceof DescriptorWrapper) {
                ResponseInfoParcel descriptor = ((DescriptorWrapper) error).descriptor;
                if (descriptor != null) {
                    errorCode = descriptor.errorCode;
                }
            }
        } else {
            status = 6;
        }

        synchronized (store) {
            if (store.enabled) {
                store.logger.logResult((RequestType) this.api, (AdConfiguration) this.database, status, error instanceof DescriptorWrapper ? (DescriptorWrapper) error : null, elapsed);
            }
            // Dispatch runs before the closed check, so it happens even when the store is closed.
            if ((Boolean) GlobalSettings.instance.flags.get(ConfigKeys.errorDetailKey)) {
                RequestFactory requestFactory = (RequestFactory) this.pairs;
                ServiceBinding2 binding = (ServiceBinding2) this.modelClasses;
                AdConfiguration adConfiguration = (AdConfiguration) this.database;
                store.dispatcher.dispatch(requestFactory.create(binding, adConfiguration, adConfiguration.placement), adConfiguration.slot);
            }

            // A closed store skips both the record and the tracker call.
            if (!store.closed) {
                store.records.put((AdConfiguration) this.database, new AdRecord((String) this.configs, ((AdConfiguration) this.database).format, status, elapsed, errorCode));
                ResponseInfoParcel responseInfo = ResponseMapper.map(error);
                // When the mapped code is 3 or 0 and there is nested info from a domain other than
                // "com.google.android.gms.ads", the tracker gets info mapped from a
                // DescriptorWrapper built with 13 around that nested info.
                if (responseInfo.errorCode == 3 || responseInfo.errorCode == 0) {
                    if (responseInfo.nested != null && !((ResponseInfoParcel) responseInfo.nested).domain.equals("com.google.android.gms.ads")) {
                        responseInfo = ResponseMapper.map(new DescriptorWrapper(13, responseInfo.nested));
                    }
                }
                store.tracker.track((AdConfiguration) this.database, elapsed, responseInfo, false);
                return;
            }
        }
    }
}
