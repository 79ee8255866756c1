/*
 * Reads and writes synchronizable models through t67 handles and calls a SyncManager for
 * creations, updates and deletions. countAll, getNotes and getPhotos open their own handle from
 * config.configHolder.realmConfig and close it in finally. saveInRealm, deleteObject,
 * deleteRecursive and resolveRelations use a handle the caller passes in and leave its lifecycle
 * to the caller. saveLocal and deleteAsync pass work to DispatchUtils.dispatch tasks that receive
 * this repository, and saveInRealm resolves relations before looking up the stored object through
 * findExisting.
 */
package unnamed;

import android.util.Log;

import io.realm.RealmQuery;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;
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

public final class RealmSyncRepository {

    public RealmSyncRepository(RealmConfigSource configSource, SyncManager syncManager) {
        config = configSource;
        this.syncManager = syncManager;
        fieldCache = new ConcurrentHashMap();
    }

    /**
     * Finds the stored counterpart by querying the argument's own runtime class with its
     * getLocalId value; saveInRealm and deleteObject rely on it.
     */
    public static FamSynchronizableModelInterface findExisting(t67 realm, FamSynchronizableModelInterface famSynchronizableModelInterface) {
        RealmQuery query = realm.y0(famSynchronizableModelInterface.getClass());
        query.e("", famSynchronizableModelInterface.getLocalId());
        return (FamSynchronizableModelInterface) query.i();
    }

    /**
     * Same lookup as findExisting, but keyed on getId; the cast to RealmObjectHelper throws if the
     * item is not one.
     */
    public static ItemData findManaged(ItemData itemData, t67 realm) {
        RealmQuery query = realm.y0(((RealmObjectHelper) itemData).getClass());
        query.e("", itemData.getId());
        return (ItemData) query.i();
    }

    // Invokes the callback when the unique id is missing, empty or malformed.
    public static void validateUniqueId(FamSynchronizableModelInterface famSynchronizableModelInterface, ValueProducer ondDispatch) {
        // The checks short-circuit left to right, so the pattern match runs only on a non-null,
        // non-empty id, and getUniqueId is called up to three times.
        if (famSynchronizableModelInterface.getUniqueId() == null || famSynchronizableModelInterface.getUniqueId().length() == 0 || (!Pattern.compile("").matcher(famSynchronizableModelInterface.getUniqueId()).matches()))
            ondDispatch.invoke();
    }

    public final RealmConfigSource config;
    public final SyncManager syncManager;
    /**
     * Maps each model class to the list of Field and Class pairs that resolveRelations walks; the
     * list is built once per class and shared across threads.
     */
    public final ConcurrentHashMap fieldCache;

    /**
     * Adds up the o()-then-b() query results for nine model classes into one long; the handle is
     * closed even when a query throws.
     */
    public final long countAll() {
        t67 realm = t67.w0(config.configHolder.realmConfig);
        try {
            RealmQuery realmQuerySizeWhere = realm.y0(RlFieldPhotoModel.class);
            realmQuerySizeWhere.o();
            long mCount = realmQuerySizeWhere.b();
            RealmQuery realmQuerySizeWhere2 = realm.y0(RlDistancePhotoModel.class);
            realmQuerySizeWhere2.o();
            long mCount2 = realmQuerySizeWhere2.b() + mCount;
            RealmQuery realmQuerySizeWhere3 = realm.y0(RlPoiPhotoModel.class);
            realmQuerySizeWhere3.o();
            long mCount3 = realmQuerySizeWhere3.b() + mCount2;
            RealmQuery realmQuerySizeWhere4 = realm.y0(RlFieldModel.class);
            realmQuerySizeWhere4.o();
            long mCount4 = realmQuerySizeWhere4.b() + mCount3;
            RealmQuery realmQuerySizeWhere5 = realm.y0(RlDistanceModel.class);
            realmQuerySizeWhere5.o();
            long mCount5 = realmQuerySizeWhere5.b() + mCount4;
            RealmQuery realmQuerySizeWhere6 = realm.y0(RlPoiModel.class);
            realmQuerySizeWhere6.o();
            long mCount6 = realmQuerySizeWhere6.b() + mCount5;
            RealmQuery realmQuerySizeWhere7 = realm.y0(RlGroupModel.class);
            realmQuerySizeWhere7.o();
            long mCount7 = realmQuerySizeWhere7.b() + mCount6;
            RealmQuery realmQuerySizeWhere8 = realm.y0(RlNoteModel.class);
            realmQuerySizeWhere8.o();
            long mCount8 = realmQuerySizeWhere8.b() + mCount7;
            RealmQuery realmQuerySizeWhere9 = realm.y0(RlNotePhotoModel.class);
            realmQuerySizeWhere9.o();
            return mCount8 + realmQuerySizeWhere9.b();
        } finally {
            realm.close();
        }
    }

    // Replaces related synchronizable objects with their stored copies, matched by unique id.
    public final void resolveRelations(t67 realm, final FamSynchronizableModelInterface objectGeneric, boolean enums) {
        try {
            final Class<?> tClass = objectGeneric.getClass();

            // On a cache miss the list is built, then putIfAbsent keeps whichever list reached the
            // map first, so concurrent callers for one class all walk the same list.
            final ConcurrentHashMap cache = fieldCache;
            Object nodeLatLongPairList = cache.get(tClass);

            if (nodeLatLongPairList == null) {
                Chain start = Chains.start(tClass, new Modifier22((byte) 10));
                ChainOp then = new ChainOp(start, new Modifier22((byte) 11), ChainDefaults.DEFAULT);
                Object finish = Chains.finish(Chains.then(then, new Modifier22((byte) 12)));
                Object older = cache.putIfAbsent(tClass, finish);

                Object current = older != null ? older : finish;
                nodeLatLongPairList = current;
            }

            for (LatLongPair latLongPair : (List<LatLongPair>) nodeLatLongPairList) {
                Field field = (Field) latLongPair.first;
                Class type = (Class) latLongPair.second;
                Object value = field.get(objectGeneric);

                SynchronizableModelInterface iface = value instanceof SynchronizableModelInterface ? (SynchronizableModelInterface) value : null;
                if (iface == null) continue;

                w87 mr = null;
                String uid = iface.getUniqueId();

                if (uid != null) {
                    // An empty unique id is treated like null, so no query runs; with enums false
                    // the field is then cleared.
                    if (uid.length() <= 0) {
                        uid = null;
                    }
                    if (uid != null) {
                        RealmQuery query = realm.y0(type);
                        query.f("rlUniqueId", uid);
                        mr = (w87) query.i();
                    }
                }

                // A match replaces the field value with realm.b0 of the stored object. With no
                // match, enums false sets the field to null and enums true leaves the value in
                // place; for example, a relation whose unique id was never stored ends up null
                // after saveInRealm.
                if (mr != null) {
                    w87 copy = realm.b0(mr);
                    field.set(objectGeneric, copy);
                } else if (!enums) {
                    field.set(objectGeneric, null);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never runs; it only tells the compiler the
            // method ends here. Any Throwable, including checked reflection errors from field.get
            // and field.set, escapes unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final FamSynchronizableModelInterface saveLocal(final FamSynchronizableModelInterface criteria) {
        if (criteria instanceof ItemData) {
            ((ItemData) criteria).updateNonSynchronisingProperties();
        }
        if (criteria instanceof RlGroupModel) {
            RlGroupModel group = (RlGroupModel) criteria;
            Log.e("GROUPS", "RL-SAVE " + group.getRlLocalId() + " - " + group.getName() + "" + group.getRlRemoteId() + " ");
        }
        // SaveTask gets config, this repository, the object and the Ref; the saved object is read
        // from ref.value once dispatch returns.
        Ref ref = new Ref();
        DispatchUtils.dispatch(new SaveTask(config, this, criteria, ref));

        FamSynchronizableModelInterface savedObject = (FamSynchronizableModelInterface) ref.value;

        // A null result calls ObjectEquality.throwUninitialized; the throw null after it runs only
        // if that call returns, and raises a NullPointerException.
        if (savedObject == null) {
            ObjectEquality.throwUninitialized("savedObject");
            throw null;
        }

        return savedObject;
    }

    public final FamSynchronizableModelInterface saveInRealm(t67 realm, FamSynchronizableModelInterface criteria) {
        // Relations are resolved with enums false before anything else, so relation fields with no
        // stored counterpart are saved as null.
        resolveRelations(realm, criteria, false);
        if (criteria instanceof ItemData) {
            ((ItemData) criteria).updateNonSynchronisingProperties();
        }
        if (criteria instanceof RlGroupModel) {
            RlGroupModel group = (RlGroupModel) criteria;
            Log.e("GROUPS", "RL-SAVE " + group.getRlLocalId() + " - " + group.getName() + "" + group.getRlRemoteId() + " ");
        }

        FamSynchronizableModelInterface existing = findExisting(realm, criteria);

        // A positive stored remote id is copied onto the incoming object, so a save without a
        // remote id keeps the stored one; zero or negative stored ids are not copied.
        if (existing != null && existing.getRemoteId() > 0) {
            criteria.setRemoteId(existing.getRemoteId());
        }

        long localId = criteria.getLocalId();
        final SyncManager callback = syncManager;
        // A local id of -1 or below marks a new object: it gets an id from generateNextId before
        // its unique id is checked and before the SyncManager is called.
        if (localId <= -1) {
            criteria.generateNextId(realm);

            validateUniqueId(criteria, new DispatchingAction2(criteria, (byte) 12));

            // An invalid object still triggers requestSync when sync is enabled, but only a valid
            // one is passed to createObject. An IllegalStateException in the valid branch is
            // reported through ErrorReporter2 and the save continues.
            if (!Validators.isValid(criteria)) {
                if (callback.syncConfig.isSyncEnabled()) {
                    callback.requestSync();
                }
            } else {
                try {
                    if (callback.syncConfig.isSyncEnabled()) {
                        callback.synchronizer.createObject(criteria);
                        callback.requestSync();
                    }
                } catch (IllegalStateException e) {
                    ErrorReporter2.getInstance().report(e);
                }
            }
        } else if (existing != null) {

            // An existing object goes to callback.update together with the b0 result for the
            // stored copy. A non-negative local id with no stored match skips the SyncManager and
            // is only written.
            FamSynchronizableModelInterface unmanagedCopy = (FamSynchronizableModelInterface) realm.b0(existing);
            callback.update(criteria, unmanagedCopy);
        }

        // The object is written with s0 after the SyncManager calls, and the b0 result of the
        // written object is returned.
        w87 managed = realm.s0(criteria);
        FamSynchronizableModelInterface saved = (FamSynchronizableModelInterface) realm.b0(managed);

        return saved;
    }

    public final void deleteObject(t67 realm, FamSynchronizableModelInterface criteria) {
        // A managed object is deleted directly; an unmanaged one is first looked up by local id,
        // and nothing happens when there is no stored match.
        FamSynchronizableModelInterface result = RealmObjectHelper.isManaged(criteria) ? criteria : findExisting(realm, criteria);

        if (result != null) {
            // The copy is taken and given to syncManager.delete while the stored object still
            // exists, before deleteFromRealm removes it.
            FamSynchronizableModelInterface copy = (FamSynchronizableModelInterface) realm.b0(result);
            syncManager.delete(copy);
            RealmObjectHelper.deleteFromRealm(result);
        }
    }

    public final void deleteAsync(FamSynchronizableModelInterface criteria) {
        // Gives the object, config and this repository to a PhotoUpdateTask of kind 10 through
        // DispatchUtils.dispatch and returns nothing.
        DispatchUtils.dispatch(new PhotoUpdateTask(config, this, criteria, (byte) 10));
    }

    public final void deleteRecursive(t67 realm, FamSynchronizableModelInterface criteria) {

        // Two function objects bound to this repository, named childPhotos and childNotes, supply
        // an object's child photos and notes. EventBundleBuilder.collect receives both producers
        // and the shared list for each direct child.
        ReceiverDispatchFunction photosProducer = new ReceiverDispatchFunction(1, this, RealmSyncRepository.class, "childPhotos", "childPhotos(Llt/bratero/fieldsareameasure/db/realm/model/FamSynchronizableModelInterface;)Ljava/util/List;", 0, (byte) 19);
        ReceiverDispatchFunction notesProducer = new ReceiverDispatchFunction(1, this, RealmSyncRepository.class, "childNotes", "childNotes(Llt/bratero/fieldsareameasure/db/realm/model/FamSynchronizableModelInterface;)Ljava/util/List;", 0, (byte) 20);
        List all = new ArrayList();
        for (Object photo : (Iterable) photosProducer.invoke(criteria)) {
            EventBundleBuilder.collect(photo, photosProducer, notesProducer, all);
        }
        for (Object note : (Iterable) notesProducer.invoke(criteria)) {
            EventBundleBuilder.collect(note, photosProducer, notesProducer, all);
        }
        // The parent is added last, so the loop below deletes the collected children before the
        // object itself.
        all.add(criteria);
        for (FamSynchronizableModelInterface item : (ArrayList<FamSynchronizableModelInterface>) all) {
            deleteObject(realm, item);
        }
    }

    public final List getNotes(FamSynchronizableModelInterface item) {
        t67 realm = t67.w0(config.configHolder.realmConfig);
        try {

            // Types that match no branch, such as RlGroupModel, return of2.a; each matched query
            // result goes through f0 before the handle is closed in finally.
            List notes = of2.a;
            if (item instanceof RlFieldModel) {
                RlFieldModel field = (RlFieldModel) item;
                RealmQuery realmQueryWhere = realm.y0(RlNoteModel.class);
                realmQueryWhere.e("field.rlLocalId", field.getRlLocalId());

                notes = realm.f0(realmQueryWhere.g());

            } else {
                boolean z = item instanceof RlDistanceModel;
                if (z) {
                    RlDistanceModel distance = (RlDistanceModel) item;

                    RealmQuery realmQueryWhere2 = realm.y0(RlNoteModel.class);
                    realmQueryWhere2.e("distance.rlLocalId", distance.getRlLocalId());

                    notes = realm.f0(realmQueryWhere2.g());
                } else if (item instanceof RlPoiModel) {
                    RlPoiModel poiModel = (RlPoiModel) item;
                    RealmQuery realmQueryWhere3 = realm.y0(RlNoteModel.class);
                    realmQueryWhere3.e("", poiModel.getRlLocalId());

                    notes = realm.f0(realmQueryWhere3.g());
                }
            }
            return notes;
        } finally {
            realm.close();
        }
    }

    public final List getPhotos(FamSynchronizableModelInterface oem) {
        t67 realm = t67.w0(config.configHolder.realmConfig);
        try {

            // Same shape as getNotes but with four parent types, each mapped to its own photo
            // class, with notes handled through RlNotePhotoModel.
            List notes = of2.a;
            if (oem instanceof RlFieldModel) {
                RlFieldModel field = (RlFieldModel) oem;
                RealmQuery relm = realm.y0(RlFieldPhotoModel.class);
                relm.e("field.rlLocalId", field.getRlLocalId());
                notes = realm.f0(relm.g());

            } else if (oem instanceof RlDistanceModel) {
                RlDistanceModel distance = (RlDistanceModel) oem;
                RealmQuery relm = realm.y0(RlDistancePhotoModel.class);
                relm.e("distance.rlLocalId", distance.getRlLocalId());
                notes = realm.f0(relm.g());

            } else if (oem instanceof RlPoiModel) {
                RlPoiModel poi = (RlPoiModel) oem;
                RealmQuery relm = realm.y0(RlPoiPhotoModel.class);
                relm.e("", poi.getRlLocalId());
                notes = realm.f0(relm.g());

            } else if (oem instanceof RlNoteModel) {
                RlNoteModel note = (RlNoteModel) oem;
                RealmQuery realmQueryWhere4 = realm.y0(RlNotePhotoModel.class);
                realmQueryWhere4.e("note.rlLocalId", note.getRlLocalId());
                notes = realm.f0(realmQueryWhere4.g());
            }
            return notes;
        } finally {
            realm.close();
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
