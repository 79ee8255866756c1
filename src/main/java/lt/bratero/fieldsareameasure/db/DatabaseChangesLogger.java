/*
 * Logs each insertion, modification and deletion in the RlFieldModel, RlGroupModel,
 * RlDistanceModel and RlPoiModel tables. initRealmDatabaseWatcher opens a Realm from the given
 * Database, runs one query over all objects of each type, registers a change listener per query,
 * then stores detached copies of the results. Each listener logs name, local id and remote id of
 * the affected objects, reading deleted ones from the copy made before the change and the rest
 * from the live results, and then replaces its copy. Nothing is watched until
 * initRealmDatabaseWatcher has been called.
 */
package lt.bratero.fieldsareameasure.db;

import android.util.Log;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;

public class DatabaseChangesLogger {
    private static final String TAG = "DatabaseChangesLogger";
    /**
     * Used only to obtain the Realm instance in initRealmDatabaseWatcher.
     */
    private Database database;

    /**
     * Detached snapshots made with copyFromRealm, one per type; they stay readable after the
     * matching objects are deleted, which the deletion logging depends on. They are null until
     * initRealmDatabaseWatcher runs.
     */
    private List<RlFieldModel> fields;
    private List<RlGroupModel> groups;
    private List<RlDistanceModel> distances;
    private List<RlPoiModel> pois;

    /**
     * Live results the listeners are attached to; held in fields because Realm stops delivering
     * notifications for results that are no longer strongly referenced.
     */
    private RealmResults<RlFieldModel> locFields;
    private RealmResults<RlGroupModel> locGroups;
    private RealmResults<RlDistanceModel> locDistances;
    private RealmResults<RlPoiModel> locPois;

    /**
     * Stays open for as long as the results are watched, and is also used inside each listener to
     * refresh its snapshot.
     */
    private Realm realm;

    public DatabaseChangesLogger(Database database){
        this.database = database;
    }

    /**
     * Must run on a thread with a Looper, as Realm requires for change listeners.
     */
    public void initRealmDatabaseWatcher(){
        realm = database.getRealmInstance();

        locFields = realm.where(RlFieldModel.class).findAll();
        locGroups = realm.where(RlGroupModel.class).findAll();
        locDistances = realm.where(RlDistanceModel.class).findAll();
        locPois = realm.where(RlPoiModel.class).findAll();

        locFields.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<RlFieldModel>>() {
            @Override
            public void onChange(RealmResults<RlFieldModel> rlFieldModels, OrderedCollectionChangeSet changeSet) {
                Log.d(TAG, "onChange: locFields");

                // For deletions, the previous index must be used.
                int[] indexes = changeSet.getDeletions();
                // Deletion indexes point into the collection as it was before the change, so they
                // are read from the old snapshot: with fields holding A, B, C and B deleted,
                // getDeletions returns [1] and fields.get(1) is B, which is no longer in
                // rlFieldModels.
                for (int i : indexes) {
                    Log.d(TAG, "removed RlFieldModel:" + fields.get(i).getName() + " lId:" + fields.get(i).getLocalId() + " RId:" + fields.get(i).getRemoteId() );
                }

                // For insertions and modifications, the index should be reevaluated
                for (int i : changeSet.getChanges()) {
                    // Modification indexes point into the updated results, so rlFieldModels is
                    // read here instead of the snapshot.
                    Log.d(TAG, "removed RlFieldModel:" + rlFieldModels.get(i).getName() + " lId:" + rlFieldModels.get(i).getLocalId() + " RId:" + rlFieldModels.get(i).getRemoteId() );
                }

                // Insertion indexes also refer to the updated results.
                for (int i : changeSet.getInsertions()) {
                    Log.d(TAG, "inserted RlFieldModel;" + rlFieldModels.get(i).getName() + " lId:" + rlFieldModels.get(i).getLocalId() + " RId:" + rlFieldModels.get(i).getRemoteId());
                }

                // Refreshing the snapshot last keeps it aligned with the collection the next
                // change set's deletion indexes refer to; after the example above fields becomes
                // A, C.
                fields = realm.copyFromRealm(rlFieldModels);
            }
        });

        // Same steps as the field listener, for groups: deletions from the groups snapshot,
        // changes and insertions from the live results, then a new snapshot.
        locGroups.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<RlGroupModel>>() {
            @Override
            public void onChange(RealmResults<RlGroupModel> rlGroupModels, OrderedCollectionChangeSet changeSet) {
                Log.d(TAG, "onChange: locGroups");

                // For deletions, the previous index must be used.
                int[] indexes = changeSet.getDeletions();
                for (int i : indexes) {
                    Log.d(TAG, "removed RlGroupModel:" + groups.get(i).getName() + " lId:" + groups.get(i).getLocalId() + " RId:" + groups.get(i).getRemoteId());
                }

                // For insertions and modifications, the index should be reevaluated
                for (int i : changeSet.getChanges()) {
                    Log.d(TAG, "changed RlGroupModel:" + rlGroupModels.get(i).getName() + " lId:" + rlGroupModels.get(i).getLocalId() + " RId:" + rlGroupModels.get(i).getRemoteId());
                }

                for (int i : changeSet.getInsertions()) {
                    Log.d(TAG, "inserted RlGroupModel:" + rlGroupModels.get(i).getName() + " lId:" + rlGroupModels.get(i).getLocalId() + " RId:" + rlGroupModels.get(i).getRemoteId());
                }
                // Replaced after logging so the next deletion indexes match it.
                groups = realm.copyFromRealm(rlGroupModels);
            }
        });

        // Same steps again for distances, keeping the distances snapshot in step with
        // locDistances.
        locDistances.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<RlDistanceModel>>() {
            @Override
            public void onChange(RealmResults<RlDistanceModel> rlDistanceModels, OrderedCollectionChangeSet changeSet) {
                Log.d(TAG, "onChange: locDistances");

                // For deletions, the previous index must be used.
                int[] indexes = changeSet.getDeletions();
                for (int i : indexes) {
                    Log.d(TAG, "removed rlDistanceModels:" + distances.get(i).getName() + " lId:" + distances.get(i).getLocalId() + " RId:" + distances.get(i).getRemoteId());
                }

                // For insertions and modifications, the index should be reevaluated
                for (int i : changeSet.getChanges()) {
                    Log.d(TAG, "changed rlDistanceModels:" + rlDistanceModels.get(i).getName() + " lId:" + rlDistanceModels.get(i).getLocalId() + " RId:" + rlDistanceModels.get(i).getRemoteId());
                }

                for (int i : changeSet.getInsertions()) {
                    Log.d(TAG, "inserted rlDistanceModels:" + rlDistanceModels.get(i).getName() + " lId:" + rlDistanceModels.get(i).getLocalId() + " RId:" + rlDistanceModels.get(i).getRemoteId());
                }
                distances = realm.copyFromRealm(rlDistanceModels);
            }
        });

        // Same steps for RlPoiModel, using the pois snapshot for deletions.
        locPois.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<RlPoiModel>>() {
            @Override
            public void onChange(RealmResults<RlPoiModel> rlPoiModels, OrderedCollectionChangeSet changeSet) {
                Log.d(TAG, "onChange: locPois");

                // For deletions, the previous index must be used.
                int[] indexes = changeSet.getDeletions();
                for (int i : indexes) {
                    Log.d(TAG, "removed RlPoiModel:" + pois.get(i).getName() + " lId:" + pois.get(i).getLocalId() + " RId:" + pois.get(i).getRemoteId());
                }

                // For insertions and modifications, the index should be reevaluated
                for (int i : changeSet.getChanges()) {
                    Log.d(TAG, "changed RlPoiModel:" + rlPoiModels.get(i).getName() + " lId:" + rlPoiModels.get(i).getLocalId() + " RId:" + rlPoiModels.get(i).getRemoteId());
                }

                for (int i : changeSet.getInsertions()) {
                    Log.d(TAG, "inserted RlPoiModel:" + rlPoiModels.get(i).getName() + " lId:" + rlPoiModels.get(i).getLocalId() + " RId:" + rlPoiModels.get(i).getRemoteId());
                }
                pois = realm.copyFromRealm(rlPoiModels);
            }
        });

        // The initial snapshots are taken within this call, and change notifications reach the
        // listeners later through the Looper, so a listener that handles deletions finds its
        // snapshot already set.
        fields = realm.copyFromRealm(locFields);
        groups = realm.copyFromRealm(locGroups);
        distances = realm.copyFromRealm(locDistances);
        pois = realm.copyFromRealm(locPois);
    }

}
