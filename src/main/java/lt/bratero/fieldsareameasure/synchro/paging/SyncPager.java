/*
 * Downloads every synchronizable collection from the server page by page and writes each page into
 * the local database. The constructor builds the Retrofit `Api` and registers four Realm model
 * classes with `CollectionsConfigs`. `startPagigQuest` first pings the server to record its time,
 * then walks the sorted collection configs and calls `getSomething` for each one. `getSomething`
 * turns the Realm class into its sync model class through `LINKER_MAP`, and `get` uses that class
 * to choose the matching endpoint. Any unsuccessful response or `IOException` stops the run with
 * false, and `getTime` exposes the server time from the ping.
 */
package lt.bratero.fieldsareameasure.synchro.paging;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.aldeto.libraries.synchronization.annotations.AnnotationsParser;
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;
import lt.bratero.aldeto_api.ApiHandler;
import lt.bratero.fieldsareameasure.api.api.models.sync.ModelPageResponse;
import lt.bratero.fieldsareameasure.api.api.models.sync.ModelTime;
import lt.bratero.fieldsareameasure.analytics.UserAgentAddInterceptor;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.synchro.Api;
import lt.bratero.fieldsareameasure.synchro.AppDatabaseProvider;
import lt.bratero.fieldsareameasure.synchro.syncmodels.AbstractSyncModel;
import lt.bratero.fieldsareameasure.synchro.syncmodels.SyncModelDistance;
import lt.bratero.fieldsareameasure.synchro.syncmodels.SyncModelField;
import lt.bratero.fieldsareameasure.synchro.syncmodels.SyncModelGroup;
import lt.bratero.fieldsareameasure.synchro.syncmodels.SyncModelPoi;

import retrofit2.Response;

public class SyncPager {
    private static final String TAG = SyncPager.class.getSimpleName();
    private Api api;
    private CollectionsConfigs collectionsConfigs;
    /**
     * Server time taken from the ping response; it stays 0 until a ping succeeds, and is also 0
     * when the ping body is null.
     */
    private long time = 0;
    private AppDatabaseProvider appDatabaseProvider;

    /**
     * Create class that connects to API and stores data to DB
     * */
    public SyncPager(Context context, AppDatabaseProvider appDatabaseProvider) {
        // The raw list holds the only interceptor this class adds before the Retrofit instance is
        // created.
        List interceptors = new ArrayList<>();
        interceptors.add(new UserAgentAddInterceptor());

        this.api = ApiHandler.getRetrofit(context, interceptors).create(Api.class);
        this.appDatabaseProvider = appDatabaseProvider;


        collectionsConfigs = new CollectionsConfigs();

        List<Class<? extends FamSynchronizableModelInterface>> classes = new ArrayList<>();
        classes.add(RlGroupModel.class);
        classes.add(RlFieldModel.class);
        classes.add(RlDistanceModel.class);
        classes.add(RlPoiModel.class);

        // The download order comes from `getSortedCollectionConfigs`, which is built from these
        // classes by the parser, so it need not match the order of this list.
        collectionsConfigs.setCollectionsConfigurations(classes, new AnnotationsParser());
    }

    /**
     * Returns false when the ping is unsuccessful or throws, or when any collection fails. Pages
     * already saved for earlier collections stay in the database.
     */
    public boolean startPagigQuest() throws IllegalAccessException {
        try {
            Response<ModelTime> pingResponse = api.ping().execute();
            if (!pingResponse.isSuccessful()) {
                return false;
            }
            ModelTime modelTime = pingResponse.body();

            time = modelTime != null ? modelTime.getTime() : 0;

        } catch (IOException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
            return false;
        }
        // This local variable shadows the field, so the server time stored above is kept; this one
        // only measures how long the download takes.
        long time = System.currentTimeMillis();
        // The loop stops at the first failing collection, so the remaining collections are not
        // fetched.
        for (CollectionConfig collectionConfig : collectionsConfigs.getSortedCollectionConfigs()) {
            boolean result = getSomething(collectionConfig);
            if (!result) {
                return false;
            }
        }
        Log.i(TAG, "FIRST SYNC TOOK: " + (System.currentTimeMillis() - time));
        return true;
    }

    private boolean getSomething(CollectionConfig collectionConfig) throws IllegalAccessException {
        // The first request for a collection passes a null page; later requests use the page
        // number following the one just received.
        Integer lastPage = null;
        Integer pageCount;
        // Each class registered in the constructor has an entry in `LINKER_MAP`, so `get` receives
        // a sync class that it knows.
        Class<? extends FamSynchronizableModelInterface> syncClass = LINKER_MAP.get(collectionConfig.collectionClass);
        try {
            do {
                long time = System.currentTimeMillis();
                Response<ModelPageResponse> getSomeResponse = get(lastPage, syncClass);
                Log.wtf(TAG, collectionConfig.collectionName + "page " + lastPage + " took " + (System.currentTimeMillis() - time));
                if (!getSomeResponse.isSuccessful()) {
                    return false;
                }
                time = System.currentTimeMillis();

                ModelPageResponse mpr = getSomeResponse.body();
                // A missing body or item list ends this collection as a success, and no further
                // pages are requested.
                if (mpr == null || mpr.getItems() == null) {
                    return true;
                }
                // Each page is saved in its own transaction. If a save throws,
                // `setTransactionSuccessful` is skipped, but `finally` still ends the transaction.
                appDatabaseProvider.startTransaction();
                try {
                    for (AbstractSyncModel syncModel: (List<AbstractSyncModel>) mpr.getItems()) {

                        // RL MODEL WILL HAVE ALL NEEDED DATA TO UPDATE OR CREATE
                        FamSynchronizableModelInterface rlObj = syncModel.getRlModel(appDatabaseProvider.getRealm());
                        appDatabaseProvider.save(collectionConfig.collectionName, rlObj);
                    }
                    appDatabaseProvider.setTransactionSuccessful();
                } finally {
                    appDatabaseProvider.endTransaction();
                }
                Log.wtf(TAG, collectionConfig.collectionName + "page " + lastPage + " took " + (System.currentTimeMillis() - time));
                // Example: a response with page 1 and pageCount 3 gives lastPage 2, and since 2 <=
                // 3 the loop continues. Page 3 gives 4, which ends the loop.
                pageCount = mpr.getPageCount();
                lastPage = mpr.getPage() + 1;
            } while (lastPage <= pageCount);
        } catch (IOException ioException) {
            Crashlytics.logException(ioException);
            ioException.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The caller's assignment fixes `T` as `Response<ModelPageResponse>`, and the cast is
     * unchecked. Classes are compared by name, and any class other than the four sync models
     * raises `IllegalArgumentException`.
     */
    private <T> T get(Integer page, Class<? extends FamSynchronizableModelInterface> syncClass) throws IOException {
        if (syncClass.getName().equals(SyncModelGroup.class.getName())) {
            return (T) api.getGroups(page).execute();
        } else if (syncClass.getName().equals(SyncModelField.class.getName())) {
            return (T) api.getFields(page).execute();
        } else if (syncClass.getName().equals(SyncModelDistance.class.getName())) {
            return (T) api.getDistances(page).execute();
        } else if (syncClass.getName().equals(SyncModelPoi.class.getName())) {
            //noinspection unchecked
            return (T) api.getPois(page).execute();
        } else {
            throw new IllegalArgumentException("Illegal argument");
        }
    }

    /**
     * This anonymous `HashMap` subclass is an instance field, so it is filled before the
     * constructor body runs. It maps each Realm model class to the sync model class used to choose
     * its endpoint.
     */
    private final Map<Class, Class<? extends FamSynchronizableModelInterface>> LINKER_MAP = new HashMap<Class, Class<? extends FamSynchronizableModelInterface>>(){{
        put(RlGroupModel.class, SyncModelGroup.class);
        put(RlFieldModel.class, SyncModelField.class);
        put(RlDistanceModel.class, SyncModelDistance.class);
        put(RlPoiModel.class, SyncModelPoi.class);
    }};


    /**
     * Returns the server time from the last successful ping, even if a later collection failed.
     */
    public long getTime() {
        return time;
    }
}
