/*
 * Downloads every synchronized collection from the server in one pass and stores the result in the
 * local database. startPagigQuest first pings the server to record its time. It then walks
 * classesList in order, fetching each collection page by page through getSomething and get, and
 * buffers every item in downloadedItems together with its collection name. Only after every
 * collection has returned a 2xx result does it convert the buffered items to Realm models and save
 * them all in one transaction. All requests run synchronously on the calling thread.
 */
package lt.bratero.fieldsareameasure.synchro;

import android.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;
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

import retrofit2.Response;

public class InitialModelDataGetter {

    private static final String TAG = InitialModelDataGetter.class.getSimpleName();
    private AppDatabaseProvider appDatabaseProvider;
    private CollectionsConfigs collectionsConfigs;
    /**
     * The order here sets both the download order and the save order, because downloadedItems is
     * filled one collection after another.
     */
    List<Class<? extends SynchronizableModelInterface>> classesList;

    /**
     * Reset at the start of each startPagigQuest, so items from an earlier run are not saved
     * again; each pair's first value is the collection name that is passed to the database
     * provider.
     */
    private List<Pair<String, FamSynchronizableModelInterface>> downloadedItems = new ArrayList<>();
    private Api api;
    /**
     * Server time from the last successful ping; it is 0 before any ping or when the ping body is
     * empty.
     */
    private long time = 0L;

    /**
     * Maps each Realm model class to the API model class that get uses to pick an endpoint. Every
     * class in classesList needs an entry here, otherwise the lookup yields null and get throws a
     * NullPointerException on clazz.getName().
     */
    private final Map<Class, Class<? extends FamSynchronizableModelInterface>> LINKER_MAP = new HashMap<Class, Class<? extends FamSynchronizableModelInterface>>() {{
        put(RlGroupModel.class, ApiModelGroup.class);
        put(RlFieldModel.class, ApiModelField.class);
        put(RlDistanceModel.class, ApiModelDistance.class);
        put(RlPoiModel.class, ApiModelPoi.class);
        put(RlPoiPhotoModel.class, ApiModelPoiPhoto.class);
        put(RlFieldPhotoModel.class, ApiModelFieldPhoto.class);
        put(RlDistancePhotoModel.class, ApiModelDistancePhoto.class);
        put(RlNoteModel.class, ApiModelNote.class);
        put(RlNotePhotoModel.class, ApiModelNotePhoto.class);
    }};

    public InitialModelDataGetter(AppDatabaseProvider appDatabaseProvider, Api api) {
        this.api = api;
        this.appDatabaseProvider = appDatabaseProvider;
        collectionsConfigs = new CollectionsConfigs();
        classesList = new ArrayList<>();
        classesList.add(RlGroupModel.class);
        classesList.add(RlFieldModel.class);
        classesList.add(RlDistanceModel.class);
        classesList.add(RlPoiModel.class);
        classesList.add(RlPoiPhotoModel.class);
        classesList.add(RlFieldPhotoModel.class);
        classesList.add(RlDistancePhotoModel.class);
        classesList.add(RlNoteModel.class);
        classesList.add(RlNotePhotoModel.class);

        // Builds one CollectionConfig per class from its annotations; startPagigQuest later looks
        // each one up by class and throws IllegalArgumentException if one is missing.
        collectionsConfigs.setCollectionsConfigurations(classesList, new AnnotationsParser());
    }

    public int startPagigQuest() throws IllegalAccessException {
        //step 1.) get time
        downloadedItems = new ArrayList<>();
        try {
            Response<ModelTime> response = api.ping().execute();
            if (response.isSuccessful()) {
                ModelTime time = response.body();
                this.time = time == null ? 0L : time.getTime();
            } else {
                // A non-2xx ping ends the run before any collection is fetched and returns that
                // status, e.g. 503; an IOException returns -1 instead.
                return response.code();
            }
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return -1;
        }
        //step 2.) get all pages date and put them to database.
        for (Class<? extends SynchronizableModelInterface> c : classesList) {
            CollectionConfig collectionConfiguration = collectionsConfigs.getCollectionConfiguration(c);
            if (collectionConfiguration == null) {
                throw new IllegalArgumentException("What the fuck is going on? collection configs doesn't have the same value that is putted there?");
            }
            // A failing collection makes the method return at once. The database is not touched
            // until after this loop, so nothing from earlier collections is saved either.
            int returnValue = getSomething(collectionConfiguration);
            if (!isSuccess(returnValue))
                return returnValue;
        }
        appDatabaseProvider.openDbInstance();
        appDatabaseProvider.startTransaction();
        try {
            for (Pair<String, FamSynchronizableModelInterface> itemTuples : downloadedItems) {
                // The item is converted with the open Realm, which is why openDbInstance and
                // startTransaction must come first.
                FamSynchronizableModelInterface itemData = ((AbstractApiModel) itemTuples.second).getRlModel(appDatabaseProvider.getRealm());
                // Looks up a local record by the server's remote id; when one is found, its local
                // id is copied onto the new model, so the saved item keeps the existing record's
                // local id.
                FamSynchronizableModelInterface localItemData = (FamSynchronizableModelInterface) appDatabaseProvider.get(itemTuples.first, itemData.getRemoteId(), false);
                if (localItemData != null) {
                    itemData.setLocalId(localItemData.getLocalId());
                }
                appDatabaseProvider.save(itemTuples.first, itemData);
            }
            appDatabaseProvider.endTransactionSuccess();
        } catch (Throwable e) {
            try {
                appDatabaseProvider.endTransactionFailure();
                throw e;
            } finally {
                appDatabaseProvider.closeDbInstance();
            }
        }
        // Closed here only on the success path; the failure path closes in the finally block
        // above, so each run closes the database once.
        appDatabaseProvider.closeDbInstance();
        return 200;
    }

    private int getSomething(CollectionConfig collectionConfig) throws IllegalAccessException {
        // The first request passes null as the page; every later value comes from the page number
        // the server reports.
        Integer pageIndex = null;
        int returnValue = 200;
        Integer pageCount;
        try {
            do {
                Response<ModelPageResponse> response = get(pageIndex, LINKER_MAP.get(collectionConfig.collectionClass));
                if (!response.isSuccessful()) {
                    return response.code();
                }

                ModelPageResponse modelPageResponse = response.body();
                // An empty body or an empty item list ends this collection with 200 and keeps the
                // items that earlier pages already added to downloadedItems.
                if (modelPageResponse == null || modelPageResponse.getItems() == null)
                    return 200;

                for (FamSynchronizableModelInterface itemData : (List<FamSynchronizableModelInterface>) modelPageResponse.getItems()) {
                    downloadedItems.add(new Pair<>(collectionConfig.collectionName, itemData));
                }

                pageCount = modelPageResponse.getPageCount();
                // The next page is one past the page the server says it returned. For example,
                // page 1 of 3 gives 2, which is <= 3, so the loop continues; page 3 gives 4, which
                // ends it.
                pageIndex = modelPageResponse.getPage() + 1;
            } while (pageIndex <= pageCount);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return -1;
        }

        return returnValue;
    }

    private <T> T get(Integer page, Class<? extends FamSynchronizableModelInterface> clazz) throws IOException {
        // Chooses the endpoint by comparing class names. The Retrofit Response is cast to T
        // without a check, so the caller must expect Response<ModelPageResponse>.
        if (clazz.getName().equals(ApiModelGroup.class.getName())) {
            return (T) api.getGroups(page).execute();
        }
        if (clazz.getName().equals(ApiModelField.class.getName())) {
            return (T) api.getFields(page).execute();
        }
        if (clazz.getName().equals(ApiModelDistance.class.getName())) {
            return (T) api.getDistances(page).execute();
        }
        if (clazz.getName().equals(ApiModelPoi.class.getName())) {
            return (T) api.getPois(page).execute();
        }
        if (clazz.getName().equals(ApiModelPoiPhoto.class.getName())) {
            return (T) api.getPoisPhotos(page).execute();
        }
        if (clazz.getName().equals(ApiModelFieldPhoto.class.getName())) {
            return (T) api.getFieldsPhotos(page).execute();
        }
        if (clazz.getName().equals(ApiModelDistancePhoto.class.getName())) {
            return (T) api.getDistancesPhotos(page).execute();
        }
        if (clazz.getName().equals(ApiModelNote.class.getName())) {
            return (T) api.getNotes(page).execute();
        }
        if (clazz.getName().equals(ApiModelNotePhoto.class.getName())) {
            return (T) api.getNotePhotos(page).execute();
        }
        throw new IllegalArgumentException("Illegal argument: " + clazz.getName());
    }

    public long getTime() {
        return time;
    }

    /**
     * Accepts the whole 2xx range: 204 passes, while 304 or the -1 used for IOException fail.
     */
    public boolean isSuccess(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }
}
