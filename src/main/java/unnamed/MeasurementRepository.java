/*
 * Reads and writes the app's field, distance and point-of-interest records in Realm and exposes
 * them as one combined live stream. Each lookup opens a Realm instance, queries it, detaches the
 * result with copyFromRealm and closes the instance in a finally block, so callers hold plain
 * objects that outlive the instance. observeAll joins each record type's query flow with its
 * photos and with style preferences, then merges them with filters and notes. Saves and deletes go
 * through the sync repository, and a save that returns an ItemData also starts a background
 * coroutine. The static convert helpers turn Realm results into detached lists and return null as
 * soon as an element is null.
 */
package unnamed;

import io.realm.OrderedRealmCollection;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;

public final class MeasurementRepository {

    /**
     * Its database configuration is what every lookup and the observeAll queries open Realm
     * instances with.
     */
    public final s97 realmConfigHolder;
    public final RealmSyncRepository fsmiSync;
    public final Callback distanceUnits;
    public final PreferencesViewModel dataSources;
    public final IconRenderer geoConverter;
    public final MeasureFilter syncScheduler;
    public final MapStyles groupsHolder;
    /**
     * Cast to RealmPhotoSource wherever it is used, so the instance passed in must be of that type
     * or a ClassCastException follows.
     */
    public final GroupSource photoStore;

    public MeasurementRepository(s97 realmConfigHolder,
                                 RealmSyncRepository fsmiSync,
                                 Callback distanceUnits,
                                 PreferencesViewModel dataSources,
                                 IconRenderer geoConverter,
                                 MeasureFilter syncScheduler,
                                 MapStyles groupsHolder,
                                 GroupSource photoStore) {
        this.realmConfigHolder = realmConfigHolder;
        this.fsmiSync = fsmiSync;
        this.distanceUnits = distanceUnits;
        this.dataSources = dataSources;
        this.geoConverter = geoConverter;
        this.syncScheduler = syncScheduler;
        this.groupsHolder = groupsHolder;
        this.photoStore = photoStore;
    }

    /**
     * Builds three parallel pipelines, for fields, distances and POIs: each takes the Realm query
     * flow, converts it through ConvertFlow, joins it with the matching photo flow and then with
     * style preference flows. Notes and the filter flow are added last, and all five streams are
     * merged on the io dispatcher.
     */
    public FlowSource observeAll(IconRenderer groupStyleIndex) {
        Realm realm;
        FlowSource combine;
        // This instance backs the field, distance and POI query flows and is handed to the notes
        // mapper, so the method does not close it.
        realm = Realm.getInstance(MeasurementRepository.this.realmConfigHolder.database.configuration);
        FlowSource fieldsSource = RealmFlows.toFlow(realm.where(RlFieldModel.class).h());
        DispatcherBase defaultDispatcher = DispatcherHolder.dispatcher;
        FlowSource fieldsFlow = CaughtExceptionHelper2.flowOn(fieldsSource, r75.a);
        // Each ConvertFlow gets its own kind byte: fields 2, field photos 3, distances 0, distance
        // photos 1, POIs 4, POI photos 5.
        ConvertFlow fieldsAsDomain = new ConvertFlow(
                fieldsFlow,
                MeasurementRepository.this,
                (byte) 2
        );
        // Photos live under the photo store's own Realm configuration, so each photo query below
        // opens a separate instance from it.
        RealmPhotoSource photoSource = (RealmPhotoSource) MeasurementRepository.this.photoStore;
        ConvertFlow fieldPhotos = new ConvertFlow(CaughtExceptionHelper2.flowOn(RealmFlows.toFlow(Realm.getInstance(photoSource.realmSource.database.configuration).where(RlFieldPhotoModel.class).h()), r75.a), MeasurementRepository.this, (byte) 3);
        FlowSource fieldsWithPhotos = new CombinedFlow(
                fieldsAsDomain,
                fieldPhotos,
                new JoinContinuation(3, null, (byte) 2),
                (byte) 1
        );
        // Field style joins two preference flows, transparency and stroke width; distances below
        // take only stroke width and POIs only transparency.
        MappedFlow fieldsWithStyle = FlowCombiner.combine(
                fieldsWithPhotos,
                MeasurementRepository.this.dataSources.fieldTransparency.asFlow(),
                MeasurementRepository.this.dataSources.fieldStrokeWidth.asFlow(),
                new CombineTransform(4, null)
        );
        FlowSource fieldsOnMain = CaughtExceptionHelper2.flowOn(fieldsWithStyle, CoroutineDispatchers.io);
        FlowSource distancesFlow = CaughtExceptionHelper2.flowOn(RealmFlows.toFlow(realm.where(RlDistanceModel.class).h()), r75.a);
        ConvertFlow distancesAsDomain = new ConvertFlow(
                distancesFlow,
                MeasurementRepository.this,
                (byte) 0
        );
        ConvertFlow distancePhotos = new ConvertFlow(CaughtExceptionHelper2.flowOn(RealmFlows.toFlow(Realm.getInstance(photoSource.realmSource.database.configuration).where(RlDistancePhotoModel.class).h()), r75.a), MeasurementRepository.this, (byte) 1);
        FlowSource distancesWithPhotos = CaughtExceptionHelper2.flowOn(new CombinedFlow(
                distancesAsDomain,
                distancePhotos,
                new JoinContinuation(3, null, (byte) 1),
                (byte) 1
        ), CoroutineDispatchers.io);
        FlowSource distancesWithStyle = CaughtExceptionHelper2.flowOn(new CombinedFlow(
                distancesWithPhotos,
                MeasurementRepository.this.dataSources.distanceStrokeWidth.asFlow(),
                new DistanceJoinContinuation(3, null, (byte) 0),
                (byte) 1
        ), CoroutineDispatchers.io);
        FlowSource poisFlow = CaughtExceptionHelper2.flowOn(RealmFlows.toFlow(realm.where(RlPoiModel.class).h()), r75.a);
        ConvertFlow poisAsDomain = new ConvertFlow(poisFlow, MeasurementRepository.this, (byte) 4);
        ConvertFlow poiPhotos = new ConvertFlow(CaughtExceptionHelper2.flowOn(RealmFlows.toFlow(Realm.getInstance(photoSource.realmSource.database.configuration).where(RlPoiPhotoModel.class).h()), r75.a), MeasurementRepository.this, (byte) 5);
        // groupStyleIndex is used only here, in the join of POIs with their photos.
        FlowSource poisWithPhotos = CaughtExceptionHelper2.flowOn(new CombinedFlow(
                poisAsDomain,
                poiPhotos,
                new IconFlow(groupStyleIndex, null, (byte) 2),
                (byte) 1
        ), CoroutineDispatchers.io);
        FlowSource poisWithStyle = CaughtExceptionHelper2.flowOn(new CombinedFlow(
                poisWithPhotos,
                MeasurementRepository.this.dataSources.poiTransparency.asFlow(),
                new DistanceJoinContinuation(3, null, (byte) 1),
                (byte) 1
        ), CoroutineDispatchers.io);

        // Notes are read from the group holder's Realm configuration, not from the one used for
        // fields, distances and POIs.
        FlowSource notesFlow = RealmFlows.toFlow(Realm.getInstance(MeasurementRepository.this.groupsHolder.realmSource.database.configuration).where(RlNoteModel.class).h());
        FlowSource notesOnMain = CaughtExceptionHelper2.flowOn(
                new MappedFlow(notesFlow, realm, (byte) 8),
                r75.a
        );

        FlowSource filtersFlow = MeasurementRepository.this.dataSources.observeFilters();
        ListFlowMapper filterIndex = new ListFlowMapper(null);
        // MappedFlow kind 7 receives the streams in this order: filters, fields, distances, POIs,
        // notes; reordering the array changes which stream sits at each position.
        FlowSource[] flowSourceArray = {filtersFlow, fieldsOnMain, distancesWithStyle, poisWithStyle, notesOnMain};

        combine = CaughtExceptionHelper2.flowOn(new MappedFlow(flowSourceArray, filterIndex, (byte) 7), CoroutineDispatchers.io);
        return combine;
    }

    /**
     * Returns a detached copy of the field whose query is built from rlLocalId and id, or null
     * when none is found. Copying before the finally block matters because Realm invalidates
     * managed objects once their instance is closed.
     */
    public RlFieldModel findField(long id) {
        Realm realm;
        RlFieldModel realmFieldModel;
        realm = Realm.getInstance(MeasurementRepository.this.realmConfigHolder.database.configuration);
        try {
            RealmQuery realmQuery = realm.where(RlFieldModel.class);
            realmQuery.e("rlLocalId", id);
            realmFieldModel = (RlFieldModel) realmQuery.i();
            if (realmFieldModel != null) {
                realmFieldModel = (RlFieldModel) realm.copyFromRealm(realmFieldModel);
            }
        } finally {
            realm.close();
        }
        return realmFieldModel;
    }

    public FieldPolygon findFieldDetails(long id) {
        Realm realm;
        RlFieldModel realmFieldModel;
        realm = Realm.getInstance(MeasurementRepository.this.realmConfigHolder.database.configuration);
        try {
            RealmQuery realmQuery = realm.where(RlFieldModel.class);
            realmQuery.e("rlLocalId", id);
            realmFieldModel = (RlFieldModel) realmQuery.i();
            // The photo query runs before the null check, so it is built even when no field is
            // found.
            RealmQuery realmQuery1 = realm.where(RlFieldPhotoModel.class);
            realmQuery1.e("field.rlLocalId", id);
            RealmResults realmResults = realmQuery1.g();
            // This early return still passes through finally, so the instance is closed on this
            // path too.
            if (realmFieldModel == null) {
                return null;
            }
            ArrayList result = realm.copyFromRealm(realmResults);
            RealmModel result1 = realm.copyFromRealm(realmFieldModel);
            result1.getClass();
            // Both the field and its photo list are detached copies; the field is cast to
            // AreaMeasureSource, so the field model type must implement it.
            return new FieldPolygon(
                    (AreaMeasureSource) result1,
                    result
            );
        } finally {
            realm.close();
        }
    }

    /**
     * Same lookup pattern as findField, for distance records.
     */
    public RlDistanceModel findDistance(long id) {
        Realm realm;
        RlDistanceModel realmDistanceModel;
        realm = Realm.getInstance(MeasurementRepository.this.realmConfigHolder.database.configuration);
        try {
            RealmQuery realmQuery = realm.where(RlDistanceModel.class);
            realmQuery.e("rlLocalId", id);
            realmDistanceModel = (RlDistanceModel) realmQuery.i();
            if (realmDistanceModel != null) {
                realmDistanceModel = (RlDistanceModel) realm.copyFromRealm(realmDistanceModel);
            }
        } finally {
            realm.close();
        }
        return realmDistanceModel;
    }

    public FieldWithGroupPolyline findDistanceDetails(long id) {
        Realm realm;
        RlDistanceModel realmDistanceModel;
        FieldWithGroupPolyline result;
        realm = Realm.getInstance(MeasurementRepository.this.realmConfigHolder.database.configuration);
        try {
            RealmQuery realmQuery = realm.where(RlDistanceModel.class);
            realmQuery.e("rlLocalId", id);
            realmDistanceModel = (RlDistanceModel) realmQuery.i();
            if (realmDistanceModel != null) {
                // Photos for a distance come from the photo store, looked up with the detached
                // copy, rather than from a query on this instance.
                RlDistanceModel copied = (RlDistanceModel) realm.copyFromRealm(realmDistanceModel);
                result = new FieldWithGroupPolyline(
                        Objects.requireNonNull(copied),
                        ((RealmPhotoSource) MeasurementRepository.this.photoStore).findDistancePhotos(copied)
                );
            } else {
                result = null;
            }
        } finally {
            realm.close();
        }
        return result;
    }

    public RlPoiModel findPoi(long id) {
        Realm realm;
        RlPoiModel realmPoiModel;
        realm = Realm.getInstance(MeasurementRepository.this.realmConfigHolder.database.configuration);
        try {
            RealmQuery realmQuery = realm.where(RlPoiModel.class);
            realmQuery.e("rlLocalId", id);
            realmPoiModel = (RlPoiModel) realmQuery.i();
            if (realmPoiModel != null) {
                realmPoiModel = (RlPoiModel) realm.copyFromRealm(realmPoiModel);
            }
        } finally {
            realm.close();
        }
        return realmPoiModel;
    }

    /**
     * Works like findFieldDetails for POIs, with the photo query built from poi.rlLocalId and the
     * geo converter passed into the result.
     */
    public FieldWithGroupPoi findPoiDetails(long id) {
        Realm realm;
        RlPoiModel realmPoiModel;
        realm = Realm.getInstance(MeasurementRepository.this.realmConfigHolder.database.configuration);
        try {
            RealmQuery realmQuery = realm.where(RlPoiModel.class);
            realmQuery.e("rlLocalId", id);
            realmPoiModel = (RlPoiModel) realmQuery.i();
            RealmQuery realmQuery1 = realm.where(RlPoiPhotoModel.class);
            realmQuery1.e("poi.rlLocalId", id);
            RealmResults realmResults = realmQuery1.g();
            if (realmPoiModel == null) {
                return null;
            }
            ArrayList result = realm.copyFromRealm(realmResults);
            IconRenderer geoConverter = MeasurementRepository.this.geoConverter;
            RealmModel result1 = realm.copyFromRealm(realmPoiModel);
            result1.getClass();
            return new FieldWithGroupPoi(
                    geoConverter,
                    (EditCopy) result1,
                    result
            );
        } finally {
            realm.close();
        }
    }

    public ArrayList findAllByGroup(ItemGroup group) {
        Realm realm;
        long rlLocalId;
        realm = Realm.getInstance(MeasurementRepository.this.realmConfigHolder.database.configuration);
        try {
        // A null group becomes -1, so it falls through to the unfiltered branch; any group id of 0
        // or below does the same. Example: a group with id 0 returns every field, POI and
        // distance.
        if (group == null) {
            rlLocalId = -1L;
        } else {
            rlLocalId = group.getId();
        }

        if (rlLocalId > 0L) {
            RealmQuery realmQuery = realm.where(RlFieldModel.class);
            realmQuery.e("group.rlLocalId", rlLocalId);
            ArrayList fieldModels = realm.copyFromRealm(realmQuery.g());
            RealmQuery realmQuery2 = realm.where(RlPoiModel.class);
            realmQuery2.e("group.rlLocalId", rlLocalId);
            ArrayList poiModels = realm.copyFromRealm(realmQuery2.g());
            RealmQuery realmQuery3 = realm.where(RlDistanceModel.class);
            realmQuery3.e("group.rlLocalId", rlLocalId);
            ArrayList distancesModels = realm.copyFromRealm(realmQuery3.g());
            // The result lists fields first, then POIs, then distances; the unfiltered branch
            // below keeps the same order.
            return ListUtils.concat(ListUtils.concat(fieldModels, poiModels), distancesModels);
        }
        ArrayList fieldModels = realm.copyFromRealm(realm.where(RlFieldModel.class).g());
        ArrayList poiModels = realm.copyFromRealm(realm.where(RlPoiModel.class).g());
        ArrayList distancesModels = realm.copyFromRealm(realm.where(RlDistanceModel.class).g());
        return ListUtils.concat(ListUtils.concat(fieldModels, poiModels), distancesModels);
        } finally {
            realm.close();
        }
    }

    /**
     * Saves through the sync repository and, when the saved object is an ItemData, launches a
     * state machine (kind 20) with the scheduler, the saved item and the preferences on an io
     * scope. The method returns the saved object without waiting for that coroutine.
     */
    public ItemData saveSynced(ItemData geodataPoint) {
        geodataPoint.getClass();
        FamSynchronizableModelInterface result = (FamSynchronizableModelInterface) geodataPoint;
        FamSynchronizableModelInterface saved = MeasurementRepository.this.fsmiSync.saveLocal(result);
        if (saved instanceof ItemData) {
            ItemData savedPoint = (ItemData) saved;
            MeasureFilter scheduler = MeasurementRepository.this.syncScheduler;
            scheduler.getClass();
            PreferencesViewModel prefs = MeasurementRepository.this.dataSources;
            prefs.getClass();
            DispatcherBase defaultDispatcher = DispatcherHolder.dispatcher;
            AnalyticsHolder.launch(
                    CoroutineUtils.createScope(CoroutineDispatchers.io),
                    null,
                    null,
                    new SuspendStateMachine4(
                            scheduler,
                            savedPoint,
                            prefs,
                            null,
                            (byte) 20
                    ),
                    3
            );
        }
        return (ItemData) saved;
    }

    public void deleteSynced(ItemData geodataPoint) {
        // A null argument throws NullPointerException; otherwise the item goes to the sync
        // repository's deleteAsync.
        geodataPoint.getClass();
        MeasurementRepository.this.fsmiSync.deleteAsync((FamSynchronizableModelInterface) geodataPoint);
    }

    /**
     * Converts indices 0 to size - 1; empty results give an empty list, and a null element makes
     * the whole result null.
     */
    public static ArrayList convertAll(MeasurementRepository repository, Realm realm, RealmResults realmResults) {
        int size = realmResults.size();
        repository.getClass();
        return convertRange(realm, realmResults, 0, size);
    }

    /**
     * With no change set, the whole collection is converted. Otherwise each range is converted on
     * its own, insertions before changes; deleted items are gone from the collection and are not
     * converted. Example: an insertion at start 2 with length 3 converts indices 2, 3 and 4.
     */
    public ArrayList convertChange(Realm realm, CollectionChange collectionChange) {
        ArrayList list;
        ArrayList list2;
        ChangeSet changeSet = collectionChange.changeSet;
        OrderedRealmCollection collection = collectionChange.collection;
        if (changeSet == null) {
            list2 = convertAll(MeasurementRepository.this, realm, (RealmResults) collection);
        } else {
            list = new ArrayList();
            ChangeRange[] changeRangeArr = changeSet.getInsertions();
            changeRangeArr.getClass();
            for (ChangeRange range : changeRangeArr) {
                // Each range is half-open, start up to start + length, and is read from the
                // collection by index, which is why it is cast to RealmResults.
                ListHelpers.addAll(list, convertRange(realm, (RealmResults) collection, range.start, range.start + range.length));
            }
            ChangeRange[] changes = changeSet.getChanges();
            changes.getClass();
            for (ChangeRange range2 : changes) {
                ListHelpers.addAll(list, convertRange(realm, (RealmResults) collection, range2.start, range2.start + range2.length));
            }
            list2 = list;
        }
        return list2;
    }

    /**
     * Accepts only frozen RealmResults whose base realm is a typed Realm; each element is detached
     * with copyFromRealm.
     */
    public static ArrayList convertFlowEmission(List realmResults) {
        realmResults.getClass();
        RealmResults frozenResults = (RealmResults) realmResults;
        BaseRealm frozenBaseRealm = frozenResults.baseRealm;
        if (frozenBaseRealm != null && frozenBaseRealm.isFrozen()) {
            frozenBaseRealm.l();
            if (frozenBaseRealm instanceof Realm) {
                Realm frozenRealm = (Realm) frozenBaseRealm;
                int size = frozenResults.size();
                ArrayList list = new ArrayList(size);
                for (int index = 0; index < size; index++) {
                    Object model = frozenResults.get(index);
                    // One null element discards the partly built list and the whole call returns
                    // null.
                    if (model == null) {
                        RealmLog2.error("Required value was null.");
                        return null;
                    }
                    RealmModel copied = frozenRealm.copyFromRealm((RealmModel) model);
                    copied.getClass();
                    list.add(copied);
                }
                return list;
            }
            FlowHelper.throwIllegalState("This method is only available for typed Realms");
            return null;
        }
        // Reached when the base realm is missing or not frozen.
        FlowHelper.throwIllegalState("Expected a frozen flow emission");
        return null;
    }

    /**
     * Copies the elements at indices start up to, but not including, end. Example: start 2 and end
     * 5 copy indices 2, 3 and 4; start equal to end gives an empty list. The list's initial
     * capacity is the range size, or 10 when none is reported.
     */
    public static ArrayList convertRange(Realm realm, RealmResults realmResults, int start, int end) {
        ArrayList list;
        IntRange range = MathUtils.until(start, end);
        list = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (true) {
            IntProgressionIterator intIterator = (IntProgressionIterator) iterator;
            if (!intIterator.hasNext) {
                break;
            }
            Object model = realmResults.get(intIterator.nextInt());
            // A null element is logged and the partial list is dropped, so callers get null rather
            // than a shorter list.
            if (model == null) {
                RealmLog2.error("Required value was null.");
                return null;
            }
            Object copied = realm.copyFromRealm((RealmModel) model);
            list.add(copied);
        }
        return list;
    }
}
